/*
 * Extends the seven-field record with a kind, a model type and options; the int-only constructor
 * leaves all seven inherited fields null.
 */
package model;

public class DataRecord extends records.DataRecord {
  public int kind;
  public vision.ModelType type;
  public vision.ModelOptions options;

  public DataRecord(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh) {
    super(first, second, third, fourth, fifth, sixth, seventh);
  }

  public DataRecord(int kind) {
    this(null, null, null, null, null, null, null);
    this.kind = kind;
  }
}
