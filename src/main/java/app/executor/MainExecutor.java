/*
 * Executor sub-interface that adds no methods of its own.
 */
package app.executor;

import java.util.concurrent.Executor;

public interface MainExecutor extends Executor {
}
