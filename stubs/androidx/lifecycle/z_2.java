// Stand-in for the lifecycle library's mutable live value (outside code, not available here).
package androidx.lifecycle;

public class z_2 {
  private volatile Object value;

  public void i(Object value) {
    this.value = value;
  }

  public Object d() {
    return value;
  }
}
