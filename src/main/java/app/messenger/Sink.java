package app.messenger;

public interface Sink {
  // Takes the encoded reply; null means no answer.
  void send(Object reply);
}
