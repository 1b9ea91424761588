/*
 * Adapts a FrameInfo to ImageFrame.Info, and getTags returns the tags of the wrapped info.
 */
package targets;

import app.dispatch.ImageFrame;
import imaging.FrameInfo;

public class FrameInfoHolder implements ImageFrame.Info {
  public final FrameInfo info;

  public FrameInfoHolder(FrameInfo info) {
    this.info = info;
  }

  @Override
  public Object getTags() {
    return info.tags;
  }
}
