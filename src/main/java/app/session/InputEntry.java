/*
 * Wraps a camera2 InputConfiguration in a nested Impl holder. The constructor builds that holder,
 * and the wrapped value is read through holder.inputConfiguration.
 */
package app.session;

import android.hardware.camera2.params.InputConfiguration;

public class InputEntry {
  public final Impl holder;

  public InputEntry(InputConfiguration inputConfiguration) {
    holder = new Impl(inputConfiguration);
  }

  public static class Impl {
    public final InputConfiguration inputConfiguration;

    Impl(InputConfiguration inputConfiguration) {
      this.inputConfiguration = inputConfiguration;
    }
  }
}
