/*
 * Value object for an int error code; equality and hash depend only on the code, so equal codes
 * collapse in sets.
 */
package app.dispatch;

public class ErrorInfo {
  public final int code;

  public ErrorInfo(int code) {
    this.code = code;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ErrorInfo && ((ErrorInfo) o).code == code;
  }

  @Override
  public int hashCode() {
    return code;
  }

  @Override
  public String toString() {
    return "ErrorInfo{code=" + code + "}";
  }
}
