/*
 * Runnable that hands a retrieved typeface to a font request callback. Each run fetches the
 * callback from the indexed handler, casts it and passes it the stored typeface.
 */
package app.runtime;

import android.graphics.Typeface;
import android.provider.FontsContract;
import app.callbacks.IndexedHandler;

public class TypefaceLoad implements Runnable {
  public final IndexedHandler handler;
  public final Object typeface;
  public final int kind;

  public TypefaceLoad(IndexedHandler handler, Object typeface, int kind) {
    this.handler = handler;
    this.typeface = typeface;
    this.kind = kind;
  }

  @Override
  public void run() {
    ((FontsContract.FontRequestCallback) handler.get()).onTypefaceRetrieved((Typeface) typeface);
  }
}
