/*
 * Builds objects from a Parcel for two kinds. Kind 0 reads an IntentParcel field by field, and any
 * other kind reads one strong binder and wraps it in a ComicDetailDialogBinder. newArray splits on
 * kind the same way.
 */
package app.dispatch;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.reader.ParcelReader;

/**
 * 根据 kind 反序列化 IntentParcel（kind 为 0）或 ComicDetailDialogBinder
 */
public final class ParcelCreator implements Parcelable.Creator {

    /**
     * 决定创建哪一种对象
     */
    public final int kind;

    public ParcelCreator(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                int end = ParcelReader.readHeader(parcel);
                Intent intent = null;
                // Reads field headers until the end position. The char cast keeps the low 16 bits
                // as the field id, so header 0x00080001 gives id 1 and is read as the Intent. Any
                // other id is skipped, and if id 1 is absent, intent stays null.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        intent = (Intent) ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new IntentParcel(intent);
            // Every kind other than 0 lands here, not just kind 1.
            default:
                IBinder readStrongBinder = parcel.readStrongBinder();
                return new ComicDetailDialogBinder(readStrongBinder);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new IntentParcel[i];
            default:
                return new ComicDetailDialogBinder[i];
        }
    }
}
