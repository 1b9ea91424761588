/*
 * Checks that a ChannelAdapter over BarcodeData and a PlatformBridge over ScanRecord copy every
 * nested part into the views their getters return. fill builds inputs by reflection so that every
 * field holds a predictable value, and named checks that text fields still carry their own field
 * names after the copy.
 */
package scanning;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.graphics.Point;
import android.graphics.Rect;
import app.dispatch.ChannelAdapter;
import app.platform.PlatformBridge;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import scandata.*;
import source.ScanSource;
import vision.*;

@RunWith(RobolectricTestRunner.class)
public class ScanDataTest {
  // Text gets field names, ints name lengths, parts alike, arrays {null, part}.
  static <T> T fill(Class<T> c) throws Exception {
    T o = c.getConstructor().newInstance();
    for (Field f : c.getFields()) {
      Class<?> t = f.getType();
      // Only types whose package is exactly scandata or vision count as parts and are filled
      // recursively.
      boolean part = t.getPackageName().matches("scandata|vision");
      if (t == Object.class || t == String.class) f.set(o, f.getName());
      else if (t == int.class) f.set(o, f.getName().length());
      else if (t == String[].class) f.set(o, new String[] {"l"});
      else if (part && t.isArray()) {
        // The arrays have two slots, with a null first slot. Tests use this to check that null
        // entries are dropped.
        var a = Array.newInstance(t.getComponentType(), 2);
        Array.set(a, 1, fill(t.getComponentType()));
        f.set(o, a);
      } else if (part) f.set(o, fill(t));
    }
    return o;
  }

  static void named(Object... os) throws Exception {
    for (Object o : os) {
      // A part array copied as a list must contain only the filled element, which shows that the
      // null slot was skipped.
      if (o instanceof java.util.List<?> l) {
        assertEquals(1, l.size());
        o = l.get(0);
      }
      for (Field f : o.getClass().getFields()) {
        if (f.getType() == Object.class || f.getType() == String.class) assertEquals(f.getName(), f.get(o));
      }
    }
  }

  @Test
  public void barcodeWrapsEveryPart() throws Exception {
    BarcodeData b = fill(BarcodeData.class);
    b.rawBytes = new byte[1];
    // The bounding box is expected to span the corners' minimum and maximum: points (10,20) and
    // (30,5) give Rect(10, 5, 30, 20).
    b.cornerPoints = new Point[] {new Point(10, 20), new Point(30, 5)};
    BarcodeSource s = new ChannelAdapter(b, 0);
    var ev = s.getCalendarEvent();
    var ct = s.getContactInfo();
    assertEquals(asList("summary", "status", "rawValue", "suffix", "title", asList("l")), asList(ev.first, ev.fifth,
        ((values.TaggedValue) ev.seventh).value, ((records.DataRecord) ct.first).seventh, ct.third, ct.sixth));
    named(ct.fourth, ct.fifth, ct.seventh, s.getEmail(), s.getPhone(), s.getDriverLicense(), s.getGeoPoint());
    var w = s.getWifi();
    // Integer fields hold their field-name lengths, so "format" gives 6 and "valueType" gives 9.
    assertEquals(asList("url", "phoneNumber", "ssid", 14, "password", "rawValue", "displayValue", 6, 9, b.rawBytes, b.cornerPoints, new Rect(10, 5, 30, 20)),
        asList(s.getUrl().second, s.getSms().second, w.first, w.kind, w.second, s.getRawValue(), s.getDisplayValue(),
            s.getFormat(), s.getValueType(), s.getRawBytes(), s.getCornerPoints(), s.getBoundingBox()));
  }

  @Test
  public void scanRecordWrapsEveryPart() throws Exception {
    ScanRecord r = fill(ScanRecord.class);
    r.data = new byte[1];
    r.corners = new Point[] {new Point(2, 5), new Point(8, 1)};
    // With the lens start cleared, the sixth lens value is expected to be null.
    r.lensInfo.start = null;
    ScanSource s = new PlatformBridge(r);
    var lens = s.getLensInfo();
    var snap = s.getSnapshot();
    named(s.getDimensions(), s.getCameraCharacteristics(), s.getSensorInfo(), s.getSessionInfo(), s.getStreamInfo(),
        s.getAudioInfo(), s.getMetadata(), snap.first, snap.fourth, snap.fifth, snap.seventh);
    // "rotation" gives 8. The corner points (2,5) and (8,1) give the bounding rectangle (2, 1, 8,
    // 5).
    assertEquals(asList("fifth", null, "value", "first", "second", asList("l"), "name", "label", 6, 8, r.data, r.corners, new Rect(2, 1, 8, 5)),
        asList(lens.fifth, lens.sixth, ((time.TimeValue) lens.seventh).value, snap.second, snap.third, snap.sixth, s.getName(),
            s.getLabel(), s.getFormat(), s.getRotation(), s.getData(), s.getCorners(), s.getBoundingRect()));
  }

  @Test
  public void absentPartsGiveNull() {
    BarcodeData b = new BarcodeData();
    b.event = new EventData();
    b.contact = new ContactData();
    BarcodeSource s = new ChannelAdapter(b, 0);
    var ev = s.getCalendarEvent();
    var ct = s.getContactInfo();
    // Present records with missing lists give empty lists.
    assertEquals("[[], [], [], []]", asList(ct.fourth, ct.fifth, ct.sixth, ct.seventh).toString());
    // Missing parts give null.
    assertArrayEquals(new Object[11], new Object[] {ev.sixth, ev.seventh, ct.first, s.getPhone(), s.getUrl(), s.getSms(),
        s.getEmail(), s.getDriverLicense(), s.getWifi(), s.getGeoPoint(), s.getBoundingBox()});
    ScanSource v = new PlatformBridge(new ScanRecord());
    assertArrayEquals(new Object[10], new Object[] {v.getSnapshot(), v.getDimensions(), v.getCameraCharacteristics(),
        v.getLensInfo(), v.getSensorInfo(), v.getSessionInfo(), v.getStreamInfo(), v.getAudioInfo(), v.getMetadata(), v.getBoundingRect()});
  }

  @Test
  public void defaultConfigFollowsFlag() {
    var d = new DetectorSettings();
    ConfigFactory f = new PlatformBridge(d);
    // The feature flag is read each time buildDefaultConfig runs, so the two builds pick different
    // model types. The given settings are passed through to the config.
    env.Features.thick = true;
    var a = f.buildDefaultConfig();
    env.Features.thick = false;
    var b = f.buildDefaultConfig();
    assertEquals(asList(0, ModelType.TYPE_THICK, ModelType.TYPE_THIN, d),
        asList(a.kind, a.record.type, b.record.type, a.record.options.holder.settings));
  }
}
