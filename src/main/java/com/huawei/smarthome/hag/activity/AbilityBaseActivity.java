/*
 * Base activity for the ability pages, which creates an AbilityListManager presenter and shares
 * one long-press popup offering add and/or remove. It recomputes the root layout's left screen
 * offset into AbilityListUtils on focus and configuration changes. It also keeps the cached
 * recent-ability list, capped at 20 and ordered most recent first. On back it may retry a report
 * of the cached my-service list before finishing.
 */
package com.huawei.smarthome.hag.activity;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import cafebabe.StringUtils2;
import cafebabe.AbilityCache;
import cafebabe.AbilityListManager;
import cafebabe.AbilityListUtils;
import cafebabe.Logger2;
import cafebabe.WindowUtils;
import cafebabe.AddAbilityClickListener;
import cafebabe.RemoveAbilityClickListener;
import cafebabe.RefreshMagicBaseRunnable;

import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.hag.bean.AbilityBean;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.operation.R;
import com.huawei.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 当前类为全能力页面基类
 *
 *
 */
public class AbilityBaseActivity extends BaseActivity {
    public static final String TAG = AbilityBaseActivity.class.getSimpleName();

    /**
     * 标题栏
     */
    public HwAppBar appBar;

    /**
     * 标题
     */
    public HwTextView titleTextView;

    /**
     * 内容区域
     */
    public RelativeLayout contentLayout;

    /**
     * 服务Map<String, List<AbilityBean>>
     */
    public Map<String, List<AbilityBean>> serviceMap = new HashMap<>(10);

    /**
     * 全能力rv
     */
    public HwRecyclerView recyclerView;

    /**
     * 主体布局
     */
    public RelativeLayout rootLayout;

    /**
     * 全能力 presenter
     */
    public AbilityListManager presenter;

    public PopupWindow popupWindow;

    public View popupView;

    public AbilityBaseActivity() {
        new ArrayList<>(10);
        new ArrayList<>(10);
    }

