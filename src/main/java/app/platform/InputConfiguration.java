/*
 * Parses a text input configuration from JSON into an input kind and an optional autofill
 * identifier.
 */
package app.platform;

import org.json.JSONException;
import org.json.JSONObject;

public class InputConfiguration {
  public final InputType inputType;
  public final Autofill autofill;

  public InputConfiguration(InputType inputType, Autofill autofill) {
    this.inputType = inputType;
    this.autofill = autofill;
  }

  public static InputConfiguration fromJson(JSONObject json) throws JSONException, NoSuchFieldException {
    // inputType.name is required and has to match a TextInputKind wire name, or JSONException or
    // NoSuchFieldException propagates.
    TextInputKind type = TextInputKind.fromName(json.getJSONObject("inputType").getString("name"));
    // optJSONObject gives null when autofill is absent, but an autofill object that is present
    // must contain uniqueIdentifier.
    JSONObject autofill = json.optJSONObject("autofill");
    return new InputConfiguration(new InputType(type),
        autofill == null ? null : new Autofill(autofill.getString("uniqueIdentifier")));
  }

  public static class InputType {
    public final TextInputKind type;

    public InputType(TextInputKind type) {
      this.type = type;
    }
  }

  public static class Autofill {
    public final Object identifier;

    public Autofill(Object identifier) {
      this.identifier = identifier;
    }
  }
}
