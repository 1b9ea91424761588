/*
 * Capture use-case types; PREVIEW is the only one defined.
 */
package capture;

public enum CaptureType {
  PREVIEW
}
