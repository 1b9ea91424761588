/*
 * System sound types keyed by their framework names. fromValue returns only an exact match and
 * otherwise throws NoSuchFieldException, null included.
 */
package channels;

public enum SoundType {
  CLICK("SystemSoundType.click"),
  ALERT("SystemSoundType.alert");

  public final String value;

  SoundType(String value) {
    this.value = value;
  }

  public static SoundType fromValue(String value) throws NoSuchFieldException {
    for (SoundType v : values()) {
      if (v.value.equals(value)) return v;
    }
    throw new NoSuchFieldException("No such SoundType: " + value);
  }
}
