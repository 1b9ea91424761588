/*
 * Mutable lens holder with start and end times plus five strings.
 */
package vision;

public class LensData {
  public TimeData start, end;
  public String first, second, third, fourth, fifth;
}
