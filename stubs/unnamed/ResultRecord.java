// Stand-in for androidx ActivityResult: a result code and its data intent, kept in a Bundle.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultRecord implements Parcelable {
    public final int resultCode;
    public final android.content.Intent data;

    public ResultRecord(int resultCode, android.content.Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(resultCode);
        out.writeParcelable(data, flags);
    }
}
