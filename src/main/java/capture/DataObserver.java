/*
 * Receives each new value from a data source, or its error.
 */
package capture;

public interface DataObserver {
  void onNewData(Object value);

  void onError(Throwable th);
}
