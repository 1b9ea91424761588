/*
 * Parcelable that carries a single int, appVersion. writeToParcel writes it and CREATOR reads it
 * back in the same order. Any field added here must be written and read in matching order in both
 * places.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceConfig implements Parcelable {
  public static final Parcelable.Creator<ServiceConfig> CREATOR = new Parcelable.Creator<>() {
    @Override
    public ServiceConfig createFromParcel(Parcel in) {
      ServiceConfig config = new ServiceConfig();
      config.appVersion = in.readInt();
      return config;
    }

    @Override
    public ServiceConfig[] newArray(int size) {
      return new ServiceConfig[size];
    }
  };

  public int appVersion;

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeInt(appVersion);
  }

  @Override
  public int describeContents() {
    // No file descriptors are carried, so no content flags are reported.
    return 0;
  }
}
