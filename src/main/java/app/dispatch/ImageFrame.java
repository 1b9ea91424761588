/*
 * A closable frame that exposes its size and an info object with tags.
 */
package app.dispatch;

public interface ImageFrame {
  Info getInfo();

  int getWidth();

  int getHeight();

  void close();

  interface Info {
    Object getTags();
  }
}
