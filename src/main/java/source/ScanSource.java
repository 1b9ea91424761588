/*
 * Read-only accessors for one scan: name, label, format, rotation, raw bytes, bounding rectangle
 * and corners, plus grouped dimension, camera, lens, sensor, session, stream, audio, metadata and
 * snapshot values.
 */
package source;

import android.graphics.Point;
import android.graphics.Rect;

public interface ScanSource {
  values.Dimensions getDimensions();
  values.Characteristics getCameraCharacteristics();
  String getName();
  Rect getBoundingRect();
  int getFormat();
  byte[] getData();
  String getLabel();
  model.DataRecord getLensInfo();
  int getRotation();
  Point[] getCorners();
  values.SensorInfo getSensorInfo();
  values.SessionInfo getSessionInfo();
  text.TextPair getStreamInfo();
  text.TextPair getAudioInfo();
  result.CompositeResult getMetadata();
  model.DataRecord getSnapshot();
}