    /**
     * 重新计算根布局位置
     *
     * @param activity 页面
     */
    public static void refreshMagicBase(AbilityBaseActivity activity) {
        activity.updateMagicBase();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate; onBackPressed checks it for null because it is unset until
        // this runs.
        presenter = new AbilityListManager(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A null event is not dispatched at all and reports not handled.
        if (ev == null) {
            return false;
        }

        // On a press outside the popup, where the raw touch point is tested against the popup
        // view's global visible rect, the popup is dismissed and the event consumed, so the tap
        // does not also reach views underneath.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isPopupWindowShowing()) {
                Rect rect = new Rect();
                popupView.getGlobalVisibleRect(rect);
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    dismissWindowDialog();
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 弹窗是否正在显示
     *
     * @return 是否正在显示
     */
    public boolean isPopupWindowShowing() {
        // True only when a popup window exists and is currently showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            Logger2.info(true, TAG, "isPopupWindowShowing()");
            return true;
        } else {
            return false;
        }
    }

    /**
     * 长按弹窗Dismiss
     */
    public void dismissWindowDialog() {
        Logger2.info(true, TAG, "dismissWindowDialog()");
        // Nulling the window makes the next dealAbilityLongClick inflate a fresh popup bound to
        // the new ability; a window that exists but is not showing is left as is and reused.
        if (isPopupWindowShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The layout is recomputed first, then the popup is dismissed because its position no
        // longer matches, and the root offset is refreshed again on a pool thread.
        applyMagicLayout();
        dismissWindowDialog();
        // 在线程池中再次计算根布局位置
        ThreadPoolUtil.execute(new RefreshMagicBaseRunnable(this));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Logger2.info(true, TAG, "onWindowFocusChanged isFocus = ", hasFocus);
        if (hasFocus) {
            updateMagicBase();
        }
    }

    /**
     * 获取根布局左边的location
     */
    public final void updateMagicBase() {
        // If the root view is missing or its left edge is at x ≤ 100 px, base and offset are both
        // reset to 0. Otherwise base is the left x and offset is the real screen width minus it,
        // e.g. width 2200 and left 600 give base 600, offset 1600.
        View rootView = findViewById(R.id.services_root);
        if (rootView == null) {
            Logger2.error(true, TAG, "setMagicBase mRootView == null");
            AbilityListUtils.setMagicBase(0);
            AbilityListUtils.setMagicOffsetX(0);
            return;
        }
        int[] location = new int[2];
        rootView.getLocationOnScreen(location);
        if (location[0] <= 100) {
            Logger2.error(true, TAG, "setMagicBase location[0] = ", location[0]);
            AbilityListUtils.setMagicBase(0);
            AbilityListUtils.setMagicOffsetX(0);
        } else {
            Logger2.info(true, TAG, "setMagicBase magicBase = ", location[0]);
            AbilityListUtils.setMagicBase(location[0]);
            int realScreenWidth = WindowUtils.getRealScreenWidth(this);
            int magicOffsetX = realScreenWidth - location[0];
            Logger2.info(true, TAG, "setMagicOffsetX realScreenWidth = ", realScreenWidth, " magicOffsetX = ",
                    magicOffsetX);
            AbilityListUtils.setMagicOffsetX(magicOffsetX);
        }
    }

    /**
     * 重新计算主体区域
     */
    public void applyMagicLayout() {
        // Column count is updated before the root layout width is reapplied through WindowUtils.
        AbilityListUtils.updateColumnCount(this);
        WindowUtils.setWidthWithGap(rootLayout, this, 2, 0);
    }

    @Override
    public void onBackPressed() {
        // The retry report runs only when the presenter's activity is an AbilityGalleryActivity,
        // the cache's retry flag is set and the network is available. It sends the cached
        // "all_service" list of the my-service type, or the list from logAndCreateList when that
        // is absent. finish() runs on every path.
        if (presenter != null) {
            Logger2.info(true, "ii3", "dealBackPressed()");
            if (presenter.activity instanceof AbilityGalleryActivity) {
                if (!AbilityCache.getInstance().isRetryReport) {
                    Logger2.error(true, "ii3", "dealBackPressed() mIsRetryReport = false");
                } else if (!NetworkUtil.isNetworkAvailable(presenter.activity)) {
                    Logger2.error(true, "ii3", "dealBackPressed() !NetworkUtil.isNetworkAvailable");
                } else {
                    List<AbilityBean> myServiceList = AbilityCache.getInstance()
                            .getServiceMap(AbilityCache.CACHE_TYPE_MY_SERVICE).get("all_service");
                    if (myServiceList == null) {
                        myServiceList = StringUtils2.logAndCreateList(true, "ii3",
                                new Object[]{"dealBackPressed() myDatas == null"}, 10);
                    }
                    AbilityCache.getInstance().retryReport(myServiceList);
                }
            }
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissWindowDialog();
    }

    /**
     * 添加某项能力至“最近使用”
     *
     * @param ability 能力对象
     */
    public void addRecentAbility(AbilityBean ability) {
        // A null ability or a missing "all_service" recent list leaves the cache unchanged.
        if (ability == null) {
            return;
        }
        Map<String, List<AbilityBean>> recentServiceMap =
                AbilityCache.getInstance().getServiceMap(AbilityCache.CACHE_TYPE_RECENT);
        List<AbilityBean> recentList = recentServiceMap.get("all_service");
        if (recentList == null) {
            return;
        }

        AbilityBean targetBean = null;
        String abilityId = ability.getAbilityId();
        int size = recentList.size();
        // Matches by abilityId with TextUtils.equals, so two null ids count as equal; only the
        // first match is used.
        for (int index = 0; index < size; index++) {
            AbilityBean innerAbility = recentList.get(index);
            if (innerAbility != null && TextUtils.equals(innerAbility.getAbilityId(), abilityId)) {
                targetBean = innerAbility;
                break;
            }
        }
        // An existing entry is moved to the front with size unchanged. A new one at 20 or more
        // entries first drops the last, so 20 entries stay 20.
        if (targetBean != null) {
            recentList.remove(targetBean);
        } else {
            if (recentList.size() >= 20) {
                recentList.remove(recentList.size() - 1);
            }
        }
        recentList.add(0, ability);
        // Persists the cache after every successful insertion at index 0.
        AbilityListUtils.saveAllService();
    }

    /**
     * 长按弹窗显示
     *
     * @param view       当前view
     * @param popupType  弹窗类型
     * @param abilityBean 点击的Bean
     */
    public void dealAbilityLongClick(View view, int popupType, final AbilityBean abilityBean) {
        Logger2.info(true, TAG, "dealAbilityLongClick popupType = ", popupType);
        if (view == null || abilityBean == null) {
            Logger2.error(true, TAG, "dealAbilityLongClick param error");
            return;
        }

        // Contents and listeners are bound only when the popup is inflated; a reused window keeps
        // the buttons and AbilityBean from its first build.
        if (popupView == null || popupWindow == null) {
            popupView = getLayoutInflater().inflate(R.layout.popup_ability_layout, null);
            // “添加”按钮
            View addView = popupView.findViewById(R.id.hag_pop_add_tv);
            // 添加和移除组件的分割线
            View dividerView = popupView.findViewById(R.id.hag_pop_add_remove_divide);
            // “移除”按钮
            View removeView = popupView.findViewById(R.id.hag_pop_remove_tv);
            // Type 0 shows only remove, type 1 shows add and remove with the divider, and any
            // other value shows only add.
            if (popupType == 0) {
                // 长按“移除”弹窗
                addView.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
                removeView.setVisibility(View.VISIBLE);
                removeView.setOnClickListener(new RemoveAbilityClickListener(this, popupType, abilityBean));
            } else if (popupType == 1) {
                // 长按“添加和移除”弹窗
                addView.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.VISIBLE);
                removeView.setVisibility(View.VISIBLE);
                addView.setOnClickListener(new AddAbilityClickListener(this, abilityBean));
                removeView.setOnClickListener(new RemoveAbilityClickListener(this, popupType, abilityBean));
            } else {
                // 长按“添加”弹窗
                addView.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.GONE);
                removeView.setVisibility(View.GONE);
                addView.setOnClickListener(new AddAbilityClickListener(this, abilityBean));
            }
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(R.style.AbilityPopupAnimation);
        }
        // Position comes from calcPopupLocation and is applied as START|TOP offsets relative to
        // the given view's window.
        int[] location = AbilityListUtils.calcPopupLocation(this, view, popupView);
        popupWindow.showAtLocation(view, Gravity.START | Gravity.TOP, location[0], location[1]);
    }
}
