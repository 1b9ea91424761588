package localization;

import android.content.Context;
import java.util.Locale;

public class LocaleResources {
  public final Context context;

  public LocaleResources(Context context) {
    this.context = context;
  }

  // Takes a language tag such as "fr-CA" (or "fr_CA").
  public static Locale toLocale(String tag) {
    return Locale.forLanguageTag(tag.replace('_', '-'));
  }
}
