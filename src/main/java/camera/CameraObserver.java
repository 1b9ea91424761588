/*
 * Receives an updated camera list, or an error, from a camera source.
 */
package camera;

public interface CameraObserver {
  void onError(Throwable th);

  void onCameraListUpdated(Object cameras);
}
