package app.session;

import android.hardware.camera2.params.OutputConfiguration;

import java.util.ArrayList;
import java.util.List;

public class SessionConfig {
  public final ConfigDetails details;

  public SessionConfig(ConfigDetails details) {
    this.details = details;
  }

  public static List<OutputConfiguration> toOutputConfigurations(List<OutputEntry> outputs) {
    List<OutputConfiguration> configurations = new ArrayList<>(outputs.size());
    for (OutputEntry output : outputs) {
      configurations.add((OutputConfiguration) output.holder.getOutputConfiguration());
    }
    return configurations;
  }
}
