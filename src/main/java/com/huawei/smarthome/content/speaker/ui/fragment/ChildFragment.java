/*
 * Shows the children's tab as a vertical RecyclerView list, using the same contract, presenter,
 * model and adapter types as the audio tab but requesting the CHILD data type and column id
 * 301005. onViewCreated creates the list, its backing list and the adapter. onActivityCreated
 * fetches placeholder content and then CHILD data. updateView replaces the list contents and
 * refreshes the adapter. Resume and pause forward the active state to presenter and adapter, with
 * a reload on resume when the presenter asks for one.
 */
package com.huawei.smarthome.content.speaker.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.IDataBean;
import com.huawei.smarthome.content.speaker.mvvm.contract.main.IAudioAndChildContract;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.main.AudioAndChildAdapter;
import com.huawei.smarthome.content.speaker.mvvm.model.main.AudioAndChildModelImpl;
import com.huawei.smarthome.content.speaker.mvvm.presenter.main.AudioAndChildPresenterImpl;
import com.huawei.smarthome.content.speaker.ui.base.MvpBaseFragment;
import com.huawei.smarthome.content.speaker.utils.DensityUtils;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 儿童fragment
 *
 */
public class ChildFragment
        extends MvpBaseFragment<IAudioAndChildContract.AbsAudioAndChildPresenter, AudioAndChildModelImpl>
        implements IAudioAndChildContract.IAudioAndChildView {
    public static final String TAG = ChildFragment.class.getSimpleName();

    /**
     * Lock for the creation step in getInstance; together with the volatile sInstance it lets
     * every thread get one fully built fragment.
     */
    public static final Object LOCK = new Object();

    public static volatile ChildFragment sInstance;

    public AudioAndChildAdapter mAudioAndChildrenAdapter;

    /**
     * Shared by the fragment and each adapter it creates; null until onViewCreated assigns it.
     */
    public List<IDataBean> mDataBeans;

    public RecyclerView mRecyclerView;

    /**
     * tab id 儿童页面id
     */
    public String mTabId = "";

    /**
     * tab name 儿童页面名字
     */
    public String mTabName = "";

    /**
     * 获取对象
     *
     * @return 获取ChildFragment对象
     */
    public static ChildFragment getInstance() {
        // First check skips locking once the fragment exists; the second, under the lock, keeps
        // two racing callers from both creating one.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new ChildFragment();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Placeholder data is requested first, then CHILD data; with no presenter neither request
        // happens.
        if (mPresenter != null) {
            mPresenter.getPlaceholderData();
            mPresenter.requestData(IAudioAndChildContract.RequestDataType.CHILD);
        } else {
            Log.warn(TAG, "onActivityCreated mPresenter is null");
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Example: at fontScale 2.0 on a MateX device with the list already created, all three
        // tests are false and the else branch builds a new adapter; any other case only refreshes
        // the current one.
        if ((mRecyclerView == null) || !(newConfig.fontScale >= 1.75) || !DensityUtils.isMateX()) {
            // mRecyclerView未创建 || 字体大小不为最大 || 不是折叠屏则直接刷新即可
            if (mAudioAndChildrenAdapter != null) {
                mAudioAndChildrenAdapter.notifyDataSetChanged();
            }
        } else {
            Log.info(TAG, "child Fragment onConfigurationChanged new MusicRecyclerAdapter");
            // Rebuilt from the same list, tab id, tab name and column id, so the new adapter shows
            // the same data that updateView keeps refilling.
            mAudioAndChildrenAdapter = new AudioAndChildAdapter(getContext(), mDataBeans, mTabId, mTabName);
            mAudioAndChildrenAdapter.setColumnId("301005");
            mRecyclerView.setAdapter(mAudioAndChildrenAdapter);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_common, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null) {
            // Presenter is marked inactive and the adapter told it is paused; unlike onResume, no
            // data is requested here.
            mPresenter.setIsActive(false);
        } else {
            Log.warn(TAG, "onPause mPresenter is null");
        }
        if (mAudioAndChildrenAdapter != null) {
            mAudioAndChildrenAdapter.setOnResume(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.setIsActive(true);
            // isNeedReloadData is checked only after the presenter is active again, and a reload
            // asks for the CHILD type.
            if (mPresenter.isNeedReloadData()) {
                mPresenter.requestData(IAudioAndChildContract.RequestDataType.CHILD);
            }
        } else {
            Log.warn(TAG, "onResume mPresenter is null");
        }
        if (mAudioAndChildrenAdapter != null) {
            mAudioAndChildrenAdapter.setOnResume(true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Id and name must be assigned before the adapter below, which receives them at
        // construction.
        mTabId = getString(R.string.tab_content_child_id);
        mTabName = "儿童";
        mRecyclerView = view.findViewById(R.id.fragment_common_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mDataBeans = new ArrayList<>();
        mAudioAndChildrenAdapter = new AudioAndChildAdapter(getContext(), mDataBeans, mTabId, mTabName);
        mAudioAndChildrenAdapter.setColumnId("301005");
        mRecyclerView.setAdapter(mAudioAndChildrenAdapter);
    }

    @Override
    public void updateView(List<IDataBean> dataBeans) {
        Log.info(TAG, new StringBuilder("updateView").append(dataBeans.size()).toString());
        // The existing list is cleared and refilled rather than reassigned, keeping the reference
        // the adapter was given; dataBeans must be non-null since its size is logged.
        mDataBeans.clear();
        mDataBeans.addAll(dataBeans);
        mAudioAndChildrenAdapter.notifyDataSetChanged();
    }

    @Override
    public IAudioAndChildContract.AbsAudioAndChildPresenter createPresenter() {
        return new AudioAndChildPresenterImpl();
    }

    @Override
    public AudioAndChildModelImpl createModel() {
        return new AudioAndChildModelImpl();
    }
}
