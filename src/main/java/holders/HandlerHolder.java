/*
 * Applies framework cursor names to a view's pointer icon. activateCursor casts the held handler
 * to a View, maps the name through iconType, and sets the matching system icon loaded from that
 * view's own context.
 */
package holders;

import android.view.PointerIcon;
import android.view.View;

public class HandlerHolder {
  public Object handler;

  public HandlerHolder(Object handler) {
    this.handler = handler;
  }

  // Sets the pointer icon of the view (the handler) that matches the framework's cursor name.
  public void activateCursor(String kind) {
    // Throws ClassCastException if the handler is not a View.
    View view = (View) handler;
    view.setPointerIcon(PointerIcon.getSystemIcon(view.getContext(), iconType(kind)));
  }

  /**
   * Several framework names share one icon; for example, "move" and "allScroll" both give
   * TYPE_ALL_SCROLL. A null kind throws NullPointerException from the string switch.
   */
  static int iconType(String kind) {
    return switch (kind) {
      case "alias" -> PointerIcon.TYPE_ALIAS;
      case "allScroll", "move" -> PointerIcon.TYPE_ALL_SCROLL;
      case "cell" -> PointerIcon.TYPE_CELL;
      case "click" -> PointerIcon.TYPE_HAND;
      case "contextMenu" -> PointerIcon.TYPE_CONTEXT_MENU;
      case "copy" -> PointerIcon.TYPE_COPY;
      case "forbidden", "noDrop" -> PointerIcon.TYPE_NO_DROP;
      case "grab" -> PointerIcon.TYPE_GRAB;
      case "grabbing" -> PointerIcon.TYPE_GRABBING;
      case "help" -> PointerIcon.TYPE_HELP;
      // TYPE_NULL is the platform's empty pointer icon, so "none" shows no cursor.
      case "none" -> PointerIcon.TYPE_NULL;
      case "precise" -> PointerIcon.TYPE_CROSSHAIR;
      case "text" -> PointerIcon.TYPE_TEXT;
      case "verticalText" -> PointerIcon.TYPE_VERTICAL_TEXT;
      case "wait", "progress" -> PointerIcon.TYPE_WAIT;
      case "zoomIn" -> PointerIcon.TYPE_ZOOM_IN;
      case "zoomOut" -> PointerIcon.TYPE_ZOOM_OUT;
      case "resizeColumn", "resizeLeft", "resizeRight", "resizeLeftRight" -> PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW;
      case "resizeRow", "resizeUp", "resizeDown", "resizeUpDown" -> PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW;
      case "resizeUpLeft", "resizeDownRight", "resizeUpLeftDownRight" -> PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW;
      case "resizeUpRight", "resizeDownLeft", "resizeUpRightDownLeft" -> PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW;
      // Any name not listed above, misspellings included, falls back to the standard arrow.
      default -> PointerIcon.TYPE_ARROW;
    };
  }
}
