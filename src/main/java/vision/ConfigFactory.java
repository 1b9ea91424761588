/*
 * Produces a default configuration as a CompositeResult.
 */
package vision;

public interface ConfigFactory {
  result.CompositeResult buildDefaultConfig();
}
