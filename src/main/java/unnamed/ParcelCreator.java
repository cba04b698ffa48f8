package unnamed;

import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.Parcelable;

import com.zallador.talsec_security.security.api.SuspiciousAppInfo;

/**
 * The parcel creators of the app's parcelable classes, one per id: 4 reads a SuspiciousAppInfo in
 * the order writeToParcel writes it (the package, then the name).
 */
@SuppressWarnings("unchecked")
public final class ParcelCreator<T> implements Parcelable.Creator<T> {

    public final int id;

    public ParcelCreator(int id) {
        this.id = id;
    }

    @Override
    public T createFromParcel(Parcel parcel) {
        switch (id) {
            case 4:
                PackageInfo info = parcel.readParcelable(PackageInfo.class.getClassLoader());
                return (T) new SuspiciousAppInfo(info, parcel.readString());
            default:
                throw new IllegalArgumentException("No parcel creator " + id);
        }
    }

    @Override
    public T[] newArray(int size) {
        switch (id) {
            case 4:
                return (T[]) new SuspiciousAppInfo[size];
            default:
                throw new IllegalArgumentException("No parcel creator " + id);
        }
    }
}
