// Stand-in for the camera's image stream (outside code, not available here).
package io.flutter.plugin.editing;

import android.view.Surface;
import app.dispatch.ImageFrame;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class k_2 {
  public final int width, height, format, maxImages;
  public final Surface surface;
  public final ArrayDeque<ImageFrame> frames = new ArrayDeque<>();
  public Runnable task;
  public Executor executor;
  public boolean closed;

  public k_2(int width, int height, int format, int maxImages, Surface surface) {
    this.width = width;
    this.height = height;
    this.format = format;
    this.maxImages = maxImages;
    this.surface = surface;
  }

  public void A(Object task, Executor executor) {
    this.task = (Runnable) task;
    this.executor = executor;
  }

  public void h() {
    task = null;
    executor = null;
  }

  // Queues a frame as the camera would and tells the listener, if any, on its executor.
  public void deliver(ImageFrame frame) {
    frames.add(frame);
    if (task != null) {
      executor.execute(task);
    }
  }

  public ImageFrame w() {
    return frames.poll();
  }

  public ImageFrame acquireLatestImage() {
    ImageFrame latest = frames.pollLast();
    while (!frames.isEmpty()) {
      frames.poll().close();
    }
    return latest;
  }

  public int t() {
    return maxImages;
  }

  public int e() {
    return format;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public Surface getSurface() {
    return surface;
  }

  public void close() {
    closed = true;
    while (!frames.isEmpty()) {
      frames.poll().close();
    }
  }
}
