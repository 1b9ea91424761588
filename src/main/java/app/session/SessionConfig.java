/*
 * Describes a camera capture session through a ConfigDetails. That is either one supplied directly
 * or an anonymous one built from the constructor arguments, whose getters return those arguments
 * unchanged. toOutputConfigurations unwraps each OutputEntry to its framework OutputConfiguration
 * and keeps the list order.
 */
package app.session;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.OutputConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class SessionConfig {
  public final ConfigDetails details;

  public SessionConfig(ConfigDetails details) {
    this.details = details;
  }

  // inputConfig may be null; with one the session is reprocessable.
  public SessionConfig(int sessionType, List<OutputEntry> outputs, InputEntry inputConfig, Executor executor,
          CameraCaptureSession.StateCallback callback) {
    // The anonymous class keeps references to the arguments, so later changes to the outputs list
    // show through getOutputs.
    this.details = new ConfigDetails() {
      @Override
      public Executor getExecutor() {
        return executor;
      }

      @Override
      public List<OutputEntry> getOutputs() {
        return outputs;
      }

      @Override
      public CameraCaptureSession.StateCallback getCallback() {
        return callback;
      }

      @Override
      public InputEntry getInputConfig() {
        return inputConfig;
      }

      @Override
      public int getSessionType() {
        return sessionType;
      }
    };
  }

  public static List<OutputConfiguration> toOutputConfigurations(List<OutputEntry> outputs) {
    // Sized to the input count. An empty list yields an empty result, and a null list throws.
    List<OutputConfiguration> configurations = new ArrayList<>(outputs.size());
    for (OutputEntry output : outputs) {
      configurations.add((OutputConfiguration) output.holder.getOutputConfiguration());
    }
    return configurations;
  }
}
