package app.cloudmessaging;

public class Protocol {
  // The service's transaction code for a message call.
  public static final int CODE = 1;
}
