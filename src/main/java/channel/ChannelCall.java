/*
 * Method call made of a name and arguments, passed unchanged to the messaging superclass.
 */
package channel;

public class ChannelCall extends messaging.ChannelCall {
  public ChannelCall(Object method, Object arguments) {
    super(method, arguments);
  }
}
