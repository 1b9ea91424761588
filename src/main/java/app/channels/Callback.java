package app.channels;

public interface Callback {
  void onFailure(Throwable th);

  void release2(Object aVoid);
}
