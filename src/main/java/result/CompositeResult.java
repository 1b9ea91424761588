/*
 * Immutable result holding either two strings or a DataRecord, plus a kind; each constructor sets
 * the other alternative to null.
 */
package result;

public class CompositeResult {
  public final String first, second;
  public final model.DataRecord record;
  public final int kind;

  /**
   * Parameter order is first, kind, second, so the kind sits between the two strings.
   */
  public CompositeResult(String first, int kind, String second) {
    this.first = first;
    this.second = second;
    this.record = null;
    this.kind = kind;
  }

  public CompositeResult(model.DataRecord record, int kind) {
    this.first = null;
    this.second = null;
    this.record = record;
    this.kind = kind;
  }
}
