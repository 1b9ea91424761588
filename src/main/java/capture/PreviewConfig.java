/*
 * Preview use-case config that carries an Options snapshot fixed at construction.
 */
package capture;

public class PreviewConfig extends UseCaseConfig {
  public final Options options;

  public PreviewConfig(Options options) {
    this.options = options;
  }
}
