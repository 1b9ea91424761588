/*
 * Runnable that, when run, passes its owner to the stored listener's onImageAvailable; the owner
 * must be an ImageReaderSource or the cast throws ClassCastException.
 */
package tasks;

import capture.ImageAvailableListener;
import capture.ImageReaderSource;

public class TaggedTask implements Runnable {
  public final Object owner;
  public final ImageAvailableListener listener;
  public final int kind;

  public TaggedTask(Object owner, ImageAvailableListener listener, int kind) {
    this.owner = owner;
    this.listener = listener;
    this.kind = kind;
  }

  @Override
  public void run() {
    listener.onImageAvailable((ImageReaderSource) owner);
  }
}
