/*
 * Shows a column of socket images inside a CustomLinearLayoutEmui next to a separate switch image,
 * and turns taps on a socket into change requests. setSocketNumber must come first, since it
 * bounds which positions setItemSocketState and setSocketFullState accept. Updating a socket
 * reuses the MultiSocketItemView at that position or appends a new one, and spaces every item but
 * the first by 16 dp. It also installs a click listener that passes the position and the opposite
 * of the given state to the SwitchChangeListener, which must be set before any socket is tapped.
 */
package com.huawei.app.devicecontrol.view.device;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cafebabe.AppContextHelper;

import com.huawei.app.devicecontrol.activity.devices.socket.DeviceMultiSocketActivityEmui;
import com.huawei.app.devicecontrol.view.custom.CustomLinearLayoutEmui;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

public class MultiSocketViewEmui extends RelativeLayout {
    public CustomLinearLayoutEmui mSocketContainer;

    public ImageView mSwitchView;

    public int mSocketCount;

    public SwitchChangeListener mSwitchChangeListener;

    public MultiSocketViewEmui(Context context) {
        this(context, null);
    }

    public MultiSocketViewEmui(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiSocketViewEmui(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.view_multisocket_emui, this);
        this.mSocketContainer = (CustomLinearLayoutEmui) view.findViewById(R.id.ll_multisocket_container);
        this.mSwitchView = (ImageView) view.findViewById(R.id.iv_multisocket_switch);
    }

    public void setSwitchOn(boolean isOn) {
        this.mSocketContainer.setSwitchOn(isOn);
    }

    public void setSwitchChangeListener(SwitchChangeListener switchChangeListener) {
        this.mSwitchChangeListener = switchChangeListener;
    }

    /**
     * A null listener is ignored, so any earlier one stays on the switch image.
     */
    public void setSwitchListener(OnClickListener listener) {
        if (listener != null) {
            this.mSwitchView.setOnClickListener(listener);
        }
    }

    public void setSocketNumber(int count) {
        this.mSocketCount = count;
    }

    public void setItemSocketState(int position, boolean isOpen) {
        // Positions at or beyond the socket count are ignored. A missing child is still created
        // through updateSocket, unlike in setSocketFullState.
        if (position < this.mSocketCount) {
            View childView = this.mSocketContainer.getChildAt(position);
            if (childView != null) {
                childView.setSelected(isOpen);
            }
            updateSocket(getContext(), position, isOpen);
        }
    }

    public void setSocketFullState(boolean isSelect) {
        for (int startIndex = 0; startIndex < this.mSocketCount; startIndex++) {
            View childView = this.mSocketContainer.getChildAt(startIndex);
            // Only existing children are updated here, so this loop never adds sockets.
            if (childView != null) {
                childView.setSelected(isSelect);
                updateSocket(getContext(), startIndex, isSelect);
            }
        }
    }

    public final void updateSocket(Context context, final int position, final boolean isSelect) {
        View view = this.mSocketContainer.getChildAt(position);
        // Anything that is not a socket item, including no child at all, leads to a new item added
        // at the end of the container rather than at the given position.
        if (view instanceof MultiSocketItemView) {
            view = (MultiSocketItemView) view;
        } else {
            view = new MultiSocketItemView(context);
            this.mSocketContainer.addView(view);
            view.setSelected(isSelect);
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The first socket keeps its margin. Others get a 16 dp top margin converted to pixels,
        // where unit 1 is dip, and requestLayout makes the change show.
        if (position != 0 && (params instanceof LinearLayout.LayoutParams)) {
            ((LinearLayout.LayoutParams) params).topMargin = ObjectConvertUtil.floatToInt(TypedValue.applyDimension(1, 16.0f, AppContextHelper.getAppContext().getResources().getDisplayMetrics()));
            view.requestLayout();
        }
        // Each call replaces the listener, so the captured state is the one from the latest
        // update.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click requests the opposite of the state captured when the listener was set.
                mSwitchChangeListener.onSwitchChangeListener(position, !isSelect);
            }
        });
    }

    /**
     * Receives the socket position as channel and, from this class, the requested new on state as
     * the second argument.
     */
    public interface SwitchChangeListener {
        void onSwitchChangeListener(int channel, boolean isSuccess);
    }
}
