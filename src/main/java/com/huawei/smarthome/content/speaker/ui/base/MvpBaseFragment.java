/*
 * Fragment version of MvpBaseActivity: onCreate builds the presenter and model from the subclass
 * factories and attaches them with this fragment as the view, and onDestroy detaches the
 * presenter. Attachment happens in onCreate, before the fragment's view hierarchy has been
 * created. The IBaseView methods default to doing nothing.
 */
package com.huawei.smarthome.content.speaker.ui.base;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.smarthome.content.speaker.mvvm.model.IBaseModel;
import com.huawei.smarthome.content.speaker.mvvm.presenter.AbsBasePresenter;
import com.huawei.smarthome.content.speaker.utils.AutoScreenColumn;
import com.huawei.smarthome.content.speaker.utils.Log;

/**
 * 基础Fragment，继承BaseFragment
 */
public abstract class MvpBaseFragment<Presenter extends AbsBasePresenter, Model extends IBaseModel>
        extends BaseFragment implements IBaseView {
    public static final String TAG = MvpBaseFragment.class.getSimpleName();

    /**
     * presenter对象，逻辑的处理和生命周期托管
     */
    public Presenter mPresenter;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Called after super.onCreate, and before the fragment's view is created.
        mPresenter = createPresenter();
        Model model = createModel();
        if (mPresenter != null && model != null) {
            // Requires both the presenter and the model; if either is null, the presenter is left
            // unattached.
            mPresenter.attachModelView(model, this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Detaches whenever a presenter exists, whether or not it was attached.
            mPresenter.onDetach();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        Log.info(TAG, "onConfigurationChanged...");
        super.onConfigurationChanged(newConfig);
        // Resets the shared AutoScreenColumn instance whenever the host delivers a configuration
        // change to this fragment.
        AutoScreenColumn.getInstance().reset();
    }

    /**
     * 创建Model（用于指定Model层实现）
     *
     * @return Model对象
     */
    @Nullable
    public abstract Model createModel();

    /**
     * 创建Presenter
     *
     * @return Presenter对象
     */
    public abstract Presenter createPresenter();

    /**
     * 展示Toast
     *
     * @param content 展示内容
     */
    @Override
    public void showToast(String content) {
        // 默认空实现
    }

    /**
     * 展示Toast
     *
     * @param content 展示内容
     * @param duration 展示时长（长或短）
     */
    @Override
    public void showToast(String content, int duration) {
        // 默认空实现
    }

    /**
     * 展示Loading视图
     *
     * @param text 文字提示
     */
    @Override
    public void showLoading(String text) {
        // 默认空实现
    }

    /**
     * 隐藏Loading视图
     */
    @Override
    public void hideLoading() {
        // 默认空实现
    }
}
