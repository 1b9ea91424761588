/*
 * Answers channel method calls in one of two roles, chosen by the kind number. Kind 25 looks up a
 * localized string through the owner holder's secondary object. Kind 27 lists the process-text
 * activities through the holder's primary object, a PackageManager. Any other kind or method name
 * gets notImplemented.
 */
package app.callbacks;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import app.core.MultiTypeHolder;
import app.dispatch.ChannelAdapter;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class IndexedHandler implements messaging.CallHandler {
  public final Object owner;
  public final int kind;

  public IndexedHandler(Object owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  public Object get() {
    return owner;
  }

  @Override
  public void onMethodCall(messaging.ChannelCall call, channels.CallResult result) {
    MultiTypeHolder holder = (MultiTypeHolder) owner;
    if (kind == 25 && "Localization.getStringResource".equals(call.method)) {
      try {
        JSONObject args = (JSONObject) call.arguments;
        // A missing or JSON-null locale passes null on, but a missing key throws and becomes an
        // error reply.
        String locale = args.isNull("locale") ? null : args.getString("locale");
        result.success(((ChannelAdapter) holder.secondary).getLocalizedString(args.getString("key"), locale));
      } catch (JSONException e) {
        result.error("error", e.getMessage(), null);
      }
    } else if (kind == 27 && "ProcessText.queryTextActions".equals(call.method)) {
      PackageManager pm = (PackageManager) holder.primary;
      Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain");
      Map<String, String> actions = new HashMap<>();
      // Maps each activity's class name to its label, so a duplicate name keeps the last label.
      for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
        actions.put(info.activityInfo.name, info.loadLabel(pm).toString());
      }
      result.success(actions);
    } else {
      result.notImplemented();
    }
  }
}
