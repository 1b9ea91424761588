/*
 * Relays each session state event it overrides to a wrapped StateCallback by posting the call to
 * the given executor. The wrapped callback therefore runs on the executor's threads instead of the
 * thread the camera framework calls back on. Arguments are captured as they arrive and passed on
 * unchanged. Events reach the wrapped callback in whatever order the executor runs its tasks, so a
 * serial executor keeps them in arrival order.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import java.util.concurrent.Executor;

public class SessionCallback extends CameraCaptureSession.StateCallback {
  public final CameraCaptureSession.StateCallback callback;
  public final Executor executor;

  public SessionCallback(CameraCaptureSession.StateCallback callback, Executor executor) {
    this.callback = callback;
    this.executor = executor;
  }

  @Override
  public void onConfigured(CameraCaptureSession session) {
    executor.execute(() -> callback.onConfigured(session));
  }

  @Override
  public void onConfigureFailed(CameraCaptureSession session) {
    executor.execute(() -> callback.onConfigureFailed(session));
  }

  @Override
  public void onReady(CameraCaptureSession session) {
    executor.execute(() -> callback.onReady(session));
  }

  @Override
  public void onActive(CameraCaptureSession session) {
    executor.execute(() -> callback.onActive(session));
  }

  @Override
  public void onCaptureQueueEmpty(CameraCaptureSession session) {
    executor.execute(() -> callback.onCaptureQueueEmpty(session));
  }

  @Override
  public void onClosed(CameraCaptureSession session) {
    executor.execute(() -> callback.onClosed(session));
  }

  @Override
  public void onSurfacePrepared(CameraCaptureSession session, Surface surface) {
    executor.execute(() -> callback.onSurfacePrepared(session, surface));
  }
}
