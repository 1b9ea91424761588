/*
 * Executor that posts each task to an Android Handler, so tasks run on that Handler's Looper
 * thread in posting order; execute rejects tasks once posting fails.
 */
package app.executor;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class Dispatcher implements Executor {
  public final Handler handler;

  public Dispatcher(Handler handler) {
    this.handler = handler;
  }

  @Override
  public void execute(Runnable command) {
    // post() returns false once the handler's looper has quit.
    if (!handler.post(command)) {
      throw new RejectedExecutionException(handler + " is shutting down");
    }
  }
}
