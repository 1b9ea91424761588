// Stand-in for the lifecycle library's owner type (outside code, not available here).
package androidx.lifecycle;

public class l0_2 {
}
