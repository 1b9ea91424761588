/*
 * Callback interface taking one untyped object; Sender delivers decoded replies through it.
 */
package app.callbacks;

public interface ConfigListener {
  void acknowledgeConfig(Object newGeneration);
}
