/*
 * Base presenter that keeps a strong link to its model but reaches its view only through a weak
 * reference, and routes main-thread messages back to itself. attachModelView must run first: it
 * stores the view and model, creates a handler on the main Looper and lets the model start.
 * Messages reach the subclass's dispatchMessage only while the presenter is still reachable.
 * onDetach drops the view, pending messages and the handler's link to the presenter, then cancels
 * model tasks.
 */
package com.huawei.smarthome.content.speaker.mvvm.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.huawei.smarthome.content.speaker.mvvm.model.IBaseModel;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.lang.ref.WeakReference;

/**
 * 描述：Presenter 基类
 * Description:Presenter base class
 *
 */
public abstract class AbsBasePresenter<IView, IModel extends IBaseModel> implements IBasePresenter {
    public static final String TAG = "AbsBasePresenter";

    /**
     * model接口
     */
    public IModel mModel;

    /**
     * view 接口
     */
    public WeakReference<IView> mViewRef;

    /**
     * 消息分发
     */
    public InnerHandler mHandler;

    /**
     * True only when a view was attached and has been neither garbage collected nor cleared by
     * onDetach.
     */
    private boolean isAttach() {
        return mViewRef != null && mViewRef.get() != null;
    }

    public void attachModelView(IModel model, IView view) {
        Log.info(TAG, "attachModelView");
        this.mViewRef = new WeakReference<>(view);
        this.mModel = model;
        // The handler is bound to the main Looper, so dispatchMessage runs on the main thread
        // whichever thread sends the message.
        this.mHandler = new InnerHandler<>(this);
        if (mModel != null) {
            mModel.onCreateModel();
        }
    }

    /**
     * Returns null before attach and after onDetach; callers must check on each call, because the
     * view can vanish between calls.
     */
    public IView getView() {
        Log.info(TAG, "getView");
        if (isAttach()) {
            return mViewRef.get();
        }
        return null;
    }

    /**
     * 释放资源
     *
     */
    public void onDetach() {
        Log.info(TAG, "onDetach");
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
        if (mHandler != null) {
            // A null token removes every pending callback and message of this handler, so no late
            // result reaches dispatchMessage.
            mHandler.removeCallbacksAndMessages(null);
            // mHandler itself is kept, so messages sent after this still reach handleMessage but
            // are dropped there because the presenter link is gone.
            mHandler.onDetach();
        }
        if (mModel != null) {
            mModel.cancelTasks();
        }
    }

    /**
     * Handler 实现
     *
     */
    public static class InnerHandler<Presenter extends AbsBasePresenter> extends Handler {
        public WeakReference<Presenter> mPresenterRef;

        public InnerHandler(Presenter presenter) {
            super(Looper.getMainLooper());
            mPresenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (mPresenterRef == null) {
                Log.warn(TAG, "presenter ref is null");
                return;
            }
            Presenter presenter = mPresenterRef.get();
            // Only a weak reference is held, so the presenter may already be collected; the
            // message is then discarded.
            if (presenter == null) {
                Log.warn(TAG, "presenter is null");
                return;
            }
            presenter.dispatchMessage(msg);
        }

        /**
         * 释放对 Presenter 的资源
         *
         */
        public void onDetach() {
            if (mPresenterRef != null) {
                mPresenterRef.clear();
                mPresenterRef = null;
            }
        }
    }

    /**
     * dispatch Message, need override
     *
     */
    public abstract void dispatchMessage(Message msg);
}
