/*
 * Wraps an Intent so it can be written to a Parcel. writeToParcel stores it as field 1 inside an
 * object header, which is the layout that ParcelCreator of kind 0 reads back; CREATOR is that
 * kind-0 creator.
 */
package app.dispatch;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.event.GaidProvider;
import app.parcel.BaseParcelable;

public final class IntentParcel extends BaseParcelable {

    @NonNull
    public static final Parcelable.Creator<IntentParcel> CREATOR =
            new ParcelCreator(0);

    public final Intent intent;

    public IntentParcel(Intent intent) {
        super(0);
        this.intent = intent;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value from beginObject is handed back to endObject. The two calls bracket every
        // field written for this object.
        int header = GaidProvider.beginObject(dest, 20293);
        GaidProvider.writeParcelable(dest, 1, intent, flags);
        GaidProvider.endObject(dest, header);
    }
}
