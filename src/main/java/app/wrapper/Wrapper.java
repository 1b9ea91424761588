/*
 * Static factory that wraps the given Context in a new ContextWrapper on every call.
 */
package app.wrapper;

import android.content.Context;
import app.context.ContextWrapper;

public class Wrapper {
  public static ContextWrapper wrap(Context context) {
    return new ContextWrapper(context);
  }
}
