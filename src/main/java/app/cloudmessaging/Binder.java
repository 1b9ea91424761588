/*
 * An Android Binder that also carries the Connection and Request it was built with.
 */
package app.cloudmessaging;

import app.requests.Request;

public class Binder extends android.os.Binder {
  public final Connection connection;
  public final Request request;

  public Binder(Connection connection, Request request) {
    this.connection = connection;
    this.request = request;
  }
}
