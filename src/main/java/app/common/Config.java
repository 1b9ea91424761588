/*
 * Immutable holder of a single name string.
 */
package app.common;

public class Config {
  public final String name;

  public Config(String name) {
    this.name = name;
  }
}
