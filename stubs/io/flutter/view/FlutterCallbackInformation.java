// Stand-in for the Flutter engine's description of a Dart callback (outside code, not available here).
package io.flutter.view;

public class FlutterCallbackInformation {
  public final String callbackName;
  public final String callbackLibraryPath;

  public FlutterCallbackInformation(String callbackName, String callbackLibraryPath) {
    this.callbackName = callbackName;
    this.callbackLibraryPath = callbackLibraryPath;
  }
}
