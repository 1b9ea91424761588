/*
 * Four distinct Option keys: output mode, target resolution, target rotation and app target
 * rotation.
 */
package capture;

public final class OutputOptions {
  public static final Option OUTPUT_MODE = new Option();
  public static final Option TARGET_RESOLUTION = new Option();
  public static final Option TARGET_ROTATION = new Option();
  public static final Option APP_TARGET_ROTATION = new Option();
}
