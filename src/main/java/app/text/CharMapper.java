package app.text;

import android.view.KeyCharacterMap;

public class CharMapper {
  // The accent of the last dead key, waiting for the next character; 0 when none.
  public int deadAccent;

  public Character map(int codePoint) {
    if ((codePoint & KeyCharacterMap.COMBINING_ACCENT) != 0) {
      deadAccent = codePoint & KeyCharacterMap.COMBINING_ACCENT_MASK;
      return (char) deadAccent;
    }
    // Keys without a character (modifiers) keep the accent for the key after them.
    if (deadAccent != 0 && codePoint != 0) {
      int combined = KeyCharacterMap.getDeadChar(deadAccent, codePoint);
      deadAccent = 0;
      if (combined != 0) {
        return (char) combined;
      }
    }
    return (char) codePoint;
  }
}
