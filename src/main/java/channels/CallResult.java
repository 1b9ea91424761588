/*
 * Answers a method call with success, with an error code, message and details, or with not
 * implemented.
 */
package channels;

public interface CallResult {
  void success(Object result);

  void error(String code, String message, Object details);

  void notImplemented();
}
