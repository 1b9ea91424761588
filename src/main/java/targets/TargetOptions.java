/*
 * Holds two separate static Option instances, one for target class and one for target name.
 */
package targets;

import capture.Option;

public final class TargetOptions {
  public static final Option TARGET_CLASS = new Option();
  public static final Option TARGET_NAME = new Option();
}
