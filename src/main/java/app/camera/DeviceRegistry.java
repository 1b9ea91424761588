/*
 * Keeps an Android Handler and a mutable map from availability callbacks to their
 * AvailabilityHolder wrappers. The HashMap is unsynchronized, so callers have to coordinate access
 * to it.
 */
package app.camera;

import android.hardware.camera2.CameraManager;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

public class DeviceRegistry {
  public final Map<CameraManager.AvailabilityCallback, AvailabilityHolder> callbacks = new HashMap<>();
  public final Handler handler;

  public DeviceRegistry(Handler handler) {
    this.handler = handler;
  }
}
