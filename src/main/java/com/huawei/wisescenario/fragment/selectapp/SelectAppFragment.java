/*
 * Builds a four-column, non-scrolling grid of apps from AppInfoLoader and shows it through
 * SelectAppAdapter. On view creation it reads a JSON list of capability entries from the
 * arguments, collects their package names plus the keys of packageRemap, and passes those names to
 * AppInfoLoader. Loaded entries whose package is a key in packageRemap are renamed to its value,
 * then all entries are sorted by app name and handed to the adapter. A result delivered to the
 * fragment is passed on as text to the host activity, which is held only while attached.
 */
package com.huawei.wisescenario.fragment.selectapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import cafebabe.SharedHelpers;

import com.google.gson.reflect.TypeToken;
import com.huawei.hiscenario.AppInfoLoader;
import com.huawei.hiscenario.SceneCreateHost;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.SelectAppItemClickListener;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.wisescenario.bean.SystemCapabilityInfo;
import com.huawei.wisescenario.dialog.application.bean.AppInfo;

import java.lang.reflect.Type;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.huawei.hiscenario.common.util.AppContext;

public class SelectAppFragment extends Fragment {
    public final static Logger LOG = LoggerFactory.getLogger(SelectAppFragment.class);
    public View mRootView;
    public HwRecyclerView recyclerView;
    public Context mContext;
    public List<AppInfo> data;
    public List<SystemCapabilityInfo> list;
    /**
     * Static and shared by all instances; keys go into the package list sent to the loader, and
     * values replace matching package names on loaded entries.
     */
    public static HashMap<String, String> packageRemap = new HashMap<>();
    /**
     * Final list reused across calls, so initAppList clears it first.
     */
    public final ArrayList<String> selectedPackages = new ArrayList<>();
    public SceneCreateHost activityCallback;
    public SelectAppAdapter adapter;

    static {
        packageRemap.put("com.android.mediacenter", "com.huawei.music");
        packageRemap.put("com.android.deskclock", "com.huawei.deskclock");
        packageRemap.put("com.example.android.notepad", "com.huawei.notepad");
        packageRemap.put("com.android.calendar", "com.huawei.calendar");
    }

    public void initAppList() {
        // Cleared so a second call, as when the view is created again, does not repeat names.
        selectedPackages.clear();
        mContext = AppContext.getContext();
        Bundle bundle = getArguments();
        // Missing arguments act as an empty bundle, so briefInfo is null and parsing is skipped.
        if (bundle == null) {
            bundle = new Bundle();
        }
        String briefInfo;
        // Any read failure is logged and treated as an empty string, which skips parsing just like
        // a missing key.
        try {
            briefInfo = bundle.getString("select_app_brief");
        } catch (Exception e) {
            SharedHelpers.logError(e, SharedHelpers.newBuilder("getString exception: "), "SafeBundle", true);
            briefInfo = "";
        }
        if (!TextUtils.isEmpty(briefInfo)) {
            // The parameterized type makes Gson build a List whose elements are
            // SystemCapabilityInfo objects.
            Type t = TypeToken.getParameterized(List.class, SystemCapabilityInfo.class).getType();
            try {
                list = GsonUtils.fromJson(briefInfo, t);
                // If a ScenarioException is thrown, the error is logged and any names already
                // added stay in selectedPackages.
                for (SystemCapabilityInfo item : list) {
                    selectedPackages.add(item.getPackageName());
                }
                // Remap keys are added only when the brief was present and parsed; for a brief
                // naming com.huawei.music, the list becomes that name plus the four keys in
                // HashMap order.
                for (Map.Entry<String, String> entry : packageRemap.entrySet()) {
                    selectedPackages.add(entry.getKey());
                }
            } catch (ScenarioException e) {
                LOG.error("Select App parse systemCapabilityInfos failed");
            }
        }
        // Four columns; vertical scrolling is turned off by the manager subclass.
        NoScrollGridLayoutManager manager = new NoScrollGridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(manager);
        // Relies on recyclerView having been set, which onCreateView does before calling this
        // method.
        data = AppInfoLoader.loadAppInfos(selectedPackages, mContext);
        // For example, an entry loaded as com.android.deskclock leaves this loop as
        // com.huawei.deskclock; others are unchanged.
        for (AppInfo app : data) {
            String pkgName = app.getPackageName();
            if (packageRemap.containsKey(pkgName)) {
                app.setPackageName(packageRemap.get(pkgName));
            }
        }
        // Sorts the list in place by app name using the collator for the Chinese locale.
        Collections.sort(data, (data1, data2) -> {
            Comparator<Object> c = Collator.getInstance(Locale.CHINA);
            return c.compare(data1.getAppName(), data2.getAppName());
        });
        adapter = new SelectAppAdapter(data);
        // Set before setAdapter so every cell the adapter creates gets its click handler.
        adapter.setOnItemClickListener(new SelectAppItemClickListener(this));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Wraps the possibly null result intent; content is null when the extra is absent.
        SafeIntent safeIntent = new SafeIntent(data);
        String content = safeIntent.getStringExtra("MessageNoticeContent");
        // activityCallback is non-null only between onAttach and onDetach, and only when the host
        // activity implements SceneCreateHost.
        activityCallback.addEcaData("addActionFragment", content);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // When the host does not implement SceneCreateHost, activityCallback stays null.
        if (getActivity() instanceof SceneCreateHost) {
            activityCallback = (SceneCreateHost) getActivity();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.hiscenario_select_app, container, false);
        recyclerView = mRootView.findViewById(R.id.hiscenario_select_app_recycleView);
        initAppList();
        return mRootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment holds no reference to a detached activity.
        activityCallback = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Grid manager whose canScrollVertically always returns false.
     */
    public static class NoScrollGridLayoutManager extends GridLayoutManager {
        public NoScrollGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        @Override
        public boolean canScrollVertically() {
            return false;
        }
    }
}
