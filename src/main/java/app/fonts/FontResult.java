/*
 * Immutable pair of an int status code and a Typeface.
 */
package app.fonts;

import android.graphics.Typeface;

public class FontResult {
  public final int status;
  public final Typeface typeface;

  public FontResult(int status, Typeface typeface) {
    this.status = status;
    this.typeface = typeface;
  }
}
