/*
 * Provides the shared setup for the FAQ screens: onCreate picks orientation and theme, inflates
 * the subclass layout from getLayoutResId, creates the main-looper ActivityHandler, then calls the
 * initView, initListener and initData hooks in that order. Server errors that come in through
 * showException are shown on noticeView, which this class never assigns. On destroy, reflection
 * clears references to this activity that the input method manager and two framework singletons
 * may hold, and those singletons may be absent on a platform. Navigation helpers send the toolbar
 * home item and a view-click overload to onBackPressed, and startActivity adds an opening
 * animation.
 */
package com.huawei.smarthome.local.faq;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.InflateException;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import cafebabe.ActivityCleaner;
import cafebabe.AppContext2;
import cafebabe.DeviceLayoutUtils;
import cafebabe.HalfScreenHelper;
import cafebabe.Logger2;
import cafebabe.ObjectHandler;
import cafebabe.WindowUtils;

import com.huawei.smarthome.feedback.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.local.faq.base.constants.FaqConstants;
import com.huawei.smarthome.local.faq.model.FaqApi;
import com.huawei.smarthome.local.faq.widget.FaqNoticeView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

/**
 * FaqBaseActivity Activity
 */
public abstract class FaqBaseActivity extends BaseActivity implements FaqViewCallback {
    /**
     * Log tag for every Logger2 call in this class, including the static resetInputMethodState.
     */
    public static final String TAG = FaqBaseActivity.class.getSimpleName();

    /**
     * notice view
     */
    public FaqNoticeView noticeView;

    /**
     * ActivityHandler
     */
    public ActivityHandler handler;

    /**
     * Returns a fixed pipe-separated region string; the method is public and not final, so
     * subclasses can return their own.
     */
    @Override
    public String getSupportRegion() {
        return "ZH|OVERSEA|FOREIGNCLOUD";
    }

    /**
     * Get Layout View
     *
     * @return int value
     */
    public abstract int getLayoutResId();

