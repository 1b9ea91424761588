/*
 * Immutable holder of a single int generation id.
 */
package app.platform;

public class ConfigGeneration {
  public final int id;

  public ConfigGeneration(int id) {
    this.id = id;
  }
}
