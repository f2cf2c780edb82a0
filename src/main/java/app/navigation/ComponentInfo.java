/*
 * Holds the package, class and prefix of a component as a Parcelable. writeToParcel and CREATOR
 * carry it across a Parcel, and equals and hashCode compare it by value. Those two methods let it
 * serve as a key in hash-based collections.
 */
package app.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * The component an intent names: package and class, with a prefix; read in the order IntentInfo
 * writes them (package, class, prefix).
 */
public class ComponentInfo implements Parcelable {
    public static final Parcelable.Creator<ComponentInfo> CREATOR = new Parcelable.Creator<ComponentInfo>() {
        @Override
        public ComponentInfo createFromParcel(Parcel parcel) {
            String packageName = parcel.readString();
            String className = parcel.readString();
            String prefix = parcel.readString();
            // The Parcel yields package, class, prefix, but the constructor takes prefix first, so
            // the values are reordered here.
            return new ComponentInfo(prefix, packageName, className);
        }

        @Override
        public ComponentInfo[] newArray(int size) {
            return new ComponentInfo[size];
        }
    };

    public String prefix;

    public String packageName;

    public String className;

    public ComponentInfo(String prefix, String packageName, String className) {
        this.prefix = prefix;
        this.packageName = packageName;
        this.className = className;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This write order must match the reads in createFromParcel; reordering either side alone
        // swaps fields on the other end.
        parcel.writeString(packageName);
        parcel.writeString(className);
        parcel.writeString(prefix);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ComponentInfo)) {
            return false;
        }
        ComponentInfo other = (ComponentInfo) obj;
        // Objects.equals treats two null fields as equal, so instances with unset fields still
        // compare as equal.
        return Objects.equals(prefix, other.prefix) && Objects.equals(packageName, other.packageName)
            && Objects.equals(className, other.className);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, so equal instances always share a hash
        // code.
        return Objects.hash(prefix, packageName, className);
    }
}
