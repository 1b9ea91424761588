package app.channels;

public interface Callback {
  void onFailure(Throwable th);

  void onSuccess(Object aVoid);
}
