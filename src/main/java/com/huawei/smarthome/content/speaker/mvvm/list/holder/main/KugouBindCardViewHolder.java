/*
 * Shows or hides a card that invites the user to bind a KuGou account, based on a KugouBindBean
 * and its show flag. updateData stores the bean and binds it. After that, an event-bus listener
 * and the close button both flip the bean's show flag and rebind it. The close button also records
 * a manual hide in KuGouManager. Any later bind-info event then keeps the card hidden. The bind
 * button opens the React Native agreement page.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.holder.main;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cafebabe.EventBus;

import com.huawei.smarthome.content.speaker.bean.KugouBindBean;
import com.huawei.smarthome.content.speaker.databinding.LayoutKugouBindCardBinding;
import com.huawei.smarthome.content.speaker.kugou.manager.KuGouManager;
import com.huawei.smarthome.content.speaker.mvvm.enums.KuGouBindStatus;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseBindingViewHolder;
import com.huawei.smarthome.content.speaker.rnbridge.rnjump.ReactNativeActivityUtil;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;

/**
 * 酷狗绑定卡片
 */
public class KugouBindCardViewHolder extends BaseBindingViewHolder<KugouBindBean, LayoutKugouBindCardBinding> {
    public static final String TAG = "KugouBindCardViewHolder";

    /**
     * Null until updateData runs; until then, hide and show requests do nothing.
     */
    public KugouBindBean mKugouBindBean;

    /**
     * 绑定酷狗的点击事件
     *
     * @param view view
     */
    private void onBindKuGouClick(View view) {
        Log.info(TAG, "onBindKuGouClick");
        // The jumpType value "bindCard" is the only entry passed to the agreement page.
        Bundle bundle = new Bundle();
        bundle.putString("jumpType", "bindCard");
        // 调用RN接口，跳转到协议页
        ReactNativeActivityUtil.startKugouUserProcolPage(mContext, bundle);
    }

    /**
     * 关闭酷狗的按钮点击事件
     *
     * @param view view
     */
    private void onCloseClick(View view) {
        Log.info(TAG, "onCloseClick");
        // 设置主页手动关闭绑定卡片
        KuGouManager.getInstance().setManualHideStatus(true);
        // The manual hide flag is set first, so any later bind-info event also takes the hide
        // branch.
        hideKugouBindCard();
    }

    private void hideKugouBindCard() {
        if (mKugouBindBean != null) {
            mKugouBindBean.setShow(false);
            getBinding().setBindBean(mKugouBindBean);
            getBinding().executePendingBindings();
        }
    }

    private void showKugouBindCard() {
        if (mKugouBindBean != null) {
            mKugouBindBean.setShow(true);
            getBinding().setBindBean(mKugouBindBean);
            getBinding().executePendingBindings();
        }
    }

    /**
     * Any event with a non-empty name is logged. Only "update_kugou_bind_info" changes the card,
     * and other names registered below fall through with no effect.
     */
    public EventBus.EventListener2 mEventCall = (event) -> {
        if (event == null || ObjectUtils.isEmpty(event.name)) {
            Log.warn(TAG, "eventBus catch null action");
            return;
        }
        Log.info(TAG, "update kugou bind status card");
        if (TextUtils.equals(event.name, "update_kugou_bind_info")) {
            KuGouManager kuGouManager = KuGouManager.getInstance();
            // The card is hidden when the account is already bound or the user closed it by hand,
            // and shown in every other case.
            if (kuGouManager.getKuGouBindStatus() == KuGouBindStatus.BIND || kuGouManager.getManualHideStatus()) {
                Log.info(TAG, "kugou status is bind: ", kuGouManager.getManualHideStatus());
                hideKugouBindCard();
            } else {
                showKugouBindCard();
            }
        }
    };

    public KugouBindCardViewHolder(Context context, View view) {
        super(context, view);
        getBinding().setOnCloseClickListener((view1) -> {
            onCloseClick(view1);
        });
        getBinding().setOnBindKugouClickListener((view1) -> {
            onBindKuGouClick(view1);
        });
        // Each holder registers its own listener when it is built, for both event names listed.
        EventBus.register(mEventCall, 2, "update_kugou_bind_info", "MusicColumnJump");
    }

    @Override
    public void updateData(KugouBindBean kugouBindBean, int position) {
        mKugouBindBean = kugouBindBean;
        final LayoutKugouBindCardBinding binding = getBinding();
        binding.setBindBean(kugouBindBean);
        binding.executePendingBindings();
    }
}
