/*
 * Settings type with no fields or methods of its own.
 */
package vision;

public class DetectorSettings {
}
