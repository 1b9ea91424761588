package viewcompat;

public class ViewSupport {
  public static int token;
}
