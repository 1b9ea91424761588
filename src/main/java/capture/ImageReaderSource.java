/*
 * Abstracts an image reader. It can register or clear an availability listener run on a given
 * executor, take the next or latest frame, report format, size, capacity and surface, and close.
 */
package capture;

import android.view.Surface;
import app.dispatch.ImageFrame;
import java.util.concurrent.Executor;

public interface ImageReaderSource {
  void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor);

  ImageFrame acquireNextImage();

  ImageFrame acquireLatestImage();

  int getMaxImages();

  void clearOnImageAvailableListener();

  int getImageFormat();

  int getWidth();

  int getHeight();

  Surface getSurface();

  void close();
}
