/*
 * Immutable options wrapper around a single SettingsHolder reference.
 */
package vision;

public class ModelOptions {
  public final options.SettingsHolder holder;

  public ModelOptions(options.SettingsHolder holder) {
    this.holder = holder;
  }
}
