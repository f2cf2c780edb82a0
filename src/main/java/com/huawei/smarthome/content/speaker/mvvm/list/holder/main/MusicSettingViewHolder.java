/*
 * Shows one row of the music settings list and routes taps on it. The constructor looks up the
 * icon, title, subtitle, arrow, red dot and divider views and registers the holder as the row's
 * click listener. updateData copies the bean's icon, texts and flags onto those views. A tap is
 * routed by comparing the row's visible title against localized strings, and each match opens a
 * React Native screen. The first title in that chain also clears its stored red-dot flag and
 * notifies listeners before opening its page.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.holder.main;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cafebabe.EventBus;
import cafebabe.StringUtils2;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.MusicSettingBean;
import com.huawei.smarthome.content.speaker.db.service.DbConfig;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseViewHolder;
import com.huawei.smarthome.content.speaker.rnbridge.rnjump.ReactNativeActivityUtil;
import com.huawei.smarthome.content.speaker.utils.Log;

/**
 * Music Setting Holder
 */
public class MusicSettingViewHolder extends BaseViewHolder<MusicSettingBean> implements View.OnClickListener {
    public static final String TAG = MusicSettingViewHolder.class.getSimpleName();

    public ImageView mIcon;
    public TextView mTitle;
    public TextView mSubTitle;
    public ImageView mArrow;
    public ImageView mRedPot;
    public View mLineView;

    public MusicSettingViewHolder(Context context, View itemView) {
        super(context, itemView);
        initView(itemView);
    }

    /**
     * Routing depends on the displayed text, so if a bean title differs from these string
     * resources, the tap falls through to the warning branch. The view passed in is the tapped row
     * itself, because onClick forwards it.
     */
    private void handleOnItemClick(View itemView) {
        if (itemView == null || mContext == null) {
            Log.info(TAG, "item view is invalid");
            return;
        }
        TextView titleTxt = itemView.findViewById(R.id.titleTextView);
        if (titleTxt == null || TextUtils.isEmpty(titleTxt.getText())) {
            Log.info(TAG, "not found title view");
            return;
        }
        String text = titleTxt.getText().toString();
        // The red dot is cleared before the page opens, and a jumpType extra is passed in the
        // bundle.
        if (TextUtils.equals(text, mContext.getString(R.string.music_set_kugou))) {
            hideKuGouUnbindRedPot(itemView);
            Bundle bundle = StringUtils2.stringBundle("jumpType", "kuGouMusic");
            ReactNativeActivityUtil.startKugouUserProcolPage(mContext, bundle);
        } else if (TextUtils.equals(text, mContext.getString(R.string.music_set_buy_music))) {
            // The remaining titles each open a named React Native scene with no extras.
            ReactNativeActivityUtil.startReactScene(mContext, "ShoppingCart", null);
        } else if (TextUtils.equals(text, mContext.getString(R.string.music_set_music_preference))) {
            ReactNativeActivityUtil.startReactScene(mContext, "MusicPreference", null);
        } else if (TextUtils.equals(text, mContext.getString(R.string.music_set_music_black_list))) {
            ReactNativeActivityUtil.startReactScene(mContext, "MusicBlockHomepage", null);
        } else if (TextUtils.equals(text, mContext.getString(R.string.music_set_age_set))) {
            ReactNativeActivityUtil.startReactScene(mContext, "AgeGroupSettings", null);
        } else {
            Log.warn(TAG, "click text is: ", text);
        }
    }

    /**
     * The stored flag is set to false even when the dot is already hidden. The event is dispatched
     * only when the dot was visible, so repeated taps send nothing further.
     */
    private void hideKuGouUnbindRedPot(View itemView) {
        DbConfig.set("showKuGouRed", false);
        ImageView redPotImage = itemView.findViewById(R.id.redPot);
        if (redPotImage != null && redPotImage.getVisibility() == View.VISIBLE) {
            redPotImage.setVisibility(View.GONE);
            EventBus.dispatch(new EventBus.Event2("update_kugou_bind_info"));
        }
    }

    /**
     * Views are looked up once. A null itemView leaves every view field null and registers no
     * listener.
     */
    private void initView(View itemView) {
        if (itemView == null) {
            return;
        }
        mIcon = itemView.findViewById(R.id.iconImage);
        mTitle = itemView.findViewById(R.id.titleTextView);
        mRedPot = itemView.findViewById(R.id.redPot);
        mSubTitle = itemView.findViewById(R.id.subtitleTextView);
        mArrow = itemView.findViewById(R.id.arrowImage);
        mLineView = itemView.findViewById(R.id.lineView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        handleOnItemClick(v);
    }

    @Override
    public void updateData(MusicSettingBean settingsBean, int position) {
        // A null bean keeps the row's previous content.
        if (settingsBean == null) {
            return;
        }
        mIcon.setImageResource(settingsBean.getResId());
        mTitle.setText(settingsBean.getTitle());
        mSubTitle.setText(settingsBean.getSubTitle());
        mRedPot.setVisibility(settingsBean.isShowRed() ? View.VISIBLE : View.GONE);
        // The arrow uses INVISIBLE so it keeps its space, while the red dot and divider use GONE.
        // The divider shows on every row except one marked as the end.
        mArrow.setVisibility(settingsBean.isShowArrow() ? View.VISIBLE : View.INVISIBLE);
        mLineView.setVisibility(!settingsBean.isIsEnd() ? View.VISIBLE : View.GONE);
    }
}
