/*
 * Immutable bundle of an Android Context, Options, Config and Defaults; DEFAULT_OPTIONS is one
 * shared Options instance.
 */
package app.client;

import android.content.Context;
import app.common.Config;
import app.options.Options;
import app.payload.Defaults;

public class Client {
  public static final Options DEFAULT_OPTIONS = new Options();
  public final Context context;
  public final Options options;
  public final Config config;
  public final Defaults defaults;

  public Client(Context context, Options options, Config config, Defaults defaults) {
    this.context = context;
    this.options = options;
    this.config = config;
    this.defaults = defaults;
  }
}
