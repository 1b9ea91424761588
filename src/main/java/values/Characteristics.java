/*
 * Immutable fourteen-field value whose fields the sole constructor sets once each, in parameter
 * order; its field names match the mutable CharacteristicsData.
 */
package values;

public class Characteristics {
  public final Object first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth;

  /**
   * Every argument is stored as given, nulls included, so a caller that swaps two positions gets
   * those fields swapped with no error.
   */
  public Characteristics(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth, Object ninth, Object tenth, Object eleventh, Object twelfth, Object thirteenth, Object fourteenth) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
    this.seventh = seventh;
    this.eighth = eighth;
    this.ninth = ninth;
    this.tenth = tenth;
    this.eleventh = eleventh;
    this.twelfth = twelfth;
    this.thirteenth = thirteenth;
    this.fourteenth = fourteenth;
  }
}
