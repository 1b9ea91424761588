/*
 * Holds two untyped values and an int kind. The sensitivity methods cast first to a View to read
 * or set its content sensitivity, and throw if it isn't one.
 */
package entries;

import android.view.View;

public class ContentEntry {
  public final Object first;
  public final int kind;
  public final Object second;

  public ContentEntry(Object first, int kind, Object second) {
    this.first = first;
    this.kind = kind;
    this.second = second;
  }

  public int getSensitivity() {
    return ((View) first).getContentSensitivity();
  }

  public void setSensitivity(int sensitivity) {
    ((View) first).setContentSensitivity(sensitivity);
  }
}
