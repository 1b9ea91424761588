/*
 * Parcelable that carries a Flags record plus one mutable boolean.
 */
package app.payload;

import android.os.Parcel;
import android.os.Parcelable;

public class Payload implements Parcelable {
  public static final Parcelable.Creator<Payload> CREATOR = new Parcelable.Creator<>() {
    @Override
    public Payload createFromParcel(Parcel in) {
      // Reads mirror writeToParcel: three ints, the flag as an int, then value as an int, so
      // changing either side means changing both.
      Flags flags = new Flags(in.readInt(), in.readInt(), in.readInt(), in.readInt() != 0);
      return new Payload(flags, in.readInt() != 0);
    }

    @Override
    public Payload[] newArray(int size) {
      return new Payload[size];
    }
  };

  public final Flags flags;
  public boolean value;

  public Payload(Flags flags, boolean value) {
    this.flags = flags;
    this.value = value;
  }

  @Override
  public void writeToParcel(Parcel out, int parcelFlags) {
    out.writeInt(flags.first);
    out.writeInt(flags.second);
    out.writeInt(flags.third);
    // Booleans travel as ints, 1 or 0, and reading treats any non-zero int as true.
    out.writeInt(flags.set ? 1 : 0);
    out.writeInt(value ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
