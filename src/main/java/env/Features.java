package env;

public class Features {
  // The app switches this; preferThick() reads it at each call.
  public static volatile boolean thick;

  public static boolean preferThick() {
    return thick;
  }
}
