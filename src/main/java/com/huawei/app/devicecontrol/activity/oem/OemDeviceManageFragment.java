/*
 * Shows one tab's device rows in a vertical recycler list, or an empty layout when there are no
 * rows. setDeviceInfoList replaces the contents of the same list object that was handed to the
 * adapter, then notifies it. The rows can therefore be set before or after the view exists. The
 * selected ids in deviceIds reach the adapter either when the view is created or through setData.
 */
package com.huawei.app.devicecontrol.activity.oem;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.DeviceLayoutUtils;
import cafebabe.AppLogger;

import com.huawei.app.devicecontrol.adapter.OemDeviceManageAdapter;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * oem子设备列表管理
 *
 */
public class OemDeviceManageFragment extends Fragment {
    public static final String TAG = OemDeviceManageFragment.class.getSimpleName();
    private static final int BOUND_COLUMN_NUMBER = 2;

    public Context context;
    public HwRecyclerView recyclerView;
    public OemDeviceManageAdapter adapter;

    public LinearLayout emptyLayout;

    /**
     * Kept as a single instance: it is cleared and refilled, never reassigned, so the adapter
     * built over it sees every update.
     */
    public List<DeviceInfoTable> deviceInfoList = new ArrayList<>(10);

    /**
     * Ids assigned before the view exists are handed to the adapter in onCreateView.
     */
    public List<String> deviceIds = new ArrayList<>(18);

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * A null list is logged and ignored. Before onCreateView runs, the adapter and views are null,
     * so only the data is stored.
     */
    public void setDeviceInfoList(List<DeviceInfoTable> deviceInfoList) {
        if (deviceInfoList == null) {
            AppLogger.warn(true, TAG, new Object[]{"setDeviceInfoList param is null"});
            return;
        }
        // 更新设备列表（这个前面要加上指示tab）
        this.deviceInfoList.clear();
        this.deviceInfoList.addAll(deviceInfoList);
        // 更新adapter，然后由Adapter更新界面
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // 根据列表是否为空切换显示
        updateEmptyState();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the context exists before onCreateView builds the adapter and layout.
        context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (inflater == null) {
            return null;
        }
        View view = inflater.inflate(R.layout.fragment_oem_device_manage, container, false);
        recyclerView = view.findViewById(R.id.oem_device_manage_recycler_view);

        // 准备Adapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OemDeviceManageAdapter(context, deviceInfoList);
        // setData without an adapter may have stored null, so only a non-null id list replaces the
        // adapter's own.
        if (deviceIds != null) {
            adapter.deviceIds = deviceIds;
        }
        recyclerView.setAdapter(adapter);
        DeviceLayoutUtils.setWidthWithGap(recyclerView, context, BOUND_COLUMN_NUMBER, 0);

        emptyLayout = view.findViewById(R.id.oem_device_no_device_added_layout);
        // Applies the empty state now that the views exist. Calls made earlier found null views
        // and changed nothing.
        updateEmptyState();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows each time the fragment resumes. The adapter is assumed to have been
        // created in onCreateView.
        adapter.notifyDataSetChanged();
    }

    /**
     * An empty row list hides the recycler and shows the empty layout; otherwise the two swap.
     * Views that are not yet created are skipped.
     */
    public final void updateEmptyState() {
        if (deviceInfoList.isEmpty()) {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
            if (emptyLayout != null) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }
            if (emptyLayout != null) {
                emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置已选的设备ID
     *
     * @param deviceIds 设备ID列表
     */
    public void setData(List<String> deviceIds) {
        // Once the adapter exists, a null list is ignored and the old ids stay. Before that, the
        // value is stored as given, including null.
        if (adapter != null) {
            if (deviceIds != null) {
                adapter.deviceIds = deviceIds;
                this.deviceIds = deviceIds;
            }
        } else {
            this.deviceIds = deviceIds;
        }
    }
}
