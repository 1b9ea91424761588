/*
 * Mutable calendar event with start and end times and untyped descriptive fields.
 */
package scandata;

public class EventData {
  public DateTimeData start, end;
  public Object summary, description, location, organizer, status;
}
