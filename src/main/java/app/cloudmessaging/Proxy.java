/*
 * Holds a remote IBinder reference and nothing else.
 */
package app.cloudmessaging;

import android.os.IBinder;

public class Proxy {
  public final IBinder remote;

  public Proxy(IBinder remote) {
    this.remote = remote;
  }
}
