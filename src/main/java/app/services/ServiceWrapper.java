/*
 * Pairs a Context with a Handle, both fixed at construction.
 */
package app.services;

import android.content.Context;
import app.handles.Handle;

public class ServiceWrapper {
  public final Context context;
  public final Handle handle;

  public ServiceWrapper(Context context, Handle handle) {
    this.context = context;
    this.handle = handle;
  }
}
