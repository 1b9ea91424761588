package app.session;

import android.hardware.camera2.params.OutputConfiguration;

public class OutputEntry {
  public final Impl holder;

  public OutputEntry(OutputConfiguration outputConfiguration, String physicalCameraId) {
    holder = new Impl(outputConfiguration, physicalCameraId);
  }

  public static class Impl {
    public final OutputConfiguration outputConfiguration;
    // The framework configuration takes the id but has no public getter, so it is kept here.
    public final String physicalCameraId;

    Impl(OutputConfiguration outputConfiguration, String physicalCameraId) {
      this.outputConfiguration = outputConfiguration;
      this.physicalCameraId = physicalCameraId;
    }

    public String getPhysicalCameraId() {
      return physicalCameraId;
    }

    public Object getOutputConfiguration() {
      return outputConfiguration;
    }
  }
}