    /**
     * 处理服务器返回的错误
     *
     * @param type      错误类型
     * @param errorCode 错误码
     */
    @Override
    public void showException(int type, int errorCode) {
        // This class never assigns noticeView, so until a subclass sets it every reported error is
        // logged and dropped.
        if (noticeView == null) {
            Logger2.warn(false, TAG, new Object[]{"notice view is null"});
            return;
        }

        // errorCode alone picks the notice: 400 shows EMPTY_DATA_ERROR, 406 CONNECT_SERVER_ERROR
        // and 405 INTERNET_ERROR; any other code, e.g. 500, is only logged and the notice view
        // stays as it was.
        if (errorCode == 400) {
            noticeView.showError(FaqConstants.FaqErrorCode.EMPTY_DATA_ERROR);
        } else if (errorCode == 406) {
            noticeView.showError(FaqConstants.FaqErrorCode.CONNECT_SERVER_ERROR);
        } else if (errorCode == 405) {
            noticeView.showError(FaqConstants.FaqErrorCode.INTERNET_ERROR);
        } else {
            Logger2.warn(true, TAG, new Object[]{"errorCode:", Integer.valueOf(errorCode)});
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish, so the cleanup also runs on the inflate-failure path in
        // onCreate, which ends through this override.
        ActivityCleaner.cleanUp(this);
    }

    /**
     * onBackPressed
     *
     * @param imageView view
     */
    public void onBackPressed(View imageView) {
        // Overload for view click handlers: the clicked view is ignored and the standard back
        // handling runs.
        onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Orientation is locked to portrait unless the device is an expanded foldable, where it is
        // left unchanged.
        boolean isUnFold = DeviceLayoutUtils.isFoldExpanded(this);
        if (!isUnFold) {
            AppContext2.safeSetOrientation(this, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        HalfScreenHelper hnTheme = new HalfScreenHelper();
        // The half-screen theme is used only when FaqApi asks for it and the window is a pad in
        // landscape; otherwise the application's theme is set. Either way this runs before
        // super.onCreate and setContentView, because a theme set later does not restyle views that
        // are already inflated.
        if (FaqApi.getInstance().isNeedHalfScreen() && WindowUtils.isPadLandscape(this)) {
            hnTheme.apply(this);
        } else {
            setTheme(getApplicationInfo().theme);
        }
        super.onCreate(savedInstanceState);
        // An InflateException while inflating the layout closes the screen and returns before
        // handler exists and before any init hook runs, so subclasses never work on a half-built
        // view.
        try {
            setContentView(getLayoutResId());
        } catch (InflateException e) {
            Logger2.error(true, TAG, new Object[]{"Error inflating class android.webkit.WebView"});
            finish();
            return;
        }
        // handler exists before any hook runs, and the hooks run in view, listener, data order, so
        // later hooks can use views that initView set up.
        handler = new ActivityHandler(this);
        initView();
        initListener();
        initData();
    }

    /**
     * Activity 消息处理
     */
    public static class ActivityHandler extends ObjectHandler {
        /**
         * ActivityHandler
         *
         * @param activity activity
         */
        public ActivityHandler(FaqBaseActivity activity) {
            // Bound to the main looper, so messages are handled on the UI thread whichever thread
            // sends them.
            super(activity, Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Object object, Message message) {
            FaqBaseActivity activity = (FaqBaseActivity) object;
        }
    }

    @Override
    public void onDestroy() {
        InputMethodManager imm = null;
        // getSystemService returns Object, so the instanceof check guards the cast; if the service
        // is missing or of another type, imm stays null and only the other two clearing steps run.
        if (this.getSystemService(Context.INPUT_METHOD_SERVICE) instanceof InputMethodManager) {
            imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (imm != null) {
            fixInputMethodManagerLeak(imm);
        }
        // All three clearing steps run before super.onDestroy, and each one catches and logs its
        // own reflection failures, so a missing class or field stops neither the other steps nor
        // the teardown.
        fixGestureBoostManagerLeak();
        fixFastgrabConfigReaderLeak();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) item is treated as back and consumed; any other item, and a null item,
        // goes to the base class.
        if (item != null && item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see the newest intent rather than
        // the one that started the activity.
        setIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void setTitle(int titleId) {
        // Resolves the string resource and hands it to the CharSequence overload, so both setTitle
        // forms take the same path.
        setTitle(getString(titleId));
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Has to come directly after super.startActivity to take effect: the new screen enters
        // with animation_open_enter and the current one uses no_animation.
        overridePendingTransition(R.anim.animation_open_enter, R.anim.no_animation);
    }

    /**
     * A null field is ignored. Otherwise setAccessible(true) runs inside
     * AccessController.doPrivileged, and a PrivilegedActionException goes back to the caller,
     * which logs it.
     */
    public static void makeFieldAccessible(final Field field) throws PrivilegedActionException {
        if (field == null) {
            return;
        }
        AccessController.doPrivileged(new PrivilegedExceptionAction<Object>() {
            @Override
            public Object run() {
                field.setAccessible(true);
                return null;
            }
        });
    }

    private void fixInputMethodManagerLeak(InputMethodManager imm) {
        try {
            // Each named field is read from the manager. A View whose context is this activity is
            // set to null, a View of another context stops the scan of the names after it, and
            // null or non-View values are skipped. Example: if mCurRootView holds another
            // activity's view, mServedView and mNextServedView are left as they are.
            String[] viewNames = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
            for (int i = 0; i < viewNames.length; i++) {
                final String viewName = viewNames[i];
                Field field = imm.getClass().getDeclaredField(viewName);
                if (field != null) {
                    if (!field.isAccessible()) {
                        makeFieldAccessible(field);
                    }
                    Object realView = field.get(imm);
                    if (realView != null && (realView instanceof View)) {
                        if (((View) realView).getContext() == this) {
                            // 清除注册在该上下文的引用
                            field.set(imm, null);
                        } else {
                            break;
                        }
                    }
                }
            }
            // 重置状态
            resetInputMethodState(imm);
        } catch (PrivilegedActionException | ExceptionInInitializerError | IllegalAccessException | NoSuchFieldException
            e) {
            // Any of these failures ends the method here, e.g. a NoSuchFieldException for a name
            // the platform lacks, so the names after it and the state reset are skipped.
            Logger2.error(true, TAG, new Object[]{"fixInputMethodManagerLeak exception"});
        }
    }

    /**
     * Looks up the public no-argument resetInTransitionState on the manager's runtime class, makes
     * it accessible in a privileged block and invokes it; any lookup, access or invocation failure
     * is logged with the exception's class name and otherwise ignored.
     */
    public static void resetInputMethodState(InputMethodManager imm) {
        try {
            final Method method = imm.getClass().getMethod("resetInTransitionState");
            AccessController.doPrivileged(new PrivilegedExceptionAction<Object>() {
                @Override
                public Object run() {
                    method.setAccessible(true);
                    return null;
                }
            });
            method.invoke(imm);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException | PrivilegedActionException
            e) {
            Logger2.error(true, TAG, new Object[]{"dealMethod Exception:", e.getClass().getSimpleName()});
        }
    }

    private void fixGestureBoostManagerLeak() {
        try {
            // android.gestureboost.GestureBoostManager
            Class gestureBoostManager = Class.forName("android.gestureboost.GestureBoostManager");
            // The class is loaded by name, so a platform without it ends in a caught
            // ClassNotFoundException. sGestureBoostManager is static, so the class object passed
            // to get is ignored and the singleton itself is returned.
            Field sGestureBoostManagerField = gestureBoostManager.getDeclaredField("sGestureBoostManager");
            makeFieldAccessible(sGestureBoostManagerField);
            //如果为null，当然也就不存在内存泄漏了，不需要处理
            Object sGestureBoostManager = sGestureBoostManagerField.get(gestureBoostManager);
            Field mContextField = gestureBoostManager.getDeclaredField("mContext");
            makeFieldAccessible(mContextField);
            // A null singleton has nothing to clear; otherwise its mContext is set to null only
            // when it points at this activity, and a singleton holding another context is left
            // alone.
            if (mContextField != null && sGestureBoostManager != null) {
                Object mContext = mContextField.get(sGestureBoostManager);
                if (this == mContext) {
                    mContextField.set(sGestureBoostManager, null);
                }
            }
        } catch (ExceptionInInitializerError | PrivilegedActionException | NoSuchFieldException
            | IllegalAccessException | ClassNotFoundException e) {
            Logger2.error(true, TAG, new Object[]{"fixGestureBoostManagerLeak exception"});
        }
    }

    private void fixFastgrabConfigReaderLeak() {
        try {
            // android.rms.iaware.FastgrabConfigReader
            Class configReader = Class.forName("android.rms.iaware.FastgrabConfigReader");
            // Same pattern as the gesture-boost step: the static mFastgrabConfigReader instance is
            // read, and its mContext is set to null only when it is this activity.
            Field configReaderField = configReader.getDeclaredField("mFastgrabConfigReader");
            makeFieldAccessible(configReaderField);
            Object mFastgrabConfigReader = configReaderField.get(configReader);
            Field mContextField = configReader.getDeclaredField("mContext");
            makeFieldAccessible(mContextField);
            if (mContextField != null && mFastgrabConfigReader != null) {
                Object mContext = mContextField.get(mFastgrabConfigReader);
                if (this == mContext) {
                    mContextField.set(mFastgrabConfigReader, null);
                }
            }
        } catch (ExceptionInInitializerError | NoSuchFieldException | PrivilegedActionException
            | IllegalAccessException | ClassNotFoundException e) {
            Logger2.error(true, TAG, new Object[]{"fixFastgrabConfigReaderLeak exception"});
        }
    }

    /**
     * initData
     */
    public abstract void initData();

    /**
     * initListener
     */
    public abstract void initListener();

    /**
     * initView
     */
    public abstract void initView();
}
