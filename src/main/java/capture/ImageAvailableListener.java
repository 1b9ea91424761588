/*
 * Notified when an image reader source has an image ready.
 */
package capture;

public interface ImageAvailableListener {
  void onImageAvailable(ImageReaderSource source);
}
