/*
 * Immutable record of seven untyped fields, each assigned once in parameter order by the sole
 * constructor; subclasses add typed fields.
 */
package records;

public class DataRecord {
  public final Object first, second, third, fourth, fifth, sixth, seventh;

  public DataRecord(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
    this.seventh = seventh;
  }
}
