package app.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** The data a client call sends to the service. */
public final class Payload implements Parcelable {
    public final Bundle data;

    public Payload(Bundle data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(data);
    }
}
