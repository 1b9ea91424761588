/*
 * Tracks which camera ids are present and passes presence changes on to listeners. onCameraAdded
 * and onCameraRemoved edit presentIds, which keeps insertion order and ignores duplicates.
 * notifyPresenceChanged hands the same added and removed sets to every presence listener, in
 * registration order.
 */
package camera;

import core.CameraRefresher;
import core.CameraRegistry;
import device.CameraIdentifier;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiConsumer;

public class CameraPresenceProvider {
  public final AtomicBoolean started = new AtomicBoolean();
  public CameraRefresher refresher;
  public CameraRegistry registry;
  public List<CameraIdentifier> cameras = new ArrayList<>();
  public CameraRepository repository;
  public final List<CameraListListener> listeners = new ArrayList<>();
  public final Set<Object> presentIds = new LinkedHashSet<>();
  // Each gets (added, removed) sets of CameraIdentifier.
  public final List<BiConsumer<Set, Set>> presenceListeners = new ArrayList<>();

  public void onCameraAdded(Object id) {
    presentIds.add(id);
  }

  public void onCameraRemoved(Object id) {
    presentIds.remove(id);
  }

  public void notifyPresenceChanged(Set added, Set removed) {
    // Listeners run synchronously on the caller's thread, and none of these collections are
    // synchronized.
    for (BiConsumer<Set, Set> listener : presenceListeners) {
      listener.accept(added, removed);
    }
  }
}
