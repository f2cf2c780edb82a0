/*
 * Shows a VIP prompt built on BaseDialog's custom-view support, with a title and two text lines
 * for the music library and sound quality. VipDialogBuilder holds the texts and defaults the two
 * lines to resource strings. build creates the dialog, applies the base builder settings and then
 * copies the texts in.
 */
package com.huawei.smarthome.content.speaker.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.huawei.smarthome.content.speaker.R;

/**
 * Vip弹窗
 */
public class VipDialog extends BaseDialog {
    /**
     * Looked up once in onFindView; the setters below write to them directly.
     */
    public TextView mVipTitleTextView;
    public TextView mMusicLibraryTextView;
    public TextView mMusicQualityTextView;

    private VipDialog(@NonNull Context context) {
        // Used by the builder; passes theme 0 to the two-argument constructor.
        this(context, 0);
    }

    public VipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The custom view must be set before onFindView, which looks up the text views inside it.
        setCustomView(R.layout.layout_dialog_vip_huawei);
        onFindView();
    }

    private void onFindView() {
        View customView = getCustomView();
        mVipTitleTextView = (TextView) customView.findViewById(R.id.layout_dialog_vip_title);
        mMusicLibraryTextView = (TextView) customView.findViewById(R.id.layout_dialog_vip_music_library);
        mMusicQualityTextView = (TextView) customView.findViewById(R.id.layout_dialog_vip_music_quality);
    }

    /**
     * 设置音乐库文本
     *
     * @param musicLibrary 音乐库文本信息
     */
    public void setMusicLibraryText(String musicLibrary) {
        mMusicLibraryTextView.setText(musicLibrary);
    }

    /**
     * 设置音质文本
     *
     * @param musicQuality 音质文本信息
     */
    public void setMusicQualityText(String musicQuality) {
        mMusicQualityTextView.setText(musicQuality);
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        mVipTitleTextView.setText(title);
    }

    /**
     * 设置音乐库文本
     *
     * @param musicLibrary 音乐库文本信息
     */
    public void setMusicLibraryText(@StringRes int musicLibrary) {
        // Resource overloads resolve the string with the dialog's context and delegate to the text
        // setters.
        setMusicLibraryText(getContext().getString(musicLibrary));
    }

    /**
     * 设置音质文本
     *
     * @param musicQuality 音质文本信息
     */
    public void setMusicQualityText(@StringRes int musicQuality) {
        setMusicQualityText(getContext().getString(musicQuality));
    }

    @Override
    public void setTitle(int titleId) {
        mVipTitleTextView.setText(titleId);
    }

    /**
     * VipDialogBuilder
     */
    public static class VipDialogBuilder extends BaseDialogBuilder {
        /**
         * The title has no default, so a title that is never set reaches setTitle as null.
         */
        public String mVipTitleText;
        public String mMusicLibraryText;
        public String mMusicQualityText;

        public VipDialogBuilder(Context context) {
            super(context);
            // The library and quality lines start from resource strings, which the setters
            // replace.
            mMusicLibraryText = context.getResources().getString(R.string.vip_dialog_huawei_vip_music_library);
            mMusicQualityText = context.getResources().getString(R.string.vip_dialog_hauwei_vip_quality);
        }

        public VipDialogBuilder setVipTitleText(String vipTitle) {
            mVipTitleText = vipTitle;
            return this;
        }

        public VipDialogBuilder setMusicLibraryText(String musicLibrary) {
            mMusicLibraryText = musicLibrary;
            return this;
        }

        public VipDialogBuilder setMusicQualityText(String musicQuality) {
            mMusicQualityText = musicQuality;
            return this;
        }

        @Override
        public VipDialog createDialog() {
            return new VipDialog(mContext);
        }

        @Override
        public VipDialog build() {
            VipDialog dialog = new VipDialog(mContext);
            // Base settings are applied first and the texts after them, so the texts are the last
            // values written.
            buildDialog(dialog);
            dialog.setTitle(mVipTitleText);
            dialog.setMusicLibraryText(mMusicLibraryText);
            dialog.setMusicQualityText(mMusicQualityText);
            return dialog;
        }
    }
}
