/*
 * Shows a grid of club entries and keeps it filled from a local cache and from the network.
 * onCreate sets up the app bar and the grid, shows any list cached under "pictureList", and then
 * either shows the error view or asks ClubDataLoader for fresh data. Results arrive in onResult,
 * which parses them into the pictures list that ClubAdapter also holds, saves the raw JSON back to
 * the cache, and posts to a main-looper handler. The handler refreshes the adapter and switches
 * between the grid and the error view based on whether the list is empty.
 */
package com.huawei.smarthome.mine.club;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import cafebabe.ClubAppBarListener;
import cafebabe.ClubDataLoader;
import cafebabe.ClubItem;
import cafebabe.ClubRetryClickListener;
import cafebabe.ClubSpanSizeLookup;
import cafebabe.JsonUtil;
import cafebabe.Logger;
import cafebabe.WeakHandler;
import cafebabe.WindowUtils;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.homepage.classify.WrapperGridLayoutManager;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import cafebabe.BaseResultCallback;

/**
 * 俱乐部页面
 */
public class ClubActivity extends BaseActivity implements BaseResultCallback {
    public static final String TAG = ClubActivity.class.getSimpleName();

    public Context context;
    public RelativeLayout marginView;
    public HwAppBar appBar;
    public HwRecyclerView recyclerView;
    public WrapperGridLayoutManager layoutManager;
    public ClubAdapter adapter;
    public LinearLayout loadingLayout;
    public LinearLayout errorLayout;
    /**
     * Holds the activity through WeakHandler and runs on the main looper, so UI updates from
     * onResult happen on the UI thread.
     */
    public ClubHandler handler = new ClubHandler(this);

    /**
     * This same list instance is handed to ClubAdapter, so parsePictures changes what the adapter
     * shows once notifyDataSetChanged is called.
     */
    public List<ClubItem> pictures = new ArrayList<>(10);

    /**
     * 无网络时显示错误页面，否则请求俱乐部数据
     *
     * @param activity 俱乐部页面
     */
    public static void requestClubData(ClubActivity activity) {
        // With no network the error view is shown at once; otherwise the loader is started and the
        // answer comes back through onResult.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            activity.showContentOrError(true);
        } else {
            ClubDataLoader.loadClubData(activity);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club);

        context = this;
        marginView = findViewById(R.id.margin_view);
        appBar = findViewById(R.id.club_app_bar);
        appBar.setLeftIconImage(R.drawable.common_appbar_back);
        appBar.setRightIconClickable(false);
        appBar.setTitle(R.string.smarthome_mine_flowerfans_club);
        recyclerView = findViewById(R.id.club_body);
        // The grid has 12 spans, and ClubSpanSizeLookup decides how many of them each item takes.
        layoutManager = new WrapperGridLayoutManager(this, 12);
        layoutManager.setSpanSizeLookup(new ClubSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ClubAdapter(context, pictures);
        recyclerView.setAdapter(adapter);
        // A pool size of 0 for view types 0 and 1 means no recycled holders of those types are
        // kept, so new ones are created as rows scroll in.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
        recyclerView.getRecycledViewPool().setMaxRecycledViews(1, 0);
        loadingLayout = findViewById(R.id.services_loading_layout);
        errorLayout = findViewById(R.id.network_error_layout);
        updatePadding();
        // The cached JSON is shown first, so the grid has content before the network answer
        // arrives.
        String jsonString = DataBaseApi.getInternalStorage("pictureList");
        if (jsonString != null) {
            parsePictures(jsonString);
            adapter.notifyDataSetChanged();
            // An empty cached list shows the error view instead of an empty grid.
            showContentOrError(pictures.size() == 0);
        }
        appBar.setAppBarListener(new ClubAppBarListener(this));
        errorLayout.setOnClickListener(new ClubRetryClickListener(this));
        // The network request is made even when cached content was shown; it follows the same rule
        // as requestClubData.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showContentOrError(true);
        } else {
            ClubDataLoader.loadClubData(this);
        }
    }

    @Override
    public void onResult(int errorCode, String msg, @Nullable Object jsonObject) {
        Logger.info(true, TAG, "errorCode :", errorCode);
        // Only code 0 with a non-null object is parsed and cached. In both branches the handler is
        // triggered, so the view reflects whatever list is held, cached or fresh.
        if (errorCode == 0 && jsonObject != null) {
            parsePictures(jsonObject.toString());
            handler.sendEmptyMessage(0);
            DataBaseApi.setInternalStorage("pictureList", jsonObject.toString());
        } else {
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * 解析消息
     *
     * @param jsonString 消息
     */
    public final void parsePictures(String jsonString) {
        try {
            // The JSON must be an object with a "pictureList" array. If parsing yields null the
            // current list is kept, and a JSONException is only logged, leaving the list
            // unchanged.
            JSONArray jsonArray = new JSONObject(jsonString).getJSONArray("pictureList");
            List<ClubItem> datas = JsonUtil.parseList(jsonArray.toString(), ClubItem.class);
            if (datas != null) {
                pictures.clear();
                pictures.addAll(datas);
            }
        } catch (JSONException e) {
            Logger.error(true, TAG, "get jsObject from db failed.");
        }
    }

    /**
     * Hides the loading view on every call. The error view wins when the flag is true or the
     * network is unavailable, e.g. a non-empty list with no network still shows the error view.
     */
    public final void showContentOrError(boolean isNetFlag) {
        loadingLayout.setVisibility(View.GONE);
        boolean isShowError = isNetFlag || !NetworkUtil.isNetworkAvailable(this);
        if (isShowError) {
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        } else {
            errorLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public final void updatePadding() {
        // The side padding is 18dp on pad devices and 6dp otherwise, converted to pixels and
        // applied equally to start and end.
        int horizontalMargin = (WindowUtils.isPadDevice() ? 18 : 6);
        int paddingStart = WindowUtils.dpToPx((float) horizontalMargin);
        int paddingEnd = paddingStart;
        marginView.setPadding(paddingStart, 0, paddingEnd, 0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Padding is recomputed because window size or device mode may differ after a
        // configuration change.
        updatePadding();
    }

    public static class ClubHandler extends WeakHandler<ClubActivity> {
        public ClubHandler(ClubActivity targetActivity) {
            super(targetActivity, Looper.getMainLooper());
        }

        @Override
        public void handleMessage(ClubActivity targetActivity, Message message) {
            // The activity is null once it is gone, and the message is then dropped.
            if (targetActivity != null) {
                targetActivity.adapter.notifyDataSetChanged();
                targetActivity.showContentOrError(targetActivity.pictures.size() == 0);
            }
        }
    }
}
