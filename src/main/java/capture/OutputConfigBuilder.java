package capture;

import android.util.Size;

public interface OutputConfigBuilder {
  Object setTargetResolution(Size size);

  Object setTargetRotation(int rotation);
}
