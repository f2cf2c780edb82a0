/*
 * Shows one program row of a play list. The constructor adjusts the row's constraints for big-font
 * mode, and init sets the per-list display flags. updateData binds a ProgramInfo and, by play
 * status, switches between an animated status view and a static status icon. The animation
 * resource comes from getAnimatedResId, chosen by play status and the current ColorType.
 * updateData reads mColorType each time it runs, so a colour change shows on the next bind. Row
 * clicks go through onItemClick, which needs a network connection before it calls the listener.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.holder.common;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;

import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.ProgramInfo;
import com.huawei.smarthome.content.speaker.callback.OnItemClickListener;
import com.huawei.smarthome.content.speaker.databinding.ItemPlayListBinding;
import com.huawei.smarthome.content.speaker.mvvm.enums.PlayListType;
import com.huawei.smarthome.content.speaker.mvvm.enums.PlayStatus;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseBindingViewHolder;
import com.huawei.smarthome.content.speaker.rnbridge.NetworkUtil;
import com.huawei.smarthome.content.speaker.rnbridge.ToastUtil;
import com.huawei.smarthome.content.speaker.utils.AutoScreenColumn;
import com.huawei.smarthome.content.speaker.utils.Log;

/**
 * PlayListAdapter的ViewHolder
 */
public class PlayListViewHolder extends BaseBindingViewHolder<ProgramInfo, ItemPlayListBinding> {
    /**
     * 日志标签
     */
    public static final String TAG = "PlayListViewHolder";

    /**
     * 选集类型
     */
    public PlayListType mPlayListType;

    /**
     * 动画显示的颜色
     */
    public ColorType mColorType;

    /**
     * 子项点击监听器
     */
    public OnItemClickListener<ProgramInfo> mOnItemClickListener;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param itemView itemView
     * @param playListType 选集类型
     */
    public PlayListViewHolder(Context context, @NonNull View itemView, PlayListType playListType) {
        // 父类处理itemView，其他构造逻辑交给具体的ViewHolder处理
        super(context, itemView);
        // Stored once and passed to the binding as the view type on every updateData call.
        mPlayListType = playListType;
        // Blue is the default until setAnimatedColorType changes it.
        mColorType = ColorType.BLUE;

        if (AarApp.isBigFont()) {
            float zoneItemWidth = AutoScreenColumn.getInstance().getZoneItemWidth();
            // Only the dimension is divided by 3: with a zone item width of 100 and a dimension of
            // 159, the minimum height is 100 + 53 = 153, then truncated to int.
            int maxHeight = (int) (zoneItemWidth +
                    (mContext.getResources().getDimension(R.dimen.item_height53)) / 3);
            getBinding().itemLayout.setMinHeight(maxHeight);

            // In big-font mode the song-name block is pinned to the top and bottom of the cover
            // image, so it sits vertically centred against the cover.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(getBinding().itemLayout);
            constraintSet.connect(getBinding().itemPlayListLlSongName.getId(), ConstraintSet.TOP,
                    getBinding().itemPlayListImageCover.getId(), ConstraintSet.TOP);
            constraintSet.connect(getBinding().itemPlayListLlSongName.getId(), ConstraintSet.BOTTOM,
                    getBinding().itemPlayListImageCover.getId(), ConstraintSet.BOTTOM);
            constraintSet.applyTo(getBinding().itemLayout);
        } else {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(getBinding().itemLayout);
            // Otherwise only the item layout's end edge is tied to its parent's end.
            constraintSet.connect(getBinding().itemLayout.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID,
                    ConstraintSet.END);
            constraintSet.applyTo(getBinding().itemLayout);
        }
    }

    /**
     * 初始化
     *
     * @param defaultStatus 默认播放状态图标
     * @param isRoundCover 是否圆角封面
     * @param isShowVip 是否显示VIP
     * @param isShowQuality 是否显示画质
     */
    public void init(@DrawableRes int defaultStatus, boolean isRoundCover, boolean isShowVip, boolean isShowQuality) {
        ItemPlayListBinding binding = getBinding();
        binding.itemPlayListImagePlayStatus.setImageResource(defaultStatus);
        binding.setIsRoundCover(isRoundCover);
        binding.setIsBigFont(AarApp.isBigFont());
        binding.setIsShowVip(isShowVip);
        binding.setIsShowQuality(isShowQuality);
        // Pushes the new flags into the views now instead of at the next frame.
        binding.executePendingBindings();
        // 无限循环
        binding.itemPlayListLottiePlayStatus.setRepeatCount(-1);
    }

