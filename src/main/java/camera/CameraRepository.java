/*
 * A CameraListListener under another name; it declares no methods of its own.
 */
package camera;

public interface CameraRepository extends CameraListListener {
}
