/*
 * Camera identity defined by its id list alone: equals and hashCode use ids and ignore info. getId
 * returns the first id and throws on an empty list.
 */
package device;

import java.util.List;

public class CameraIdentifier {
  public final List ids;
  public final Object info;

  public CameraIdentifier(List ids, Object info) {
    this.ids = ids;
    this.info = info;
  }

  public Object getId() {
    return ids.get(0);
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof CameraIdentifier && ids.equals(((CameraIdentifier) other).ids);
  }

  @Override
  public int hashCode() {
    return ids.hashCode();
  }
}
