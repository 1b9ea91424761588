/*
 * Takes updated raw camera id lists and exposes the current camera ids.
 */
package core;

import java.util.List;

public interface CameraRegistry {
  void update(List ids);

  Iterable cameraIds();
}
