/*
 * Immutable pair of a call's method and arguments, both untyped and possibly null.
 */
package messaging;

public class ChannelCall {
  public final Object method;
  public final Object arguments;

  public ChannelCall(Object method, Object arguments) {
    this.method = method;
    this.arguments = arguments;
  }
}
