// Stand-in for the renamed Compose span-style decoder: reads colours and text units written into a Parcel.
package unnamed;

import android.os.Parcel;

public final class ParcelDecoder {
    public Parcel parcel;

    /** A colour as written: its 64-bit packed value. */
    public long readColor() {
        return parcel.readLong();
    }

    /** A text unit as written: a kind byte (1 sp, 2 em, else unspecified) and a float. */
    public long readTextUnit() {
        byte kind = parcel.readByte();
        float value = parcel.readFloat();
        return kind == 1 || kind == 2 ? TextUnit.pack(kind, value) : TextUnit.UNSPECIFIED;
    }
}
