/*
 * Empty class with a shared DEFAULT instance; Client holds one.
 */
package app.payload;

public class Defaults {
  public static final Defaults DEFAULT = new Defaults();
}
