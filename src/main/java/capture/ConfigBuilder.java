/*
 * Gives access to a builder's mutable options and to its use-case configuration.
 */
package capture;

public interface ConfigBuilder {
  MutableOptions getMutableConfig();

  UseCaseConfig getUseCaseConfig();
}
