/*
 * Shows the command tab as a RecyclerView list fed by a command presenter and model, and listens
 * for connectivity broadcasts while attached. onAttach flags AarApp as attached, initialises it
 * with the matched activity and registers a SystemInfoReceiver for CONNECTIVITY_ACTION. onDestroy
 * unregisters that receiver and onDetach clears the flag. onCreateView and onViewCreated build the
 * view, pad it below the status bar and set up the adapter over mCommandData. onActivityCreated
 * requests data, and updateView refills the list and shows a toast when no network type is
 * connected.
 */
package com.huawei.smarthome.content.speaker.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.IDataBean;
import com.huawei.smarthome.content.speaker.mvvm.contract.main.CommandContract;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.main.CommandRecyclerAdapter;
import com.huawei.smarthome.content.speaker.mvvm.model.main.CommandModelImpl;
import com.huawei.smarthome.content.speaker.mvvm.presenter.main.CommandPresenterImpl;
import com.huawei.smarthome.content.speaker.network.SystemInfoReceiver;
import com.huawei.smarthome.content.speaker.rnbridge.NetworkUtil;
import com.huawei.smarthome.content.speaker.rnbridge.ToastUtil;
import com.huawei.smarthome.content.speaker.ui.base.MvpBaseFragment;
import com.huawei.smarthome.content.speaker.utils.CommonLibUtil;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 指令fragment
 *
 */
public class CommandFragment extends MvpBaseFragment<CommandContract.AbsCommandPresenter, CommandModelImpl>
        implements CommandContract.CommandView {
    /**
     * Zero padding used for the left, right and bottom edges in adjustViewParams.
     */
    public static final int NO_PADDING = 0;

    public static final String TAG = CommandFragment.class.getSimpleName();

    public static final Object LOCK = new Object();

    public static volatile CommandFragment sInstance;

    public List<IDataBean> mCommandData;

    public RecyclerView mCommandRecyclerView;

    public CommandRecyclerAdapter mCommandRecyclerAdapter;

    /**
     * Receiver created in registerNetworkStateReceiver and kept so the same object can later be
     * unregistered.
     */
    public SystemInfoReceiver mReceiver;

    public View mRootView;

    /**
     * 调整视图参数
     *
     * @param rootView 布局
     * @param context 上下文
     * @param isLandscape 是否横屏
     */
    public static void adjustViewParams(View rootView, Context context, boolean isLandscape) {
        // A null root view leaves nothing to pad.
        if (rootView == null) {
            return;
        }
        // Only the top gets padding, equal to the status bar height for the given context, so
        // content starts below the status bar; the isLandscape argument does not change the
        // result.
        rootView.setPadding(NO_PADDING, CommonLibUtil.getStatusBarHeight(context), NO_PADDING, NO_PADDING);
    }

    /**
     * 获取CommandFragment对象
     *
     * @return CommandFragment对象
     */
    public static CommandFragment getInstance() {
        // Same double-checked locking as the other tab fragments: one instance is created under
        // LOCK and then reused.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new CommandFragment();
                }
            }
        }
        return sInstance;
    }

    private void registerNetworkStateReceiver() {
        mReceiver = new SystemInfoReceiver();
        // Listens only for connectivity change broadcasts; getActivity() must return the host
        // activity here, which onAttach provides.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(mReceiver, intentFilter);
    }

    private void unRegisterNetworkStateReceiver() {
        // Returns early when nothing was registered or the activity is gone, since
        // unregisterReceiver throws for a receiver it does not hold.
        if (mReceiver == null) {
            Log.warn(TAG, "unRegisterNetworkStateReceiver mReceiver is null");
            return;
        }
        Activity activity = getActivity();
        if (activity == null) {
            Log.warn(TAG, "unRegisterNetworkStateReceiver activity is null");
            return;
        }
        activity.unregisterReceiver(mReceiver);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Command data is requested once the host activity's creation has finished.
        mPresenter.requestData();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // 标记 Fragment 和 Activity 绑定
        AarApp.setIsAttach(true);
        // AarApp is flagged and initialised before super.onAttach, and the receiver is registered
        // only afterwards.
        AarApp.initWithActivity(CommonLibUtil.getMatchedActivity());
        super.onAttach(context);
        registerNetworkStateReceiver();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View inflateView = inflater.inflate(R.layout.fragment_command, container, false);
        mRootView = inflateView;
        if (mRootView != null) {
            // If the inflated view already has a parent it is removed from it, so the framework
            // can add it to the container without a parent conflict.
            ViewParent parent = mRootView.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup)parent;
                viewGroup.removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy, which runs before onDetach, means getActivity() can still
        // return the activity the receiver was registered on.
        unRegisterNetworkStateReceiver();
    }

    @Override
    public void onDetach() {
        // 标记 Fragment 和 Activity 已解绑
        AarApp.setIsAttach(false);
        // The attach flag is cleared before super.onDetach, in the reverse of onAttach, which sets
        // it before super.onAttach.
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mCommandRecyclerAdapter != null) {
            // The adapter is told the page is paused or resumed so it can follow the fragment's
            // visible state.
            mCommandRecyclerAdapter.setOnResume(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mCommandRecyclerAdapter != null) {
            mCommandRecyclerAdapter.setOnResume(true);
        }
    }

    /**
     * onViewCreated
     *
     * @param view 视图对象
     * @param savedInstanceState 保存的窗口状态，如果在新创建的视图没有前一个状态持续此参数为a null
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mRootView is the view built in onCreateView, so the status-bar padding is applied before
        // the list is set up.
        adjustViewParams(mRootView, getContext(), true);
        mCommandRecyclerView = view.findViewById(R.id.fragment_command_recycler_view);
        mCommandRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mCommandData = new ArrayList<>();
        // The adapter is built over mCommandData, which updateView later clears and refills.
        mCommandRecyclerAdapter = new CommandRecyclerAdapter(getContext(), mCommandData);
        mCommandRecyclerView.setAdapter(mCommandRecyclerAdapter);
    }

    @Override
    public void updateView(List<IDataBean> dataBeans) {
        // Refilled in place so the list reference given to the adapter stays the same; this must
        // run after onViewCreated, while mCommandData is non-null.
        mCommandData.clear();
        mCommandData.addAll(dataBeans);
        mCommandRecyclerAdapter.notifyDataSetChanged();
        // A connected type of -1 is treated as no network: the new list is still shown, then a
        // network-not-available toast appears.
        if (NetworkUtil.getConnectedType() == -1) {
            Log.warn(TAG, "no network");
            ToastUtil.showToast(R.string.network_not_available);
        }
    }

    @Override
    public CommandModelImpl createModel() {
        return new CommandModelImpl();
    }

    @Override
    public CommandContract.AbsCommandPresenter createPresenter() {
        return new CommandPresenterImpl();
    }
}