    /**
     * 设置正在播放的动画的颜色
     *
     * @param color 颜色
     */
    public void setAnimatedColorType(ColorType color) {
        mColorType = color;
    }

    /**
     * 设置子项点击监听器
     *
     * @param onItemClickListener 子项点击监听器
     */
    public void setOnItemClickListener(OnItemClickListener<ProgramInfo> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * 更新数据
     *
     * @param data 需要展示的数据对象
     * @param position 当前数据的所在集合的位置下标
     */
    @Override
    public void updateData(final ProgramInfo data, final int position) {
        if (data == null) {
            Log.warn(TAG, "update data is null");
            return;
        }
        ItemPlayListBinding binding = getBinding();
        binding.setSongInfo(data);
        // The lambda captures this call's data and position, so a recycled holder reports the
        // values from its latest bind.
        binding.setOnItemClickListener(view -> onItemClick(view, data, position));
        binding.setPosition(position);
        binding.setViewType(mPlayListType);
        // Bound values reach the views before the status block below sets visibility and
        // animation.
        binding.executePendingBindings();
        // For statuses other than playing, loading, pause and stop this is -1, but those statuses
        // take the last branch, which never uses it.
        int resId = getAnimatedResId(data.getPlayStatus(), mColorType);
        // Playing and loading both show the animated view with their resource and hide the static
        // icon; pause and stop set the same animation as playing but skip the call to f().
        if (data.getPlayStatus() == PlayStatus.PLAYING) {
            binding.itemPlayListLottiePlayStatus.c();
            binding.itemPlayListLottiePlayStatus.setVisibility(View.VISIBLE);
            binding.itemPlayListLottiePlayStatus.setAnimation(resId);
            binding.itemPlayListLottiePlayStatus.f();
            binding.itemPlayListImagePlayStatus.setVisibility(View.INVISIBLE);
        } else if (data.getPlayStatus() == PlayStatus.LOADING) {
            binding.itemPlayListLottiePlayStatus.c();
            binding.itemPlayListLottiePlayStatus.setVisibility(View.VISIBLE);
            binding.itemPlayListLottiePlayStatus.setAnimation(resId);
            binding.itemPlayListLottiePlayStatus.f();
            binding.itemPlayListImagePlayStatus.setVisibility(View.INVISIBLE);
        } else if (data.getPlayStatus() == PlayStatus.PAUSE || data.getPlayStatus() == PlayStatus.STOP) {
            binding.itemPlayListLottiePlayStatus.c();
            binding.itemPlayListLottiePlayStatus.setVisibility(View.VISIBLE);
            binding.itemPlayListLottiePlayStatus.setAnimation(resId);
            binding.itemPlayListImagePlayStatus.setVisibility(View.INVISIBLE);
        } else {
            // Any other status, null included, hides the animated view and shows the static status
            // icon.
            binding.itemPlayListLottiePlayStatus.clearAnimation();
            binding.itemPlayListLottiePlayStatus.setVisibility(View.INVISIBLE);
            binding.itemPlayListImagePlayStatus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 颜色类型
     */
    public enum ColorType {
        /**
         * 白色
         */
        WHITE,

        /**
         * 蓝色
         */
        BLUE
    }

    /**
     * 获取动画资源
     *
     * @param status 播放状态
     * @param colorType 颜色类型
     * @return int
     */
    private int getAnimatedResId(PlayStatus status, ColorType colorType) {
        // Pause and stop reuse the playing resource, so all three show the same animation; the
        // white colour type picks the white variant.
        int resId = -1;
        if (status == PlayStatus.PLAYING || status == PlayStatus.PAUSE || status == PlayStatus.STOP) {
            resId = colorType == ColorType.WHITE ? R.raw.js_res_json_musicdatawhite : R.raw.js_res_json_musicdata;
        } else if (status == PlayStatus.LOADING) {
            resId = colorType == ColorType.WHITE ? R.raw.js_res_json_loadingwhite : R.raw.js_res_json_loading;
        }
        return resId;
    }

    private void onClickBuyVip(DialogInterface dialog, int which) {
        Log.info(TAG, "onClickBuyVip");
    }

    private void onItemClick(final View view, ProgramInfo info, int position) {
        // A connection type of -1 is treated as no network: a toast is shown and the listener is
        // not called.
        if (NetworkUtil.getConnectedType() == -1) {
            Log.warn(TAG, "no network");
            ToastUtil.showToast(R.string.network_not_available);
            return;
        }
        // With no listener set, a click made while online does nothing.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, info, position);
        }
    }
}
