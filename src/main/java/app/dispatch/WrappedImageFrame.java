/*
 * Presents an ImageFrame with a replacement size and info object, delegating close to the wrapped
 * frame. Width and height come from the given size, not from the wrapped image.
 */
package app.dispatch;

import android.util.Size;
import targets.FrameInfoHolder;

public class WrappedImageFrame implements ImageFrame {
  public final ImageFrame image;
  public final Size size;
  public final FrameInfoHolder info;

  public WrappedImageFrame(ImageFrame image, Size size, FrameInfoHolder info) {
    this.image = image;
    this.size = size;
    this.info = info;
  }

  @Override
  public FrameInfoHolder getInfo() {
    return info;
  }

  @Override
  public int getWidth() {
    return size.getWidth();
  }

  @Override
  public int getHeight() {
    return size.getHeight();
  }

  @Override
  public void close() {
    image.close();
  }
}
