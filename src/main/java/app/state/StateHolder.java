package app.state;

import java.util.HashMap;
import java.util.Map;

public class StateHolder {
  public final Object lock = new Object();
  // One entry per camera; guarded by lock.
  public final Map<Object, StateEntry> entries = new HashMap<>();
}
