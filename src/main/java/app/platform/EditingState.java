/*
 * Immutable snapshot of edited text with its selection and composing ranges, built from JSON by
 * fromJson.
 */
package app.platform;

import org.json.JSONException;
import org.json.JSONObject;

public class EditingState {
  public final String text;
  public final int selectionStart;
  public final int selectionEnd;
  public final int composingStart;
  public final int composingEnd;

  public EditingState(String text, int selectionStart, int selectionEnd, int composingStart, int composingEnd) {
    this.text = text;
    this.selectionStart = selectionStart;
    this.selectionEnd = selectionEnd;
    this.composingStart = composingStart;
    this.composingEnd = composingEnd;
  }

  public static EditingState fromJson(JSONObject json) throws JSONException {
    // Base and extent are copied as start and end without sorting, so start can exceed end; any
    // missing key throws JSONException.
    return new EditingState(json.getString("text"), json.getInt("selectionBase"), json.getInt("selectionExtent"),
        json.getInt("composingBase"), json.getInt("composingExtent"));
  }
}
