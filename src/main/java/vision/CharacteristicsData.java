/*
 * Mutable fourteen-field holder whose field names match the positional Characteristics type.
 */
package vision;

public class CharacteristicsData {
  public Object first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth;
}
