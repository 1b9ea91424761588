/*
 * Adapts one keyboard-state method to CallHandler; onMethodCall casts its arguments, so they must
 * be a MethodCall and a MethodResult.
 */
package app.channels;

import app.platform.MethodResult;
import messaging.CallHandler;

public interface MessageHandler extends CallHandler {
  void handleGetKeyboardState(MethodCall methodCall, MethodResult result);

  @Override
  default void onMethodCall(messaging.ChannelCall call, channels.CallResult result) {
    handleGetKeyboardState((MethodCall) call, (MethodResult) result);
  }
}
