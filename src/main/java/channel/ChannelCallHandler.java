/*
 * Handler whose default onMethodCall casts the generic call and result to narrower types and
 * forwards them to handleMethodCall; other types throw.
 */
package channel;

import messaging.CallHandler;

public interface ChannelCallHandler extends CallHandler {
  void handleMethodCall(ChannelCall call, app.platform.CallResult result);

  @Override
  default void onMethodCall(messaging.ChannelCall call, channels.CallResult result) {
    handleMethodCall((ChannelCall) call, (app.platform.CallResult) result);
  }
}
