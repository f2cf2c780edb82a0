/*
 * Captures the parts of an Intent used for matching (action, categories, flags, component and
 * package) and carries them across a Parcel in a slot-and-marker layout. Instances come from a
 * Parcel, from an Intent, or empty. writeToParcel emits placeholder ints and 1/-1 markers around
 * the optional parts. The Parcel constructor skips the same placeholders and tests the markers in
 * the same order. equals and hashCode use action, package, component and categories but not flags.
 */
package app.navigation;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class IntentInfo implements Parcelable {
    public static final Parcelable.Creator<IntentInfo> CREATOR = new Parcelable.Creator() {
        @Override
        public IntentInfo createFromParcel(Parcel parcel) {
            return new IntentInfo(parcel);
        }

        @Override
        public IntentInfo[] newArray(int size) {
            if (size < 0) {
                return null;
            }
            return new IntentInfo[size];
        }
    };
    public String action;
    public Set<String> categories;
    public ComponentInfo component;
    public int flags = 0;
    public String packageName;

    public IntentInfo() {
    }

    /**
     * Reads in writeToParcel order. A marker other than 1 leaves categories or component null.
     */
    public IntentInfo(Parcel parcel) {
        action = parcel.readString();
        // Skips the placeholder int that is written as -1.
        parcel.readInt();
        categories = null;
        if (parcel.readInt() == 1) {
            String[] array;
            int length = parcel.readInt();
            // A count below zero or above 512000 gives an empty category set instead of an array
            // of that size.
            if (length < 0 || length > 512000) {
                array = new String[0];
            } else {
                array = new String[length];
                for (int i = 0; i < length; i++) {
                    array[i] = parcel.readString();
                }
            }
            // Duplicates in the parcel collapse into one set entry.
            categories = new HashSet(Arrays.asList(array));
        }
        flags = parcel.readInt();
        ComponentInfo componentInfo = null;
        // The component needs both the 1 marker and a non-zero second int before
        // ComponentInfo.CREATOR reads it; otherwise it stays null.
        if (parcel.readInt() == 1) {
            if (parcel.readInt() != 0) {
                componentInfo = ComponentInfo.CREATOR.createFromParcel(parcel);
            }
            component = componentInfo;
        } else {
            component = componentInfo;
        }
        // Skips the placeholder after the component block. Another placeholder follows the package
        // name.
        parcel.readInt();
        packageName = parcel.readString();
        parcel.readInt();
    }

    /**
     * A null intent leaves every field null and flags 0. Categories and component stay null when
     * the intent has none.
     */
    public IntentInfo(Intent intent) {
        if (intent != null) {
            action = intent.getAction();
            flags = intent.getFlags();
            packageName = intent.getPackage();
            if (intent.getCategories() != null) {
                categories = new HashSet(intent.getCategories());
            }
            ComponentName component = intent.getComponent();
            if (component != null) {
                // Copies only the package and class names, with an empty string as the first
                // argument.
                this.component = new ComponentInfo("", component.getPackageName(), component.getClassName());
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int parcelableFlags) {
        parcel.writeString(action);
        // Writes -1 for the placeholder slot, then marker 1 with the categories, or -1 when there
        // are none.
        parcel.writeInt(-1);
        if (categories == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(categories.size());
            for (String category : categories) {
                parcel.writeString(category);
            }
        }
        parcel.writeInt(flags);
        if (component == null) {
            parcel.writeInt(-1);
        } else {
            // Writes the 1 marker and the non-zero int the reader checks, then the component's
            // packageName, className and prefix.
            parcel.writeInt(1);
            parcel.writeInt(1);
            ComponentInfo componentInfo = component;
            parcel.writeString(componentInfo.packageName);
            parcel.writeString(componentInfo.className);
            parcel.writeString(componentInfo.prefix);
        }
        parcel.writeInt(-1);
        parcel.writeString(packageName);
        parcel.writeInt(-1);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof IntentInfo)) {
            return false;
        }
        IntentInfo intentInfo = (IntentInfo) obj;
        if (Objects.equals(action, intentInfo.action) && Objects.equals(packageName, intentInfo.packageName) && Objects.equals(component, intentInfo.component) && Objects.equals(categories, intentInfo.categories)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Sums the hash codes of the same four fields that equals compares and skips nulls, so
        // equal objects share a hash.
        int hash = 0;
        String actionValue = action;
        if (actionValue != null) {
            hash = 0 + actionValue.hashCode();
        }
        ComponentInfo componentInfo = component;
        if (componentInfo != null) {
            hash += componentInfo.hashCode();
        }
        Set<String> categorySet = categories;
        if (categorySet != null) {
            hash += categorySet.hashCode();
        }
        String packageNameValue = packageName;
        return packageNameValue != null ? hash + packageNameValue.hashCode() : hash;
    }
}
