/*
 * Tests the camera-presence update path through PlatformBridge and several ChannelAdapter modes:
 * preview-config building, an image-reader wrapper, future and stream callbacks, and a value-sink
 * reset. They also test MultiTypeHolder's surface release. The fields build one
 * CameraPresenceProvider with a mocked registry. Its listeners all append to the shared log, so a
 * single list assertion checks both which callbacks fired and their order.
 */
package camera;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static capture.OutputOptions.*;
import static targets.TargetOptions.*;

import android.util.Size;
import app.dispatch.*;
import capture.*;
import core.*;
import device.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraXTest {
  CameraPresenceProvider p = new CameraPresenceProvider();
  CameraRegistry reg = mock(CameraRegistry.class);
  List<Object> log = new ArrayList<>();
  /**
   * The "a" and "b" prefixes make each listener's entries distinguishable in the log. b is a field
   * so that a test can swap it before calling wire.
   */
  CameraListListener a = ids -> log.add("a" + ids), b = ids -> log.add("b" + ids);
  /**
   * The ids the mocked registry reports. The presence test expects them to be handed back to the
   * registry's update.
   */
  List<?> now = List.of("1", "2");

  static CameraIdentifier cam(String id) {
    return new CameraIdentifier(List.of(id), null);
  }

  /**
   * Sets the provider's fields directly, with cameras 0 and 1 as the previous list and started set
   * to true. The lambdas capture a and b at this moment, so any reassignment of b must come before
   * this call.
   */
  app.platform.PlatformBridge wire() {
    p.registry = reg;
    p.repository = ids -> log.add("r" + ids);
    p.listeners.addAll(List.of(a, b));
    // The presence listener logs the added set and then the removed set, which is why the expected
    // log ends with two sets.
    p.presenceListeners.add((added, removed) -> log.addAll(List.of(added, removed)));
    p.cameras = List.of(cam("0"), cam("1"));
    when(reg.cameraIds()).thenReturn(now);
    p.started.set(true);
    return new app.platform.PlatformBridge(p);
  }

  @Test
  public void presence() {
    // Updates from cameras [0, 1] to [1, 2]. The expected result is that camera 2 is reported as
    // added and camera 0 as removed.
    wire().onCameraListUpdated(List.of(cam("1"), cam("2")));
    verify(reg).update(now);
    // The repository is notified before the listeners, and the listeners are notified in
    // registration order. Presence is reported last, after every listener has succeeded.
    assertEquals(List.of("r[1, 2]", "a[1, 2]", "b[1, 2]", Set.of(cam("2")), Set.of(cam("0"))), log);
    assertEquals(List.of(cam("1"), cam("2")), p.cameras);
    assertEquals(Set.of("2"), p.presentIds);
  }

  @Test
  public void rollback() {
    // Makes the second listener fail partway through the notification sequence.
    b = ids -> {
      throw new IllegalStateException();
    };
    wire().onCameraListUpdated(List.of(cam("1"), cam("2")));
    // After b throws, a and then the repository are re-notified with the old ids [0, 1], which is
    // the reverse of the forward order. The presence listener never fires.
    assertEquals(List.of("r[1, 2]", "a[1, 2]", "a[0, 1]", "r[0, 1]"), log);
    assertEquals(Set.of("0"), p.presentIds);
  }

  @Test
  public void guards() {
    var pb = wire();
    p.refresher = () -> log.add("R");
    // Every registry update now throws, so any update attempt falls through to the refresher,
    // which logs "R".
    doThrow(IllegalStateException.class).when(reg).update(any());
    // With a null list the registry is asked to update with an empty list. That update throws and
    // logs the first "R"; onError while started logs the second.
    pb.onCameraListUpdated(null);
    pb.onError(null);
    // While stopped, neither onError nor an update does anything.
    p.started.set(false);
    pb.onError(null);
    pb.onCameraListUpdated(null);
    p.started.set(true);
    // With no registry the update is skipped entirely, and no refresh is logged either. The verify
    // below therefore sees exactly one update call.
    p.registry = null;
    pb.onCameraListUpdated(null);
    verify(reg).update(List.of());
    assertEquals(List.of("R", "R"), log);
  }

  @Test
  public void previewConfig() {
    // A ChannelAdapter built over options acts as a preview config builder, and its setters write
    // into those options.
    var c = new ChannelAdapter(MutableOptions.create());
    c.setTargetResolution(new Size(4, 3));
    c.setTargetRotation(3);
    var v = ((PreviewConfig) c.getUseCaseConfig()).options.values;
    // The rotation value 3 is expected under both TARGET_ROTATION and APP_TARGET_ROTATION. The
    // builder itself fills in the capture type, the target class and output mode 2.
    assertEquals(List.of(CaptureType.PREVIEW, PreviewUseCase.class, 2, new Size(4, 3), 3, 3),
        List.of(v.get(UseCaseConfig.CAPTURE_TYPE), v.get(TARGET_CLASS), v.get(OUTPUT_MODE),
            v.get(TARGET_RESOLUTION), v.get(TARGET_ROTATION), v.get(APP_TARGET_ROTATION)));
    // The default target name is the use-case class name followed by a "-" suffix.
    assertTrue(((String) v.get(TARGET_NAME)).startsWith("app.dispatch.PreviewUseCase-"));
  }

  @Test
  public void previewRefusesOtherTarget() {
    var m = MutableOptions.create();
    m.insertOption(TARGET_CLASS, String.class);
    // When the options already name a different target class, construction fails with a
    // NullPointerException.
    assertThrows(NullPointerException.class, () -> new ChannelAdapter(m));
  }

  /**
   * Builds a mocked 4x3 frame whose info reports the given tags, so each delivered frame can be
   * told apart.
   */
  static ImageFrame frame(Object tags) {
    var f = mock(ImageFrame.class);
    when(f.getInfo()).thenReturn(() -> tags);
    when(f.getWidth()).thenReturn(4);
    when(f.getHeight()).thenReturn(3);
    return f;
  }

  @Test
  public void imageReader() {
    var s = mock(android.view.Surface.class);
    var r = new io.flutter.plugin.editing.k_2(8, 6, 35, 2, s);
    // The expected getter values below (2, 35, 8, 6, s) match the arguments r was built with.
    var c = new ChannelAdapter(r, 0);
    var q = new ArrayList<Runnable>();
    // The listener is not called directly. It is handed to the executor, and q captures that task
    // until the test runs it.
    c.setOnImageAvailableListener(log::add, q::add);
    // With nothing delivered yet, acquireNextImage returns null instead of blocking.
    assertNull(c.acquireNextImage());
    r.deliver(frame("t1"));
    q.get(0).run();
    // The listener receives the adapter itself.
    assertEquals(List.of(c), log);
    var g = c.acquireNextImage();
    assertEquals(List.of(4, 3, "t1"), List.of(g.getWidth(), g.getHeight(), g.getInfo().getTags()));
    // Once the listener is cleared, later deliveries queue no new task, so q stays at one entry.
    c.clearOnImageAvailableListener();
    var o = frame("t2");
    r.deliver(o);
    r.deliver(frame("t3"));
    assertEquals(1, q.size());
    // acquireLatestImage returns the newest frame, t3. The skipped older frame o is closed.
    assertEquals("t3", c.acquireLatestImage().getInfo().getTags());
    verify(o).close();
    assertEquals(List.of(2, 35, 8, 6, s), List.of(c.getMaxImages(), c.getImageFormat(), c.getWidth(), c.getHeight(), c.getSurface()));
    c.close();
    assertTrue(r.closed);
  }

  @Test
  public void surfaceRelease() {
    var s = mock(android.view.Surface.class);
    var t = mock(android.graphics.SurfaceTexture.class);
    // A success result releases both the surface and the texture.
    var h = new app.core.MultiTypeHolder(s, t, 0);
    h.onSuccess(null);
    verify(s).release();
    verify(t).release();
    var e = new Exception();
    // A failure is rethrown as an IllegalStateException with the original exception as its cause.
    assertSame(e, assertThrows(IllegalStateException.class, () -> h.onFailure(e)).getCause());
  }

  @Test
  public void futureCallbacks() {
    var f = mock(concurrent.Completer.class);
    var c = new ChannelAdapter(f, 1);
    var l = new ArrayList<Object>(now);
    // Clearing l after onSuccess still leaves the completer set with ["1", "2"]. The adapter
    // therefore hands on a copy of the list, not l itself.
    c.onSuccess(l);
    l.clear();
    verify(f).set(now);
    var e = new java.util.concurrent.TimeoutException();
    // A TimeoutException is passed on as an exception. Any other failure completes the future with
    // an empty list.
    c.onFailure(e);
    verify(f).setException(e);
    c.onFailure(new Exception());
    verify(f).set(List.of());
    var i = mock(ImageFrame.class);
    // In mode 0 over a frame, a failure closes the frame.
    new ChannelAdapter(i, 0).onFailure(e);
    verify(i).close();
    // In mode 2, data is forwarded to the consumer and errors are dropped, so only "v" reaches the
    // log.
    var d = new ChannelAdapter((functional.Consumer) log::add, 2);
    d.onNewData("v");
    d.onError(e);
    assertEquals(List.of("v"), log);
    var k = new ChannelAdapter(15);
    // Mode 15 nests a second adapter whose target is a ValueHolder. resetSink clears that holder's
    // value.
    var v = (state.ValueHolder) ((ChannelAdapter) k.target).target;
    v.set("x");
    k.resetSink();
    assertNull(v.value);
  }
}
