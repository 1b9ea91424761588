/*
 * Forwards text input commands to an editing plugin kept as an untyped field. Each method casts
 * the plugin back and stores its inputs in plugin fields. setClient also passes the new
 * configuration to the plugin's d after storing it.
 */
package input;

import android.graphics.Rect;
import app.platform.EditingState;
import app.platform.InputConfiguration;
import io.flutter.plugin.editing.l_2;
import io.flutter.plugin.editing.m_2;
import target.TaggedValue;

public class TextInputHandler {
  public final Object plugin;

  public TextInputHandler(m_2 plugin) {
    this.plugin = plugin;
  }

  public void setClient(int id, InputConfiguration config) {
    m_2 p = (m_2) plugin;
    p.e = new TaggedValue(l_2.FRAMEWORK_CLIENT, id);
    p.f = config;
    p.d(config);
  }

  public void setEditingState(EditingState state) {
    ((m_2) plugin).state = state;
  }

  public void setPlatformViewClient(int id, boolean usesVirtualDisplay) {
    ((m_2) plugin).e = new TaggedValue(
        usesVirtualDisplay ? l_2.VIRTUAL_DISPLAY_PLATFORM_VIEW : l_2.PHYSICAL_DISPLAY_PLATFORM_VIEW, id);
  }

  // transform is a column-major 4x4 matrix; the rect bounds the four transformed corners.
  public void setEditableSizeAndTransform(double width, double height, double[] transform) {
    // The bounds start inverted so that the first corner sets all four.
    double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
    for (int corner = 0; corner < 4; corner++) {
      // The two low bits of the corner index pick the corner: 0 is (0,0), 1 is (width,0), 2 is
      // (0,height) and 3 is (width,height).
      double x = (corner & 1) * width;
      double y = (corner >> 1) * height;
      // Dividing by w applies any perspective; an affine matrix has w equal to 1.
      double w = transform[3] * x + transform[7] * y + transform[15];
      // For example, an identity matrix with transform[12] set to 10 maps corner (100,20) to tx
      // 110, so width 100 and height 20 give the rect 10,0,110,20.
      double tx = (transform[0] * x + transform[4] * y + transform[12]) / w;
      double ty = (transform[1] * x + transform[5] * y + transform[13]) / w;
      minX = Math.min(minX, tx);
      maxX = Math.max(maxX, tx);
      minY = Math.min(minY, ty);
      maxY = Math.max(maxY, ty);
    }
    ((m_2) plugin).m = new Rect((int) Math.floor(minX), (int) Math.floor(minY), (int) Math.ceil(maxX), (int) Math.ceil(maxY));
  }
}
