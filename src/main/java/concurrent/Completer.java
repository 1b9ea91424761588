/*
 * Completes a pending result, either with a value or with an exception.
 */
package concurrent;

public interface Completer {
  void set(Object value);

  void setException(Throwable t);
}
