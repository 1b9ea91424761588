/*
 * Sub-interface of channels.CallResult that adds no methods.
 */
package app.platform;

public interface CallResult extends channels.CallResult {
}
