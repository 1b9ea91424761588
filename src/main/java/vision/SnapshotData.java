/*
 * Mutable snapshot holding a header, two strings and arrays of dimensions, sensors, labels and
 * lines.
 */
package vision;

public class SnapshotData {
  public HeaderData header;
  public String first, second;
  public DimensionsData[] dimensions;
  public SensorData[] sensors;
  public String[] labels;
  public LinesData[] lines;
}
