/*
 * Told whether the framework currently handles back navigation itself.
 */
package embedding;

public interface PluginDelegate {
  void setFrameworkHandlesBack(boolean frameworkHandlesBack);
}
