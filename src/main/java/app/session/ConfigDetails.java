/*
 * Read-only view of a camera capture session setup: executor, outputs, state callback, optional
 * input configuration and session type.
 */
package app.session;

import android.hardware.camera2.CameraCaptureSession;

import java.util.List;
import java.util.concurrent.Executor;

public interface ConfigDetails {
  Executor getExecutor();

  List<OutputEntry> getOutputs();

  CameraCaptureSession.StateCallback getCallback();

  InputEntry getInputConfig();

  int getSessionType();
}
