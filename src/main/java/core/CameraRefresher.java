/*
 * Single refresh trigger for camera state, taking and returning nothing.
 */
package core;

public interface CameraRefresher {
  void refresh();
}
