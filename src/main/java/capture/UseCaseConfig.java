/*
 * Base use-case config that declares the shared CAPTURE_TYPE option key.
 */
package capture;

public class UseCaseConfig {
  public static final Option CAPTURE_TYPE = new Option();
}
