/*
 * Pushes a DeviceAddBean and a click listener into the device_add_item_command views through a
 * three-bit dirty field. Each setter stores its value, sets its bit and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and sets the listener on the root
 * row when its bit or the full bit is set. When the bean bit or the full bit is set, it also loads
 * the icon from a URL built from the bean and sets the title text. Only invalidateAll sets bit
 * 0x4.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cafebabe.SharedHelpers;

import com.huawei.smarthome.content.speaker.BR;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.DeviceAddBean;
import com.huawei.smarthome.content.speaker.mvvm.adapter.ImageLoadAdapter;

@SuppressWarnings("unchecked")
public class DeviceAddItemCommandBindingImpl extends DeviceAddItemCommandBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the add image is mapped by id, into slot 3. Slots 0 to 2 hold the root, the icon
        // and the title, so mapBindings receives 4.
        sViewsWithIds.put(R.id.device_add, 3);
    }

    public DeviceAddItemCommandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DeviceAddItemCommandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // Clears the layout tags on the root, the icon and the title once they are mapped.
        this.deviceAddIcon.setTag(null);
        this.deviceAddItemSkill.setTag(null);
        this.deviceItemTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone is enough, because both masks 0x5 and 0x6 in executeBindings
                // include it, so a full pass rebinds both the listener and the bean.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns false for ids other than Device and onItemClickListener, leaving state
            // untouched.
            if (BR.Device == variableId) {
            setDevice((DeviceAddBean) variable);
        }
        else if (BR.onItemClickListener == variableId) {
            setOnItemClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDevice(@Nullable DeviceAddBean Device) {
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.Device);
        super.requestRebind();
    }
    @Override
    public void setOnItemClickListener(@Nullable View.OnClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onItemClickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets setter calls made during this pass set bits for the
            // next one.
            mDirtyFlags = 0;
        }
        String deviceDevName = null;
        DeviceAddBean device = mDevice;
        View.OnClickListener onItemClickListener = mOnItemClickListener;
        String deviceDevOfflineUrl = null;
        String devOffline2Url2Bitmap = null;
        String deviceDefaultUrl = null;

        // Mask 0x5 is the bean bit plus the full bit. For example, after only
        // setOnItemClickListener the flags are 0x2; 0x2 & 0x5 is 0, so the bean fields and the
        // image are left alone.
        if ((dirtyFlags & 0x5L) != 0) {


                // With a null bean all three strings stay null, and concatPair still receives two
                // nulls.
                if (device != null) {
                    // read device.devName
                    deviceDevName = device.getDevName();
                    // read device.devOfflineUrl
                    deviceDevOfflineUrl = device.getDevOfflineUrl();
                    // read device.defaultUrl
                    deviceDefaultUrl = device.getDefaultUrl();
                }


                // read SharedHelpers.concatPair(device.defaultUrl, device.devOfflineUrl)
                devOffline2Url2Bitmap = SharedHelpers.concatPair(deviceDefaultUrl, deviceDevOfflineUrl);
        }
        // Mask 0x6 is the listener bit plus the full bit. A null listener is set as well, which
        // replaces any earlier one.
        if ((dirtyFlags & 0x6L) != 0) {
            this.deviceAddItemSkill.setOnClickListener(onItemClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The icon receives the combined URL, the ic_placeholder drawable and the font12
            // dimension read from the view's resources.
            ImageLoadAdapter.loadImageFromNet(this.deviceAddIcon, devOffline2Url2Bitmap, getDrawableFromResource(deviceAddIcon, R.drawable.ic_placeholder), this.deviceAddIcon.getResources().getDimension(R.dimen.font12));
            TextViewBindingAdapter.setText(this.deviceItemTitle, deviceDevName);
        }
    }
    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 0x4.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Device
        flag 1 (0x2L): onItemClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
