package channels;

import java.util.HashMap;
import java.util.Map;

public class RestorationData {
  public byte[] data;
  public boolean waitForData;
  public boolean dataRequested;
  public boolean dataProvided;
  public CallResult pendingResult;

  public static Object packData(byte[] data) {
    Map<String, Object> packed = new HashMap<>();
    packed.put("enabled", true);
    packed.put("data", data);
    return packed;
  }

  // Takes newly provided data and answers a "get" parked while it was awaited.
  public void provideData(byte[] data) {
    this.data = data;
    dataProvided = true;
    if (pendingResult != null) {
      pendingResult.success(packData(data));
      pendingResult = null;
    }
  }
}
