package callbacks;

import app.dispatch.ChannelAdapter;
import channels.CallResult;
import messaging.CallHandler;
import messaging.ChannelCall;

public class HandlerAdapter implements CallHandler {
  public final Object owner;
  public final int kind;

  public HandlerAdapter(Object owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public void onMethodCall(ChannelCall call, CallResult result) {
    // The caller puts the real handler in the adapter's target; without one the call stays unanswered.
    CallHandler handler = (CallHandler) ((ChannelAdapter) owner).target;
    if (handler != null) {
      handler.onMethodCall(call, result);
    }
  }
}
