/*
 * Robolectric tests for MultiTypeHolder's camera wrappers: the CameraManager, CameraDevice and
 * CameraCaptureSession facades and the mapping of internal camera states to public ones. Each
 * wrapper gets a handler on the main looper and a Dispatcher over that same handler, so platform
 * callbacks land on wrapped callbacks and reach the test's mocks only once idle() drains the
 * looper. Most tests therefore check that a mock saw nothing before idle() and the forwarded call
 * after it. The rejections test pins which bad arguments throw, and that they throw before any
 * device method is called.
 */
package app.camera;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.*;
import android.hardware.camera2.CameraCaptureSession.CaptureCallback;
import android.hardware.camera2.CameraCaptureSession.StateCallback;
import android.hardware.camera2.params.*;
import android.os.*;
import android.view.Surface;
import androidx.lifecycle.z_2;
import app.core.MultiTypeHolder;
import app.dispatch.*;
import app.executor.Dispatcher;
import app.session.*;
import app.state.*;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class Camera2Test {
  Handler main = new Handler(Looper.getMainLooper());
  /**
   * User-facing executor built on the main handler; the tests show work forwarded through it runs
   * only when the main looper is drained.
   */
  Dispatcher ex = new Dispatcher(main);
  Context c = RuntimeEnvironment.getApplication();
  /**
   * One blank characteristics object registered for every camera id, so lookups can be checked by
   * identity.
   */
  CameraCharacteristics ch = ShadowCameraCharacteristics.newCameraCharacteristics();
  /**
   * Mock device whose session creation calls the tests verify with exact arguments.
   */
  CameraDevice dev = mock(CameraDevice.class);

  /**
   * Runs every task waiting on the paused main looper; forwarded callbacks reach the mocks only
   * here.
   */
  void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  void addCamera(String id) {
    // The shadow manager also reports each new id to registered availability callbacks, which the
    // cameraManager test relies on.
    shadowOf(c.getSystemService(CameraManager.class)).addCamera(id, ch);
  }

  @Test
  public void cameraManager() throws Exception {
    addCamera("0");
    var h = new MultiTypeHolder(c, new DeviceRegistry(main));
    // The wrapper returns the very characteristics object registered for id 0.
    assertSame(ch, h.getCameraCharacteristics("0"));
    var sc = mock(CameraDevice.StateCallback.class);
    h.openCamera("0", ex, sc);
    idle();
    // The open succeeds against the shadow manager, but the state callback fires only after
    // idle().
    verify(sc).onOpened(any());

    var ac = mock(CameraManager.AvailabilityCallback.class);
    h.registerAvailabilityCallback(ex, ac);
    // Registering the same callback twice must not double-deliver: the verify below expects
    // exactly one onCameraAvailable for id 1.
    h.registerAvailabilityCallback(ex, ac);
    addCamera("1");
    idle();
    verify(ac).onCameraAvailable("1");
    addCamera("2"); // queued
    // Unregistering before idle() drops the pending event for id 2, so verifyNoMoreInteractions
    // passes.
    h.unregisterAvailabilityCallback(ac);
    idle();
    verifyNoMoreInteractions(ac);
  }

  @Test
  public void deviceSessions() throws Exception {
    // Device wrapper built with a CallbackHandler on the main handler; the session type and input
    // configuration in SessionConfig select which platform creation method runs.
    var h = new MultiTypeHolder(dev, new CallbackHandler(main));
    var oc = mock(OutputConfiguration.class);
    var s = mock(Surface.class);
    // High-speed sessions are created from raw surfaces, so the mock configuration must expose
    // one.
    when(oc.getSurface()).thenReturn(s);
    var cb = mock(StateCallback.class);
    // A single output entry carrying physical camera id 7, which the wrapper writes to its log.
    var outputs = List.of(new OutputEntry(oc, "7"));
    var w = ArgumentCaptor.forClass(StateCallback.class);
    h.configureSession(new SessionConfig(0, outputs, null, ex, cb));
    // Type 0 with no input maps to creation by output configurations, handing the platform a
    // wrapped state callback and the main handler.
    verify(dev).createCaptureSessionByOutputConfigurations(eq(List.of(oc)), w.capture(), eq(main));
    // Firing the wrapped callback directly does not reach cb at once; the call is queued until
    // idle().
    w.getValue().onConfigured(null);
    verifyNoInteractions(cb);
    idle();
    verify(cb).onConfigured(null);
    // The check assumes the physical id message is the first log line under the CameraDeviceCompat
    // tag.
    assertTrue(ShadowLog.getLogsForTag("CameraDeviceCompat").get(0).msg.contains("physicalCameraId 7"));

    h.configureSession(new SessionConfig(1, outputs, null, ex, cb));
    // Type 1 with no input configuration creates a constrained high-speed session from the
    // entries' surfaces.
    verify(dev).createConstrainedHighSpeedCaptureSession(eq(List.of(s)), any(), eq(main));
    // A 640 by 480 input configuration with format code 35; supplying an input makes the wrapper
    // create a reprocessable session even though the type is 1.
    var ic = new InputConfiguration(640, 480, 35);
    h.configureSession(new SessionConfig(1, outputs, new InputEntry(ic), ex, cb));
    verify(dev).createReprocessableCaptureSessionByConfigurations(eq(ic), eq(List.of(oc)), any(), eq(main));
  }

  @Test
  public void captureSession() throws Exception {
    var s = mock(CameraCaptureSession.class);
    // Session wrapper over a mock session; each request call below must pass the main handler and
    // return the platform's sequence id unchanged.
    var h = new MultiTypeHolder(s, new SessionHandle(main));
    var r = mock(CaptureRequest.class);
    var rs = List.of(r);
    var cb = mock(CaptureCallback.class);
    var w = ArgumentCaptor.forClass(CaptureCallback.class);
    // Each stub captures the wrapped callback, so w holds three of them, one per request call.
    when(s.setRepeatingRequest(eq(r), w.capture(), eq(main))).thenReturn(1);
    when(s.captureBurst(eq(rs), w.capture(), eq(main))).thenReturn(2);
    when(s.setRepeatingBurst(eq(rs), w.capture(), eq(main))).thenReturn(3);
    // Sequence ids 1, 2 and 3 pass straight through from the mocked session.
    assertEquals(1, h.setRepeatingRequest(r, ex, cb));
    assertEquals(2, h.captureBurst(rs, ex, cb));
    assertEquals(3, h.setRepeatingBurst(rs, ex, cb));
    // Completing every captured sequence with id 4 and frame 5 only queues the forwarding, so cb
    // sees nothing until idle().
    for (var x : w.getAllValues()) x.onCaptureSequenceCompleted(s, 4, 5);
    verifyNoInteractions(cb);
    idle();
    // Three wrapped callbacks each forward once, giving exactly three calls.
    verify(cb, times(3)).onCaptureSequenceCompleted(s, 4, 5);
  }

  @Test
  public void cameraState() {
    var sh = new StateHolder();
    // The holder's secondary field is cast to z_2, and its d() supplies the current public state
    // checked below.
    var h = new MultiTypeHolder(sh);
    z_2 live = (z_2) h.secondary;
    // Before any update the public state is CLOSED with no error.
    assertEquals(new StateInfo(StateKind.CLOSED, null), live.d());
    // Expected public state for each internal state in declaration order, so InternalState must
    // have exactly eight values; neighbouring pairs such as the third and fourth collapse to one
    // public state.
    var want = "PENDING_OPEN OPENING OPEN OPEN CLOSING CLOSING CLOSED CLOSED".split(" ");
    for (var s : InternalState.values()) {
      h.updateState(s, null);
      assertEquals(new StateInfo(StateKind.valueOf(want[s.ordinal()]), null), live.d());
    }
    // With an entry in CLOSING state in the holder's map, a PENDING_OPEN update reports OPENING
    // rather than PENDING_OPEN.
    sh.entries.put("1", new StateEntry(InternalState.CLOSING));
    h.updateState(InternalState.PENDING_OPEN, null);
    assertEquals(new StateInfo(StateKind.OPENING, null), live.d());
    // An OPEN update carrying error code 8 is reported as CLOSED with that error attached.
    h.updateState(InternalState.OPEN, new ErrorInfo(8));
    Object p = live.d();
    assertEquals(new StateInfo(StateKind.CLOSED, new ErrorInfo(8)), p);
    h.updateState(InternalState.CONFIGURED, new ErrorInfo(8));
    // A CONFIGURED update with an equal error keeps the very same state object, so the live value
    // is not replaced.
    assertSame(p, live.d());
  }

  @Test
  public void rejections() {
    // A null executor and callback make availability registration throw IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> new MultiTypeHolder(c, null).registerAvailabilityCallback(null, null));
    // Null and empty output lists both throw IllegalArgumentException before any device method
    // runs, which verifyNoInteractions confirms.
    assertThrows(IllegalArgumentException.class, () -> new MultiTypeHolder(dev, null).configureSession(new SessionConfig(0, null, null, ex, null)));
    assertThrows(IllegalArgumentException.class, () -> new MultiTypeHolder(dev, null).configureSession(new SessionConfig(0, List.of(), null, ex, null)));
    verifyNoInteractions(dev);
    var h = new MultiTypeHolder(c, new DeviceRegistry(main));
    // openCamera throws NullPointerException instead when either the executor or the state
    // callback is null.
    assertThrows(NullPointerException.class, () -> h.openCamera("0", null, mock(CameraDevice.StateCallback.class)));
    assertThrows(NullPointerException.class, () -> h.openCamera("0", ex, null));
  }
}
