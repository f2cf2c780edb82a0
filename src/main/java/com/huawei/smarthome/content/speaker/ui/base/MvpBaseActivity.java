/*
 * Base activity for the presenter/model/view split: onCreate asks the subclass for a presenter and
 * a model and attaches both with this activity as the view, and onDestroy detaches the presenter.
 * The IBaseView methods do nothing by default, so subclasses override only the feedback they need.
 */
package com.huawei.smarthome.content.speaker.ui.base;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.huawei.smarthome.content.speaker.mvvm.model.IBaseModel;
import com.huawei.smarthome.content.speaker.mvvm.presenter.AbsBasePresenter;
import com.huawei.smarthome.content.speaker.utils.AutoScreenColumn;
import com.huawei.smarthome.content.speaker.utils.Log;

/**
 * 基础Activity view层
 */
public abstract class MvpBaseActivity<Presenter extends AbsBasePresenter, Model extends IBaseModel>
        extends AppCompatActivity implements IBaseView {
    public static final String TAG = MvpBaseActivity.class.getSimpleName();

    /**
     * presenter对象，逻辑的处理和生命周期托管
     */
    public Presenter mPresenter;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The presenter is created after super.onCreate, so subclasses that call super first can
        // use mPresenter right away.
        mPresenter = createPresenter();
        Model model = createModel();
        // A null model leaves the presenter created but never attached.
        if (mPresenter != null && model != null) {
            mPresenter.attachModelView(model, this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Runs whenever a presenter exists, even if attachModelView was skipped.
            mPresenter.onDetach();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        Log.info(TAG, "onConfigurationChanged...");
        super.onConfigurationChanged(newConfig);
        // Only reached when the activity handles the configuration change itself instead of being
        // recreated.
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
     * No-op default; subclasses that need a toast override it.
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

    @Override
    public void showLoading(String text) {
        // 默认空实现
    }

    @Override
    public void hideLoading() {
        // 默认空实现
    }
}
