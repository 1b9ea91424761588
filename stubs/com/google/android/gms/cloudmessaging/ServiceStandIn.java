// Stand-in for Play services' cloud-messaging service binder (outside code, not available here).
package com.google.android.gms.cloudmessaging;

import android.os.IBinder;
import android.os.Parcel;
import app.payload.Payload;
import app.service.ServiceConfig;

public class ServiceStandIn extends android.os.Binder {
  public IBinder callback;
  public ServiceConfig config;
  public Payload payload;
  // Set by a test to have the next calls answer with this exception.
  public RuntimeException failure;

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
    if (code != app.cloudmessaging.Protocol.CODE) {
      return false;
    }
    data.enforceInterface("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
    callback = data.readStrongBinder();
    config = data.readInt() != 0 ? ServiceConfig.CREATOR.createFromParcel(data) : null;
    payload = data.readInt() != 0 ? Payload.CREATOR.createFromParcel(data) : null;
    if (failure != null) {
      reply.writeException(failure);
    } else {
      reply.writeNoException();
    }
    return true;
  }
}
