/*
 * Option key compared by identity, since it overrides neither equals nor hashCode.
 */
package capture;

public final class Option {
}
