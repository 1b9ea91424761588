/*
 * Empty class with one shared DEFAULT instance.
 */
package app.engine;

public class Strategy {
  public static final Strategy DEFAULT = new Strategy();
}
