/*
 * Mutable scan result that groups name, label, format, rotation, raw bytes and corners with nested
 * dimension, characteristics, lens, sensor, session, stream, audio, metadata and snapshot data.
 */
package vision;

public class ScanRecord {
  public DimensionsData dimensions;
  public CharacteristicsData characteristics;
  public String name, label;
  public android.graphics.Point[] corners;
  public int format, rotation;
  public byte[] data;
  public LensData lensInfo;
  public SensorData sensorInfo;
  public SessionData sessionInfo;
  public StreamData streamInfo;
  public AudioData audioInfo;
  public MetadataEntry metadata;
  public SnapshotData snapshot;
}
