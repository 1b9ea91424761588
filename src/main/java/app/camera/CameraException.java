/*
 * Checked exception that carries only a wrapped cause throwable.
 */
package app.camera;

public class CameraException extends Exception {
  public CameraException(Throwable cause) {
    super(cause);
  }
}
