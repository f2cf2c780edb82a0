/*
 * Shows a screen's empty-state layout or loading layout from a small forward-only state, INIT,
 * INIT_LOAD or NORMAL, plus loading and dataReady flags. Each show method moves the state through
 * advanceState and then calls display. display asks the matching hook, most of them abstract, for
 * a bit mask: bit 1 shows the empty layout and bit 2 shows the progress layout. A network listener
 * registered in the constructor switches the empty text between a retry hint and a
 * network-settings prompt.
 */
package com.huawei.hiscenario;

import android.content.Intent;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.fragment.BgDisplayState;
import com.huawei.hiscenario.ui.fragment.mine.NoNetworkActivity;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwtextview.widget.HwTextView;

/**
 * 場景狀態視圖控制器
 * 管理場景的空狀態、加載狀態和網絡狀態顯示
 */
public abstract class EmptyStateView {

    public final LinearLayout mEmptyLayout;
    public final RelativeLayout progressLayout;
    public final HwTextView emptyTextView;
    public final HwTextView refreshTextView;
    public final HwTextView loadingTextView;
    public ImageButton emptyImage;
    /**
     * Starts at INIT, and advanceState only moves it to a state not declared before the current
     * one.
     */
    public BgDisplayState displayState = BgDisplayState.INIT;
    public boolean loading;
    public boolean dataReady;
    public HwButton networkSetButton;
    /**
     * While true, losing the network still shows the touch-to-retry text; the settings button and
     * no-network tip appear only when this is false.
     */
    public boolean retryTouchEnabled = true;
    public NetworkListenerManager.NetworkStateListener networkListener;

    /**
     * 構造函數 初始化場景狀態視圖
     *
     * @param view 視圖
     */
    public EmptyStateView(View view) {
        // 找到空場景布局
        mEmptyLayout = view.findViewById(R.id.ll_empty_scene);
        // 找到空文本視圖
        emptyTextView = mEmptyLayout.findViewById(R.id.empty_word);
        // 找到刷新文本視圖
        refreshTextView = mEmptyLayout.findViewById(R.id.tv_click_refresh);
        // 找到空圖像按鈕
        emptyImage = mEmptyLayout.findViewById(R.id.empty_image);
        // 找到進度布局
        progressLayout = view.findViewById(R.id.progress_layout);
        // 找到進度文本視圖
        loadingTextView = progressLayout.findViewById(R.id.delete_word);
        // 初始化網絡監聽器
        networkListener = this::onNetworkChanged;
        // 註冊網絡監聽器
        NetworkListenerManager.INSTANCE.registerListener(networkListener);
        onNetworkChanged(NetworkUtils.isNetworkConnected(view.getContext()));
        // 找到網絡設置按鈕
        networkSetButton = mEmptyLayout.findViewById(R.id.button_set_network);
        if (networkSetButton != null) {
            networkSetButton.setOnClickListener(this::openNetworkSettings);
        }
    }

    /**
     * 顯示正常狀態
     *
     * @param dataReady 數據是否準備好
     */
    public void showNormal(boolean dataReady) {
        // 如果狀態可以前進
        if (advanceState(BgDisplayState.NORMAL)) {
            // The flag is stored only when the state change was accepted. A rejected call leaves
            // both the flags and the views unchanged.
            this.dataReady = dataReady;
            // 顯示正常狀態
            display();
        }
    }

    /**
     * 顯示初始化加載狀態
     *
     * @param loading 是否正在加載
     * @param dataReady 數據是否準備好
     */
    public void showInitLoad(boolean loading, boolean dataReady) {
        // 如果狀態可以前進
        if (advanceState(BgDisplayState.INIT_LOAD)) {
            this.loading = loading;
            this.dataReady = dataReady;
            // 顯示初始化加載狀態
            display();
        }
    }

    /**
     * 強制顯示初始化加載狀態
     *
     * @param loading 是否正在加載
     * @param dataReady 數據是否準備好
     */
    public void forceInitLoad(boolean loading, boolean dataReady) {
        // Sets the state directly, skipping advanceState, so it can return to INIT_LOAD from a
        // later state.
        displayState = BgDisplayState.INIT_LOAD;
        this.loading = loading;
        this.dataReady = dataReady;
        // 顯示初始化加載狀態
        display();
    }

    /**
     * 顯示初始狀態
     */
    public void showInit() {
        // 如果狀態可以前進
        if (advanceState(BgDisplayState.INIT)) {
            // 顯示初始狀態
            display();
        }
    }

    /**
     * 顯示加載中狀態
     *
     * @return 進度布局的可見標誌
     */
    public final int showLoading() {
        // 設置加載文本
        loadingTextView.setText(R.string.hiscenario_card_loading);
        // Mask 2 shows only the progress layout.
        return 2;
    }

    /**
     * 是否需要網絡初始化
     *
     * @return 是否需要網絡初始化
     */
    public abstract boolean needsNetworkInit();

