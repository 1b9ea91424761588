/*
 * Editable.Factory subclass carrying only statics: a lock, a volatile instance and a class
 * reference.
 */
package app.editing;

import android.text.Editable;

public class Factory extends Editable.Factory {
  public static final Object lock = new Object();
  public static volatile Factory instance;
  public static Class<?> changeWatcherClass;
}
