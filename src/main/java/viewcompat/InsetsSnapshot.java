/*
 * Wraps a platform WindowInsets object in a final field.
 */
package viewcompat;

import android.view.WindowInsets;

public class InsetsSnapshot {
  public final WindowInsets impl;

  public InsetsSnapshot(WindowInsets impl) {
    this.impl = impl;
  }
}
