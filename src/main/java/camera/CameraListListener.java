/*
 * Receives an updated raw list of camera ids.
 */
package camera;

import java.util.List;

public interface CameraListListener {
  void onCamerasUpdated(List ids);
}
