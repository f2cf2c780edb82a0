/*
 * Drives a step-by-step user guide over an activity. Subclasses fill guideConfigs, and each
 * showNextGuide call shows the config at currentIndex in one shared GuideViewController popup,
 * then moves the index on. attachToActivity must run first so that the popup is built with a real
 * activity, and resume sets the resumed flag that allows display and shows the first step. Once
 * the index passes the end of the list, the guide dismisses itself and reports "continue" with the
 * time since startTime; onStart instead dismisses it and reports "close". The popup gets this
 * object as its guideTracker, and dismissGuide drops the popup and resets the index so the next
 * run starts from step 0.
 */
package cafebabe;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.FragmentActivity;

import com.huawei.smarthome.cust.CustCommUtil;

import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseUserGuide implements StateListener {
    public FragmentActivity activity;
    public GuideViewController guidePopup;
    /**
     * A CopyOnWriteArrayList, so the for-each loop in getGuideConfigIndex walks a snapshot even if
     * another thread changes the list meanwhile.
     */
    public List<GuideConfig> guideConfigs = new CopyOnWriteArrayList();
    /**
     * Index of the next step to show. After a step is shown it points one past that step, so the
     * step on screen is at currentIndex - 1.
     */
    public int currentIndex = 0;
    /**
     * Set to true only in resume. While it is false, showNextGuide shows nothing and leaves
     * currentIndex where it is.
     */
    public boolean resumed;
    /**
     * Set in resume right after the first step is shown. Both the "continue" and "close" reports
     * measure their duration from it.
     */
    public long startTime;
    /**
     * Whether a guide step is on screen, and how many steps have been shown.
     */
    public boolean isShowing;
    public int showCount;

    /**
     * The guide's views are known; subclasses take them in onViewsAttached.
     */
    public void attachGuideViews(View... views) {
        onViewsAttached(views);
    }

    /**
     * The guide is asked for; subclasses build their steps from the views in showGuides, which
     * are shown one by one from resume on.
     */
    public void showGuideViews(View... views) {
        showGuides(views);
    }

    public void onViewsAttached(View... views) {
    }

    public void onViewsDetached(View... views) {
    }

    public void showGuides(View... views) {
    }

    public void hideGuide(View... views) {
    }

    /**
     * Call this before resume: the popup is created here with this activity, and the index is
     * reset so the guide starts at step 0.
     */
    public void attachToActivity(FragmentActivity activity, View... views) {
        this.activity = activity;
        this.currentIndex = 0;
        ensureGuideView();
        attachGuideViews(views);
    }

    public void showGuide(View... views) {
        // When the app was started by a deep link, nothing is shown and only a log line is
        // written.
        if (!ConnectionState.getInstance().isDeepLinkStart()) {
            showGuideViews(views);
        } else {
            AppLogger.info(true, "uk3", "GuideLifeCycle : onUpgrade : "
                    + "deepLink pull up app does not show user guide");
        }
    }

    /**
     * The subclass hooks run before the popup is removed. Setting guidePopup to null makes the
     * next showNextGuide or ensureGuideView build a fresh popup.
     */
    public void dismissGuide() {
        hideGuide();
        onViewsDetached();
        if (this.guidePopup != null) {
            this.guidePopup.removeGuideView();
            this.guidePopup = null;
        }
        this.isShowing = false;
        this.currentIndex = 0;
    }

    /**
     * Lazily creates the popup and hands it this object. Repeated calls keep the existing popup.
     */
    public void ensureGuideView() {
        if (this.guidePopup == null) {
            this.guidePopup = new GuideViewController(this.activity);
            this.guidePopup.guideTracker = this;
        }
    }

    public void showNextGuide() {
        // If the feature is off, or the config list is empty, the call does nothing: it neither
        // shows a step nor dismisses the guide.
        if (!CustCommUtil.isFeatureSupported("userGuide")) {
            Object[] args = new Object[1];
            args[0] = "not support userGuide, so return";
            AppLogger.info(true, "uk3", args);
        } else if (this.guideConfigs.isEmpty()) {
        } else {
            // Example: with 3 configs, successive calls show indexes 0, 1 and 2. The fourth call
            // finds currentIndex 3 >= 3, so it dismisses the guide and reports "continue".
            if (this.currentIndex >= this.guideConfigs.size()) {
                dismissGuide();
                Object[] args = new Object[1];
                args[0] = "BI_USER_GUIDE MineFragment onFinish";
                AppLogger.info(true, "uk3", args);
                AnalyticsReporter.reportNewUserGuide("mine", System.currentTimeMillis() - this.startTime,
                        "continue");
            } else if (this.resumed) {
                // The popup may have been set to null by dismissGuide, so it is rebuilt here just
                // as ensureGuideView would do.
                if (this.guidePopup == null) {
                    this.guidePopup = new GuideViewController(this.activity);
                    this.guidePopup.guideTracker = this;
                }
                GuideConfig config = this.guideConfigs.get(this.currentIndex);
                this.guidePopup.setConfig(config);
                this.guidePopup.showGuideView();
                this.isShowing = true;
                this.showCount++;
                this.currentIndex++;
            }
        }
    }

    public void resume() {
        if (!ConnectionState.getInstance().isDeepLinkStart()) {
            this.resumed = true;
            showNextGuide();
            // startTime is taken after showNextGuide has returned, so the timing starts once the
            // first step is up.
            this.startTime = System.currentTimeMillis();
            Object[] args = new Object[2];
            args[0] = "BI_USER_GUIDE MineFragment startUserGuide: startTime = ";
            args[1] = Long.valueOf(this.startTime);
            AppLogger.info(true, "uk3", args);
            return;
        }
        AppLogger.info(true, "uk3", "GuideLifeCycle : onResume : "
                + "deepLink pull up app does not show user guide");
    }

    /**
     * Points the step on screen at a new target view (its position moved) and redraws it.
     */
    public void updateTarget(View view) {
        // One is subtracted because the index has already moved past the shown step. Before any
        // step is shown, index is -1 and the call is ignored.
        int index = this.currentIndex - 1;
        if (index < 0 || index >= this.guideConfigs.size()) {
            return;
        }
        this.guideConfigs.get(index).targetView = view;
        refreshGuide();
    }

    public void refreshGuide() {
        // Skipped until both the popup and its background view exist. requestLayout re-measures
        // the view and invalidate redraws it with the updated config.
        if (this.guidePopup != null && this.guidePopup.backgroundView != null) {
            this.guidePopup.updateConfigWithNotify();
            this.guidePopup.backgroundView.requestLayout();
            this.guidePopup.backgroundView.invalidate();
        }
    }

    @Override // cafebabe.StateListener
    public void onStop() {
        showNextGuide();
    }

    @Override // cafebabe.StateListener
    public void onStart() {
        dismissGuide();
        Object[] args = new Object[1];
        args[0] = "BI_USER_GUIDE MineFragment onClose";
        AppLogger.debug(true, "uk3", args);
        AnalyticsReporter.reportNewUserGuide("mine", System.currentTimeMillis() - this.startTime,
                "close");
    }

    @Override // cafebabe.StateListener
    public void onRelease() {
    }

    /**
     * Returns false only when the target view is shown in full and every parent is visible;
     * a missing config or view counts as true.
     */
    public boolean isGuideViewVisible(GuideConfig config) {
        View view;
        if (config == null || (view = config.targetView) == null) {
            return true;
        }
        // 0 is View.VISIBLE, so an INVISIBLE or GONE target counts as true.
        if (view.getVisibility() != 0) {
            return true;
        }
        Rect rect = new Rect();
        boolean globalVisibleRect = view.getGlobalVisibleRect(rect);
        int widthFits = 0;
        // The on-screen rectangle is compared with the measured size. Example: a view measured
        // 100px tall with only 60px on screen fails heightFits, so the method returns true.
        boolean heightFits = rect.bottom - rect.top >= view.getMeasuredHeight();
        if (rect.right - rect.left >= view.getMeasuredWidth()) {
            widthFits = 1;
        }
        boolean result = true;
        if (!(globalVisibleRect && heightFits && widthFits != 0)) {
            return true;
        }
        ViewParent parent = view.getParent();
        // Walks up the ancestors. Reaching a parent that is not a ViewGroup, including null, with
        // every ViewGroup on the way visible gives false. The first non-visible ViewGroup stops
        // the walk with true.
        while (true) {
            if (!(parent instanceof ViewGroup)) {
                result = false;
                break;
            }
            ViewGroup viewGroup = (ViewGroup) parent;
            if (viewGroup.getVisibility() != 0) {
                break;
            }
            parent = viewGroup.getParent();
        }
        return result;
    }

    public int getGuideConfigIndex(String key) {
        // An empty key, or a null or empty list, returns -1 without searching.
        if (TextUtils.isEmpty(key) || this.guideConfigs == null || this.guideConfigs.isEmpty()) {
            return -1;
        }
        try {
            // Null entries are skipped. The result is the list position of the first config whose
            // key equals the given key, or -1 if none matches.
            for (GuideConfig config : this.guideConfigs) {
                if (config != null) {
                    if (TextUtils.equals(config.key, key)) {
                        return this.guideConfigs.indexOf(config);
                    }
                }
            }
            return -1;
        } catch (ConcurrentModificationException e) {
            Object[] args = new Object[1];
            args[0] = "getGuideConfigIndex error";
            AppLogger.error(true, "uk3", args);
            return -1;
        }
    }

    public void setGuideConfigField(int index, int value) {
        // Pairs with getGuideConfigIndex: its -1 not-found result is rejected here, as is any
        // index past the end, with only a log line.
        if (index == -1 || index >= this.guideConfigs.size()) {
            Object[] args = new Object[1];
            args[0] = "configIndex is error";
            AppLogger.info(true, "uk3", args);
            return;
        }
        this.guideConfigs.get(index).customValue = value;
    }
}
