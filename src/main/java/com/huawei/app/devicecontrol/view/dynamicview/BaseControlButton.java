/*
 * Abstract base for device control buttons that are built in code or from XML. Each constructor
 * builds the child view through initLayout, which asks the subclass for its content view and then
 * for its layout adjustments. A button carries a service id, the characteristic infos it controls,
 * an integer type that orders buttons when sorted, and a small flag read from XML. Equality and
 * hashing use only type, small and service id. A click callback is stored here for subclasses to
 * invoke.
 */
package com.huawei.app.devicecontrol.view.dynamicview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import cafebabe.Logger;

import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.smarthome.devicecontrol.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseControlButton extends RelativeLayout implements Comparable {
    public static final String TAG = BaseControlButton.class.getSimpleName();

    public ButtonClickCallback callback;

    public List<CharacteristicInfo> characteristicInfoList;

    public String serviceId;

    public int type;

    public boolean small;

    public BaseControlButton(Context context, String serviceId, CharacteristicInfo info) {
        super(context);
        this.serviceId = serviceId;
        // Wraps the single info in an ArrayList so the list can grow later; a null info gives a
        // one-element list holding null.
        characteristicInfoList = new ArrayList<>(Arrays.asList(info));
        initLayout(context);
    }

    public BaseControlButton(Context context) {
        super(context);
        // Leaves serviceId and characteristicInfoList null; only the content view is built.
        initLayout(context);
    }

    public BaseControlButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With no context, no attributes are read and the content view is not built, so subclass
        // view fields stay null.
        if (context == null) {
            return;
        }
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.smallDeviceBottomControlBtn);
        try {
            small = arr.getBoolean(R.styleable.smallDeviceBottomControlBtn_small, false);
        } catch (UnsupportedOperationException | Resources.NotFoundException exception) {
            Logger.error(true, TAG,
                    new Object[] {"UnsupportedOperationException or NotFoundException"});
        } finally {
            // Recycling in finally returns the TypedArray even when reading the attribute failed;
            // small then keeps its default false.
            arr.recycle();
        }
        initLayout(context);
    }

    public interface ButtonClickCallback {
        void onClick(BaseControlButton baseControlButton);
        void onValueChange(BaseControlButton baseControlButton, String serviceId,
            String characteristicName, Object value);
    }

    /**
     * Runs from the constructors, before subclass constructor bodies and field initializers, so a
     * subclass field assigned in createContentView must have no initializer or it is overwritten.
     * The content view is added wrap-content and horizontally centred, and then updateLayoutParams
     * may replace those params; this order lets subclasses adjust the view they just created.
     */
    public final void initLayout(Context context) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_HORIZONTAL);
        addView(createContentView(context), params);

        updateLayoutParams();
    }

    public int getType() {
        return type;
    }

    public String getServiceId() {
        return serviceId;
    }

    public List<CharacteristicInfo> getCharacteristicInfoList() {
        return characteristicInfoList;
    }

    public ButtonClickCallback getCallback() {
        return callback;
    }

    @Override
    public int compareTo(@NonNull Object o) {
        BaseControlButton obj = (BaseControlButton) o;
        if (type > obj.type) {
            return 1;
        } else if (type < obj.type) {
            return -1;
        } else {
            Logger.warn(false, TAG, new Object[] {"error type"});
            return 0;
        }
    }

    @Override
    public int hashCode() {
        // Example: type 2, small true and serviceId null give 31*2+1 = 63, then 31*63+0 = 1953.
        int result = type;
        // Hashes only the fields that equals compares: type, small and service id.
        result = 31 * result + (small ? 1 : 0);
        result = 31 * result + (serviceId != null ? serviceId.hashCode() : 0);

        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class check means instances of different subclasses never compare equal, even with
        // the same fields.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        if (!(obj instanceof BaseControlButton)) {
            return false;
        }
        BaseControlButton btn = (BaseControlButton) obj;
        if (type != btn.type) {
            return false;
        }
        if (small != btn.small) {
            return false;
        }
        // A null or empty service id makes two distinct instances unequal; only the identity check
        // above can match them.
        if (TextUtils.isEmpty(serviceId)) {
            return false;
        }
        return serviceId.equals(btn.serviceId);
    }

    public void setButtonClickCallback(ButtonClickCallback callback) {
        this.callback = callback;
    }

    public void setType(int type) {
        this.type = type;
    }

    public abstract View createContentView(Context context);

    public abstract void updateLayoutParams();

    public abstract void updateValue(Object obj);
}
