// Stand-in for an outside helper that builds a task description (not available here).
package com.it_nomads.fluttersecurestorage.ciphers;

import android.app.ActivityManager;

public class e_2 {
  public static ActivityManager.TaskDescription b(String label, int color) {
    return new ActivityManager.TaskDescription(label, 0, color);
  }
}
