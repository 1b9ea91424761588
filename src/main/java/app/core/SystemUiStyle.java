package app.core;

import app.platform.Brightness;

// first..seventh: status bar colour, status icon brightness, status contrast enforced, navigation bar
// colour, navigation icon brightness, navigation divider colour, navigation contrast enforced.
public class SystemUiStyle extends records.DataRecord {
  public SystemUiStyle(Integer statusBarColor, Brightness statusBarIconBrightness, Boolean statusBarContrastEnforced, Integer navigationBarColor, Brightness navigationBarIconBrightness, Integer navigationBarDividerColor, Boolean navigationBarContrastEnforced) {
    super(statusBarColor, statusBarIconBrightness, statusBarContrastEnforced, navigationBarColor, navigationBarIconBrightness, navigationBarDividerColor, navigationBarContrastEnforced);
  }
}
