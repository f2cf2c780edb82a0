/*
 * Shows a vertical list of music content in a RecyclerView and fills it from a presenter.
 * onViewCreated builds the list, the adapter and the mMusicData list the adapter shares. After the
 * activity is created the presenter is asked for placeholder data and then for real data. Results
 * come back through updateView, which replaces the shared list's contents in place. onResume
 * reloads only when the presenter reports a need, and it and onPause set the adapter's resume
 * flag. onConfigurationChanged either rebuilds or refreshes the adapter.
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

import cafebabe.EventBus;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.IDataBean;
import com.huawei.smarthome.content.speaker.mvvm.contract.main.IMusicContract;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.main.MusicRecyclerAdapter;
import com.huawei.smarthome.content.speaker.mvvm.model.main.MusicModelImpl;
import com.huawei.smarthome.content.speaker.mvvm.presenter.main.MusicPresenterImpl;
import com.huawei.smarthome.content.speaker.ui.base.MvpBaseFragment;
import com.huawei.smarthome.content.speaker.utils.DensityUtils;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment showing the music content list
 *
 */
public class MusicFragment extends MvpBaseFragment<IMusicContract.AbsMusicPresenter,
    MusicModelImpl> implements IMusicContract.IMusicView {
    public static final String TAG = MusicFragment.class.getSimpleName();

    /**
     * Marked volatile so a thread reading it after the unlocked check sees a fully built fragment.
     */
    public static volatile MusicFragment sInstance;
    public static final Object LOCK = new Object();

    public List<IDataBean> mMusicData;
    public RecyclerView mMusicRecyclerView;
    public MusicRecyclerAdapter mMusicRecyclerAdapter;

    /**
     * Get MusicFragment instance object
     *
     * @return Instance MusicFragment Object
     */
    public static MusicFragment getInstance() {
        // Double-checked locking: the outer test skips LOCK once an instance exists, and the inner
        // test stops two threads that both passed it from each creating a fragment.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new MusicFragment();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Placeholder data is requested before the real data; with no presenter nothing is
        // requested and the list stays empty.
        if (mPresenter != null) {
            mPresenter.getPlaceholderData();
            mPresenter.requestData();
        } else {
            Log.warn(TAG, "onActivityCreated mPresenter is null");
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Large font scale on a Mate X needs a fresh adapter to re-layout the items
        if (mMusicRecyclerView != null && newConfig.fontScale >= 1.75 && DensityUtils.isMateX()) {
            Log.info(TAG, "music Fragment onConfigurationChanged new MusicRecyclerAdapter");
            // The new adapter wraps the same mMusicData list, so current items survive the
            // rebuild; for example fontScale 2.0 takes this branch, while 1.3 only notifies.
            mMusicRecyclerAdapter = new MusicRecyclerAdapter(getContext(), mMusicData);
            mMusicRecyclerView.setAdapter(mMusicRecyclerAdapter);
        } else if (mMusicRecyclerAdapter != null) {
            Log.info(TAG, "music Fragment onConfigurationChanged");
            mMusicRecyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_common, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.info(TAG, "onPause");
        if (mMusicRecyclerAdapter != null) {
            // Paired with setOnResume(true) in onResume, so the adapter knows whether the fragment
            // is in the foreground.
            mMusicRecyclerAdapter.setOnResume(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.info(TAG, "onResume");
        // The first load already happens in onActivityCreated, so here data is fetched again only
        // when the presenter asks for it.
        if (mPresenter != null && mPresenter.isNeedReloadData()) {
            mPresenter.requestData();
        }
        if (mMusicRecyclerAdapter != null) {
            mMusicRecyclerAdapter.setOnResume(true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMusicRecyclerView = view.findViewById(R.id.fragment_common_recycler_view);
        mMusicRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // This list is shared by reference with the adapter; updateView mutates it rather than
        // replacing it, so the adapter keeps seeing current data.
        mMusicData = new ArrayList<>();
        mMusicRecyclerAdapter = new MusicRecyclerAdapter(getContext(), mMusicData);
        mMusicRecyclerView.setAdapter(mMusicRecyclerAdapter);
        // The second argument is passed through to EventBus unchanged.
        EventBus.register(mEventCall, 2);
    }

    @Override
    public void updateView(@NonNull List<IDataBean> iDataBeans) {
        // Needs onViewCreated to have run, since mMusicData and the adapter are created there; an
        // empty input leaves an empty list on screen.
        mMusicData.clear();
        mMusicData.addAll(iDataBeans);
        mMusicRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public MusicModelImpl createModel() {
        return new MusicModelImpl();
    }

    @Override
    public IMusicContract.AbsMusicPresenter createPresenter() {
        return new MusicPresenterImpl();
    }

    public EventBus.EventListener2 mEventCall = event -> {
        // Events with no object or an empty name are logged and dropped; any other event returns
        // without further action in this listener.
        if (event == null || ObjectUtils.isEmpty(event.name)) {
            Log.warn(TAG, "eventBus catch null action");
            return;
        }
    };
}
