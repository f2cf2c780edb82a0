/*
 * Binds a list of central-control hosts to CenterControlBannerCardView holders. Each bind stores
 * the device on the holder and refreshes its name only when it changed. It then starts an
 * asynchronous sub-device query whose callback is given the holder and device.
 */
package com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.centercontrol;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.BackgroundWorker;
import cafebabe.CardTextSizeRunnable;
import cafebabe.CenterControlResultCallback;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.List;

/**
 * 主机banner现实列表适配器
 *
 */
public class CenterControlBannerAdapter extends RecyclerView.Adapter {
    public Context mContext;

    /**
     * Nothing in this class assigns the list; while it is null or empty getItemCount reports 0 and
     * no holders are bound.
     */
    public List<AiLifeDeviceEntity> mSubDeviceList;

    /**
     * 构造函数
     *
     * @param context Context
     */
    public CenterControlBannerAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        if (mSubDeviceList == null || mSubDeviceList.isEmpty()) {
            return 0;
        }
        return mSubDeviceList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CenterControlBannerCardView bannerCardView = (CenterControlBannerCardView) holder;
        if (bannerCardView == null) {
            return;
        }
        // Positions outside the current list skip the bind and leave the holder's previous
        // content.
        if (mSubDeviceList == null || position < 0 || position >= mSubDeviceList.size()) {
            return;
        }
        AiLifeDeviceEntity subDevice = mSubDeviceList.get(position);
        if (subDevice == null) {
            return;
        }
        bannerCardView.mAiLifeDeviceEntity = subDevice;

        // Comparing with the trimmed current text skips rewriting an unchanged name, so the size
        // reset and the posted CardTextSizeRunnable run only when the name differs.
        if (!TextUtils.equals(subDevice.getDeviceName(),
                bannerCardView.mHostNameView.getText().toString().trim())) {
            bannerCardView.mHostNameView.setText(subDevice.getDeviceName());
            // Size goes back to 14 dip so each new name starts from the base size before the
            // posted runnable runs.
            bannerCardView.mHostNameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            bannerCardView.mHostNameView.post(new CardTextSizeRunnable(bannerCardView));
        }

        // Runs on every bind, including a rebind of the same device; the callback is given this
        // holder and the device it was bound to.
        BackgroundWorker.getSubclassDevices(false, subDevice.getDeviceId(),
                new CenterControlResultCallback(bannerCardView, subDevice), 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View bannerCardItem = LayoutInflater.from(mContext).inflate(R.layout.house_center_control_banner_card_item,
                parent, false);
        return new CenterControlBannerCardView(bannerCardItem);
    }
}
