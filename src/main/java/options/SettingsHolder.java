/*
 * Pairs a fixed kind number with mutable detector settings, which start out null.
 */
package options;

public class SettingsHolder {
  public final int kind;
  public vision.DetectorSettings settings;

  public SettingsHolder(int kind) {
    this.kind = kind;
  }
}
