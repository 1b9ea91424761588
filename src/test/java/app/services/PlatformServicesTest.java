/*
 * Robolectric tests for MultiTypeHolder service adapters: cipher chaining, cloud messaging
 * requests, registrar and transport backend discovery from service metadata, font callbacks,
 * supplier-based factories and editor setup. serve registers a service with string metadata on the
 * shadow package manager, which the discovery tests then read. Each test builds a new
 * MultiTypeHolder over only the collaborators it checks.
 */
package app.services;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.content.Context;
import android.content.pm.ServiceInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.FontsContract;
import app.callbacks.IndexedHandler;
import app.cipher.*;
import app.cloudmessaging.*;
import app.components.Component;
import app.core.*;
import app.dispatch.ChannelAdapter;
import app.editing.Factory;
import app.engine.*;
import app.executor.MainExecutor;
import app.fonts.FontResult;
import app.handles.Handle;
import app.inject.ContextHolder;
import app.requests.Request;
import app.service.ServiceConfig;
import app.supply.Supplier;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.cloudmessaging.ServiceStandIn;
import java.util.*;
import javax.crypto.Cipher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PlatformServicesTest {
  private final Context ctx = RuntimeEnvironment.getApplication();

  /**
   * Registers class c as a service of this package with metadata from alternating key and value
   * arguments; an odd count throws ArrayIndexOutOfBoundsException at kv[i + 1].
   */
  private void serve(Class<?> c, String... kv) {
    ServiceInfo info = new ServiceInfo();
    info.packageName = ctx.getPackageName();
    info.name = c.getName();
    info.metaData = new Bundle();
    for (int i = 0; i < kv.length; i += 2) {
      info.metaData.putString(kv[i], kv[i + 1]);
    }
    // Adding a service of the same name replaces its earlier registration.
    shadowOf(ctx.getPackageManager()).addOrUpdateService(info);
  }

  @Test
  public void cipher() throws Exception {
    byte[] key = new byte[16];
    var cipher = new ShortCipher(key, key);
    var h = new MultiTypeHolder(cipher, new LongCipher(key, key), 0);
    // For a 64-byte and a 65-byte input, the holder's ciphertext must equal the ShortCipher result
    // alone and must decrypt back to the input.
    for (int n : new int[] {64, 65}) {
      byte[] data = new byte[n];
      byte[] enc = h.crypt(data, Cipher.ENCRYPT_MODE);
      // The input array is zero-filled, so a nonzero first byte shows encryption changed it.
      assertNotEquals(0, enc[0]);
      assertArrayEquals(cipher.process(data, Cipher.ENCRYPT_MODE), enc);
      assertArrayEquals(data, h.crypt(enc, Cipher.DECRYPT_MODE));
    }
  }

  @Test
  public void cloudMessaging() {
    var s = new ServiceStandIn();
    // Client lambda creating a Proxy around s, so each accept call reaches the same service
    // object.
    Consumer client = () -> new Proxy(s);
    // Package version code 42 is expected to reach the service config as appVersion.
    shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName()).versionCode = 42;
    var h = new MultiTypeHolder(new Connection(ctx), new ServiceConfig(), 0);
    h.accept(client, new Request());
    assertEquals(42, s.config.appVersion);
    // The request hands the service a Binder as its callback.
    assertTrue(s.callback instanceof Binder);
    // With the package removed the version lookup fails, and appVersion falls back to 0 rather
    // than throwing.
    shadowOf(ctx.getPackageManager()).removePackage(ctx.getPackageName());
    h.accept(client, new Request());
    assertEquals(0, s.config.appVersion);
    // A SecurityException raised by the service propagates out of accept with its message intact.
    s.failure = new SecurityException("denied");
    assertEquals("denied", assertThrows(SecurityException.class, () -> h.accept(client, new Request())).getMessage());
  }

  @Test
  public void registrars() {
    // Only entries whose key carries the components prefix and whose value is this registrar
    // marker count: a.B qualifies, c.D has the wrong value and e.F the wrong key prefix.
    var m = "com.google.firebase.components.ComponentRegistrar";
    serve(ServiceStandIn.class, "com.google.firebase.components:a.B", m,
        "com.google.firebase.components:c.D", "other", "x:e.F", m);
    // ChannelAdapter names the service class whose metadata is scanned; pointing it at Object,
    // which has no registered metadata, yields an empty list.
    List<?> found = new MultiTypeHolder(ctx, new ChannelAdapter(ServiceStandIn.class, 0), 0).discoverRegistrars();
    assertEquals(1, found.size());
    assertEquals("a.B", ((Component) found.get(0)).className);
    assertTrue(new MultiTypeHolder(ctx, new ChannelAdapter(Object.class, 0), 0).discoverRegistrars().isEmpty());
  }

  @Test
  public void backends() {
    // A holder created before any backend metadata exists, which still finds nothing after serve
    // adds backends below.
    var early = new MultiTypeHolder(ctx, 0);
    assertNull(early.getBackend("cct"));
    // Maps the CCT factory to the names cct and gcp, with a space and a trailing comma, and maps
    // the name bad to a class that does not exist.
    serve(TransportBackendDiscovery.class, "backend:" + CctBackendFactory.class.getName(), "cct, gcp,", "backend:no.Such", "bad");
    assertNull(early.getBackend("cct"));
    var h = new MultiTypeHolder(ctx, 0);
    // gcp resolves despite the space before it in the list.
    assertNotNull(h.getBackend("gcp"));
    // Each lookup builds a new backend instance rather than returning a cached one.
    assertNotSame(h.getBackend("cct"), h.getBackend("cct"));
    // A name mapped to a missing class resolves to null instead of throwing.
    assertNull(h.getBackend("bad"));
  }

  @Test
  public void fonts() {
    var cb = mock(FontsContract.FontRequestCallback.class);
    var q = new ArrayList<Runnable>();
    // The executor only collects posted tasks in q, so no callback runs until the test runs the
    // queue.
    var h = new MultiTypeHolder(new IndexedHandler(cb, 0), (MainExecutor) q::add, 0);
    // Status 0 with a typeface is reported as success; -3 with a null typeface is reported as a
    // failure carrying that code.
    h.onTypefaceLoaded(new FontResult(0, Typeface.DEFAULT));
    h.onTypefaceLoaded(new FontResult(-3, null));
    verifyNoInteractions(cb);
    q.forEach(Runnable::run);
    verify(cb).onTypefaceRetrieved(Typeface.DEFAULT);
    verify(cb).onTypefaceRequestFailed(-3);
  }

  @Test
  public void factories() {
    var handle = new Handle();
    // Holder with index 8 whose get yields a ServiceWrapper holding the given context and handle,
    // new on each call.
    var sv = new MultiTypeHolder(new ContextHolder(ctx), new IndexedHandler(handle, 0), 8);
    var w = (ServiceWrapper) sv.get();
    assertSame(ctx, w.context);
    assertSame(handle, w.handle);
    assertNotSame(w, sv.get());
    var settings = new Settings();
    Supplier flags = () -> null;
    // With index 0 over two suppliers, get builds an Engine holding the first supplier's result
    // and the second supplier itself.
    var engine = (Engine) new MultiTypeHolder((Supplier) () -> settings, flags, 0).get();
    assertSame(settings, engine.settings);
    assertSame(flags, engine.flags);
    // A ChannelAdapter over a context supplier with index 0 yields the package name.
    assertEquals(ctx.getPackageName(), new ChannelAdapter((suppliers.LazyValue) () -> ctx, 0).get());
  }

  @Test
  public void editor() {
    var a = new EditHost(ctx);
    var b = new EditHost(ctx);
    // Wrapping an EditHost adds a watcher, exposed as secondary, to that editor's listener list.
    Object watcher = new MultiTypeHolder(a).secondary;
    new MultiTypeHolder(b);
    assertTrue(((List<?>) getField(a, "mListeners")).contains(watcher));
    // Both editors, including b whose holder is discarded, must use the shared Factory.instance as
    // their editable factory.
    for (EditHost editor : List.of(a, b)) {
      assertSame(Factory.instance, getField(editor, "mEditableFactory"));
    }
  }
}
