/*
 * Mutable single-object slot; set overwrites any earlier value, null included.
 */
package state;

public class ValueHolder {
  public Object value;

  public void set(Object value) {
    this.value = value;
  }
}
