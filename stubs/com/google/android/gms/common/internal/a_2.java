// Stand-in for Play services' connection client that hands out the service binder (outside code, not available here).
package com.google.android.gms.common.internal;

public interface a_2 {
  Object h();
}
