/*
 * Frame metadata: untyped tags and data plus a TagSet of extra tags, all fixed at construction.
 */
package imaging;

import capture.TagSet;

public class FrameInfo {
  public final Object tags;
  public final Object data;
  public final TagSet extraTags;

  public FrameInfo(Object tags, Object data, TagSet extraTags) {
    this.tags = tags;
    this.data = data;
    this.extraTags = extraTags;
  }
}