    /**
     * 計算初始可見性
     *
     * @return 可見性
     */
    public abstract int computeInitVisibility();

    /**
     * 計算初始加載可見性
     *
     * @return 可見性
     */
    public int computeInitLoadVisibility() {
        // 如果正在加載
        if (loading) {
            return showLoading();
        }
        // 如果數據未準備好
        if (!dataReady) {
            // 如果需要網絡初始化並且網絡尚未初始化
            if (needsNetworkInit() && !HiScenario.INSTANCE.isNetworkInit()) {
                // Keeps showing progress while the network layer has not initialized, instead of
                // reporting a failure too early.
                return showLoading();
            }
            // 顯示加載失敗文本
            return showEmptyText(R.string.hiscenario_card_loading_fail);
        }
        // Mask 0 hides both layouts once data is ready and loading has stopped.
        return 0;
    }

    /**
     * 計算正常狀態可見性
     *
     * @return 可見性
     */
    public abstract int computeLoadedVisibility();

    /**
     * 顯示空狀態文本
     *
     * @param msg 消息
     * @return 可見性
     */
    public int showEmptyText(int msg) {
        // Disabled here, while showEmptyRichText enables it for link taps.
        emptyTextView.setEnabled(false);
        emptyTextView.setText(msg);
        refreshTextView.setVisibility(View.GONE);
        // Mask 1 shows only the empty layout.
        return 1;
    }

    /**
     * 顯示空狀態富文本
     *
     * @param msg 消息
     * @param ss 富文本
     * @return 可見性
     */
    public int showEmptyRichText(int msg, SpannableString ss) {
        emptyTextView.setEnabled(true);
        emptyTextView.setText(msg);
        emptyTextView.append(System.lineSeparator());
        emptyTextView.append(ss);
        // LinkMovementMethod makes clickable spans in the appended text respond to taps.
        emptyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        emptyImage.setBackgroundResource(R.drawable.hiscenario_ic_empty_scene);
        emptyTextView.setOnClickListener((View v) -> ScenarioFragment.jumpToDiscoveryPageInner());
        refreshTextView.setVisibility(View.GONE);
        return 1;
    }

    /**
     * 推進狀態
     *
     * @param newState 新狀態
     * @return 是否成功推進
     */
    public boolean advanceState(BgDisplayState newState) {
        // 如果新狀態可以前進
        if (displayState.compareTo(newState) <= 0) {
            displayState = newState;
            return true;
        }
        return false;
    }

    /**
     * 網絡狀態改變時的回調
     *
     * @param hasNetwork 是否有網絡
     */
    public void onNetworkChanged(boolean hasNetwork) {
        if (networkSetButton != null) {
            // 如果沒有網絡，顯示網絡錯誤圖標和提示文本
            if (!hasNetwork) {
                // The error icon is set whenever the network is lost, even if retry text is then
                // shown. Nothing here resets it when the network returns.
                emptyImage.setBackgroundResource(R.drawable.hiscenario_ic_error_network);
                if (!retryTouchEnabled) {
                    networkSetButton.setVisibility(View.VISIBLE);
                    showEmptyText(R.string.hiscenario_unconnect_network_tip);
                    return;
                }
            }
            // 顯示空狀態文本
            showEmptyText(R.string.hiscenario_try_touch_screen);
            networkSetButton.setVisibility(View.GONE);
        }
    }

    /**
     * 顯示場景空狀態
     */
    public void display() {
        // 位1表示顯示空狀態布局，位2表示顯示進度布局
        int visibility = 0;
        // 根據狀態顯示場景空狀態
        switch (displayState) {
            case INIT:
                visibility = computeInitVisibility();
                break;
            case INIT_LOAD:
                visibility = computeInitLoadVisibility();
                break;
            case NORMAL:
                visibility = computeLoadedVisibility();
                break;
            default:
                break;
        }
        // 設置場景空狀態布局可見性
        mEmptyLayout.setVisibility((visibility & 1) != 0 ? View.VISIBLE : View.GONE);
        // 設置進度布局可見性
        progressLayout.setVisibility((visibility & 2) != 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 打開網絡設置
     *
     * @param view 被點擊的視圖
     */
    public final void openNetworkSettings(View view) {
        // 打開網絡設置
        ActivityLauncher.safeStartActivity(view.getContext(), new Intent(view.getContext(), NoNetworkActivity.class));
    }

    /**
     * 顯示空狀態文本（帶字符串）
     *
     * @param msg 消息
     * @param status 第二行文本的字符串資源
     * @return 可見性
     */
    public int showEmptyTextWithString(int msg, int status) {
        emptyTextView.setEnabled(false);
        // The second line is resolved through the application context, not the view's context.
        String status2 = AppContext.getContext().getString(status);
        emptyTextView.setText(msg);
        emptyTextView.append(System.lineSeparator());
        emptyTextView.append(status2);
        refreshTextView.setVisibility(View.GONE);
        return 1;
    }
}
