/*
 * Shows a fixed skill image card whose picture and target address come from configuration, not
 * from bound data: the constructor builds both URLs once and binds them, and updateData does
 * nothing. A click on the image opens WebViewActivity with the direct address, but only while a
 * network connection is reported.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.holder.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.PlaySkillBean;
import com.huawei.smarthome.content.speaker.databinding.PlaySkillCommandBinding;
import com.huawei.smarthome.content.speaker.domain.DomainKeyEnum;
import com.huawei.smarthome.content.speaker.exception.ServiceException;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseViewHolder;
import com.huawei.smarthome.content.speaker.rnbridge.NetworkUtil;
import com.huawei.smarthome.content.speaker.rnbridge.ToastUtil;
import com.huawei.smarthome.content.speaker.ui.activity.WebViewActivity;
import com.huawei.smarthome.content.speaker.utils.ByteUtils;
import com.huawei.smarthome.content.speaker.utils.DomainManagerUtils;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.codec.MultiLayerCodecSingleton;

public class PlaySkillHolder extends BaseViewHolder<PlaySkillBean> implements View.OnClickListener {
    public static final String TAG = PlaySkillHolder.class.getSimpleName();

    /**
     * Key of the common data entry whose value is decrypted with the static cipher codec to give
     * the base of the direct address.
     */
    public final String mTipsDrcn = "TIPS_DRCN";

    public PlaySkillCommandBinding mBinding = null;

    public String directUrl;

    public PlaySkillHolder(Context context, View itemView) {
        super(context, itemView);
        mBinding = DataBindingUtil.bind(itemView);
        PlaySkillBean bean = new PlaySkillBean();
        String baseUrl = IotHostManager.getInstance().getCloudUrlRootPath();
        // An empty root path is only logged; the picture URL is still built with it.
        if (ObjectUtils.isEmpty(baseUrl)) {
            Log.warn(TAG, "initCardView baseUrl is empty");
        }
        bean.setPictureUrl(new StringBuilder().append(baseUrl).append(DomainManagerUtils
                .getInstance().getDomain(DomainKeyEnum.PICTURE_URL.name())).toString());
        String dir = DomainManagerUtils.getInstance().getCommonData(mTipsDrcn);
        try {
            dir = ByteUtils.getString(MultiLayerCodecSingleton.getInstance().getStaticCipherCodec().decrypt(dir));
        } catch (ServiceException e) {
            Log.error(TAG, "get tips-drcn url error");
        }
        // The direct address is kept in a field because onClick needs it after the constructor
        // returns.
        directUrl = new StringBuilder().append(dir).append(DomainManagerUtils.getInstance()
                .getDomain(DomainKeyEnum.DIRECT_URL.name())).toString();
        bean.setDirectUrl(directUrl);
        mBinding.setSkillUrl(bean);
        // The holder itself is the click listener, passed through the binding.
        mBinding.setOnClickListener(this);
        mBinding.executePendingBindings();
    }

    @Override
    public void updateData(PlaySkillBean bean, int position) {}

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        // A connected type of -1 is treated as no network: a toast is shown and nothing opens.
        if (NetworkUtil.getConnectedType() == -1) {
            Log.warn(TAG, "no network");
            ToastUtil.showToast(R.string.network_not_available);
            return;
        }
        // Only the image view opens the page; clicks from other views are ignored.
        if (view.getId() == R.id.play_skill_image) {
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("DirUrl", directUrl);
            mContext.startActivity(intent);
        }
    }
}
