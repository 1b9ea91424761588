/*
 * Adds no methods of its own to the interface it extends.
 */
package app.cloudmessaging;

public interface Consumer extends com.google.android.gms.common.internal.a_2 {
}
