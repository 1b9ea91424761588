/*
 * Receives one incoming channel call along with an object for answering it.
 */
package messaging;

public interface CallHandler {
  void onMethodCall(ChannelCall call, channels.CallResult result);
}
