/*
 * Shows the audio tab as a vertical RecyclerView list, driven by a presenter and model from the
 * shared audio-and-child contract. onViewCreated builds the list, an empty backing list and an
 * AudioAndChildAdapter over it. onActivityCreated asks the presenter for placeholder content and
 * then for AUDIO data. updateView, the contract's view callback, refills the backing list and
 * refreshes the adapter. onResume and onPause pass the active state to both presenter and adapter,
 * and a configuration change either refreshes the adapter or swaps in a freshly built one over the
 * same list.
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
 * 有声fragment
 *
 */
public class AudioFragment
        extends MvpBaseFragment<IAudioAndChildContract.AbsAudioAndChildPresenter, AudioAndChildModelImpl>
        implements IAudioAndChildContract.IAudioAndChildView {
    public static final String TAG = AudioFragment.class.getSimpleName();

    /**
     * Lock object that serialises instance creation in getInstance; sInstance is volatile so a
     * thread that sees it non-null also sees the finished object.
     */
    public static final Object LOCK = new Object();

    public static volatile AudioFragment sInstance;

    public AudioAndChildAdapter mAudioAndChildrenAdapter;

    /**
     * Backing list handed to every adapter this fragment builds; it is null until onViewCreated,
     * so updateView may only run after that.
     */
    public List<IDataBean> mDataBeans;

    public RecyclerView mRecyclerView;

    /**
     * tab id有声页面id
     */
    public String mTabId = "";

    /**
     * tab name有声页面名字
     */
    public String mTabName = "";

    /**
     * 获取对象
     *
     * @return 获取AudioFragment对象
     */
    public static AudioFragment getInstance() {
        // Double-checked locking: the outer test avoids the lock once the fragment exists, and the
        // inner test stops two threads that both saw null from each creating one. Later calls
        // return that first instance.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new AudioFragment();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Placeholder content is requested before the real AUDIO request; with no presenter
        // nothing is loaded and only a warning is logged.
        if (mPresenter != null) {
            mPresenter.getPlaceholderData();
            mPresenter.requestData(IAudioAndChildContract.RequestDataType.AUDIO);
        } else {
            Log.warn(TAG, "onActivityCreated mPresenter is null");
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a font scale of at least 1.75 on a MateX device with an existing list rebuilds the
        // adapter. For example, fontScale 1.3 makes the second test true and just refreshes, and
        // so does a null mRecyclerView at any scale.
        if ((mRecyclerView == null) || !(newConfig.fontScale >= 1.75) || !DensityUtils.isMateX()) {
            // mRecyclerView未创建 || 字体大小不为最大 || 不是折叠屏则直接刷新即可
            if (mAudioAndChildrenAdapter != null) {
                mAudioAndChildrenAdapter.notifyDataSetChanged();
            }
        } else {
            Log.info(TAG, "audio Fragment onConfigurationChanged new MusicRecyclerAdapter");
            // The replacement adapter gets the same list, tab id, tab name and column id as in
            // onViewCreated, so only the adapter object changes and updateView still refills that
            // same list.
            mAudioAndChildrenAdapter = new AudioAndChildAdapter(getContext(), mDataBeans, mTabId, mTabName);
            mAudioAndChildrenAdapter.setColumnId("301004");
            mRecyclerView.setAdapter(mAudioAndChildrenAdapter);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_common, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.info(TAG, "onPause");
        if (mPresenter != null) {
            // Presenter and adapter are both told the page is no longer active; a null presenter
            // is only logged and the adapter is still updated.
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
        Log.info(TAG, "onResume");
        if (mPresenter != null) {
            // The presenter is marked active before isNeedReloadData is asked, and a reload
            // requests only the AUDIO type again.
            mPresenter.setIsActive(true);
            if (mPresenter.isNeedReloadData()) {
                mPresenter.requestData(IAudioAndChildContract.RequestDataType.AUDIO);
            }
        } else {
            Log.warn(TAG, "onResume mPresenter is null");
        }
        if (mAudioAndChildrenAdapter != null) {
            mAudioAndChildrenAdapter.setOnResume(true);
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
        // Tab id and name are set before the adapter is built because both go into its
        // constructor.
        mTabId = getString(R.string.tab_content_audio_id);
        mTabName = "有声";
        mRecyclerView = view.findViewById(R.id.fragment_common_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mDataBeans = new ArrayList<>();
        mAudioAndChildrenAdapter = new AudioAndChildAdapter(getContext(), mDataBeans, mTabId, mTabName);
        mAudioAndChildrenAdapter.setColumnId("301004");
        mRecyclerView.setAdapter(mAudioAndChildrenAdapter);
    }

    @Override
    public void updateView(List<IDataBean> dataBeans) {
        Log.info(TAG, new StringBuilder("updateView").append(dataBeans.size()).toString());
        // Cleared and refilled in place rather than replaced, so the list reference given to the
        // adapter stays the same one; dataBeans must be non-null because its size is logged first.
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
