/*
 * Runnable that reports a failed font request. Each run fetches the callback from the indexed
 * handler, casts it and passes it the stored status code.
 */
package app.typeface;

import android.provider.FontsContract;
import app.callbacks.IndexedHandler;

public class TypefaceTask implements Runnable {
  public final IndexedHandler handler;
  public final int status;

  public TypefaceTask(IndexedHandler handler, int status) {
    this.handler = handler;
    this.status = status;
  }

  @Override
  public void run() {
    ((FontsContract.FontRequestCallback) handler.get()).onTypefaceRequestFailed(status);
  }
}
