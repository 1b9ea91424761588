/*
 * CallResult sub-interface that MessageChannel implements anonymously for each incoming call.
 */
package app.platform;

public interface MethodResult extends CallResult {
}
