/*
 * Wraps a camera availability callback so that each event is handed to the given executor and then
 * forwarded to the wrapped callback. A lock-guarded unregistered flag silences the wrapper, and
 * events whose task runs after the flag is set are dropped. DeviceRegistry's map keeps these
 * wrappers keyed by availability callbacks.
 */
package app.camera;

import android.hardware.camera2.CameraManager;

import java.util.concurrent.Executor;

public class AvailabilityHolder extends CameraManager.AvailabilityCallback {
  public final Object lock = new Object();
  public boolean unregistered;
  public final Executor executor;
  public final CameraManager.AvailabilityCallback callback;

  public AvailabilityHolder(Executor executor, CameraManager.AvailabilityCallback callback) {
    this.executor = executor;
    this.callback = callback;
  }

  // The flag is read when the task runs, so events still queued at unregistration are dropped too.
  private void post(Runnable task) {
    executor.execute(() -> {
      synchronized (lock) {
        if (unregistered) {
          return;
        }
      }
      // The callback runs outside the lock, so an event that has already passed the check can
      // still arrive just after the flag is set.
      task.run();
    });
  }

  @Override
  public void onCameraAvailable(String cameraId) {
    post(() -> callback.onCameraAvailable(cameraId));
  }

  @Override
  public void onCameraUnavailable(String cameraId) {
    post(() -> callback.onCameraUnavailable(cameraId));
  }

  @Override
  public void onCameraAccessPrioritiesChanged() {
    post(callback::onCameraAccessPrioritiesChanged);
  }

  @Override
  public void onPhysicalCameraAvailable(String cameraId, String physicalCameraId) {
    post(() -> callback.onPhysicalCameraAvailable(cameraId, physicalCameraId));
  }

  @Override
  public void onPhysicalCameraUnavailable(String cameraId, String physicalCameraId) {
    post(() -> callback.onPhysicalCameraUnavailable(cameraId, physicalCameraId));
  }
}
