/*
 * Haptic feedback types keyed by their framework names. fromValue compares with Objects.equals, so
 * a null name returns STANDARD, whose value is null, and an unknown name throws
 * NoSuchFieldException.
 */
package channels;

public enum HapticType {
  STANDARD(null),
  LIGHT_IMPACT("HapticFeedbackType.lightImpact"),
  MEDIUM_IMPACT("HapticFeedbackType.mediumImpact"),
  HEAVY_IMPACT("HapticFeedbackType.heavyImpact"),
  SELECTION_CLICK("HapticFeedbackType.selectionClick");

  public final String value;

  HapticType(String value) {
    this.value = value;
  }

  public static HapticType fromValue(String value) throws NoSuchFieldException {
    for (HapticType v : values()) {
      if (java.util.Objects.equals(v.value, value)) return v;
    }
    throw new NoSuchFieldException("No such HapticType: " + value);
  }
}
