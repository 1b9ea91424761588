package app.channels;

public class MethodCall extends channel.ChannelCall {
  // The Sender the message came in on, where there is one.
  public Object payload;

  public MethodCall(Object method, Object arguments, Object payload) {
    super(method, arguments);
    this.payload = payload;
  }
}
