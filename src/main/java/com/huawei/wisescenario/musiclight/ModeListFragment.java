/*
 * Shows the music light modes as a list, or as a two-column grid on screens other than normal. The
 * modes and a lamp count arrive as fragment arguments built by newInstance. The modes are parsed
 * in onCreate, and the adapter is built in onViewCreated. When the lamp count is zero, a mask
 * covers the list and the adapter is made unclickable. Messages sent to the fragment's handler
 * either refresh the adapter or show a network toast.
 */
package com.huawei.wisescenario.musiclight;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.hiscenario.ModeInfosTypeToken;
import com.huawei.hiscenario.ModeListItemDecoration;
import com.huawei.hiscenario.MusicLightView;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ToastUtils;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.ScreenType;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.wisescenario.musiclight.adapter.ModeAdapter;
import com.huawei.wisescenario.musiclight.bean.ModeInfo;

import java.lang.ref.WeakReference;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModeListFragment extends Fragment {
    public static final Logger LOG = LoggerFactory.getLogger(ModeListFragment.class);

    public List<ModeInfo> modeInfos;

    public HwRecyclerView modeRecyclerView;

    public ModeAdapter modeAdapter;

    public MusicLightView listener;

    /**
     * Handed to the adapter so that it can post messages back to this fragment.
     */
    public ModeHandler modeHandler = new ModeHandler(this);

    public ScreenType screenType;

    public View mask;

    /**
     * A static class holding only a weak reference, so pending messages do not keep a destroyed
     * fragment in memory. A cleared reference means the message is logged and dropped.
     */
    public static final class ModeHandler extends Handler {

        public WeakReference<ModeListFragment> reference;

        public ModeHandler(ModeListFragment fragment) {
            reference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            ModeListFragment fragment = reference.get();
            if (fragment == null) {
                LOG.error("The Fragment Attached by current handler was missing.");
                return;
            }
            switch (msg.what) {
                // What 15 refreshes the mode list. What 3613 is ignored. Any other value shows the
                // network-not-ready toast while the fragment is attached.
                case 15:
                    getAdapter(fragment).notifyDataSetChanged();
                    break;
                case 3613:
                    break;
                default:
                    if (fragment.getContext() == null) {
                        break;
                    }
                    ToastUtils.showToast(fragment.getString(R.string.hiscenario_network_not_ready));
                    break;
            }
        }
    }

    /**
     * Stores the modes as a JSON string in the arguments; size is the lamp count that decides
     * clickability.
     */
    public static ModeListFragment newInstance(List<ModeInfo> modeInfos, int size) {
        final Bundle bundle = new Bundle();
        bundle.putString("model_infos", GsonUtils.toJson(modeInfos));
        bundle.putInt("light_infos_size", size);
        final ModeListFragment fragment = new ModeListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns null until onViewCreated has built the adapter.
     */
    public static ModeAdapter getAdapter(ModeListFragment modeListFragment) {
        return modeListFragment.modeAdapter;
    }

    public ModeAdapter getModeAdapter() {
        return modeAdapter;
    }

    public HwRecyclerView getModeRecyclerView() {
        return modeRecyclerView;
    }

    public void setListener(MusicLightView listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final AutoScreenColumn autoScreenColumn = new AutoScreenColumn(getContext());
        screenType = autoScreenColumn.getScreenType();
        // requireArguments throws if the fragment was created without arguments.
        Bundle bundle = requireArguments();
        String jsonStr = bundle.getString("model_infos");
        // A missing or empty mode string, or a parse failure, leaves modeInfos null, and the
        // adapter is then built with that null list.
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }
        try {
            modeInfos = GsonUtils.fromJson(jsonStr, new ModeInfosTypeToken(this).getType());
        } catch (ScenarioException e) {
            LOG.error("parse modeInfos failed");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hiscenario_musiclight_fragment_modelist, container,
            false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The adapter is given the listener value at construction, so setListener must be called
        // before the view is created for the adapter to receive it.
        modeAdapter = new ModeAdapter(modeInfos, listener, modeHandler, screenType);
        modeRecyclerView = view.findViewById(R.id.rl_view_light_model);
        mask = view.findViewById(R.id.mask);
        modeRecyclerView.setAdapter(modeAdapter);
        modeRecyclerView.enableOverScroll(false);
        modeRecyclerView.enablePhysicalFling(false);
        if (screenType == ScreenType.SCREEN_NORMAL) {
            modeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
            modeRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
            modeRecyclerView.addItemDecoration(new ModeListItemDecoration(this));
        }
        // Without arguments, neither the mask nor the adapter's clickable flag is changed here.
        Bundle bundle = this.getArguments();
        if(bundle != null){
            int size = bundle.getInt("light_infos_size");
            if(size > 0){
                setClickable(true);
                modeAdapter.setClickable(true);
            }else{
                setClickable(false);
                modeAdapter.setClickable(false);
            }
        }
    }

    /**
     * Needs both the mask and the adapter, which exist only after onViewCreated. Passing false
     * shows the mask over the list.
     */
    public void setClickable(boolean isClickable){
        mask.setVisibility(isClickable ? View.GONE : View.VISIBLE);
        modeAdapter.setClickable(isClickable);
    }
}
