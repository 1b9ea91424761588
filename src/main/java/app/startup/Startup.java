package app.startup;

public class Startup {
  // Nothing in this library needs one-time setup.
  public static void init() {
  }
}
