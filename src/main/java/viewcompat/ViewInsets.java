/*
 * Returns the view's root window insets wrapped in an InsetsSnapshot, or null when the view
 * reports none, as it does while detached.
 */
package viewcompat;

import android.view.View;
import android.view.WindowInsets;

public class ViewInsets {
  public static InsetsSnapshot getRootInsets(View view) {
    WindowInsets insets = view.getRootWindowInsets();
    return insets == null ? null : new InsetsSnapshot(insets);
  }
}
