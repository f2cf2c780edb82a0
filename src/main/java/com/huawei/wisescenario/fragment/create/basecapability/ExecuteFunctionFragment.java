/*
 * Presents the system functions a scenario can run: a send-notification item that asks the host
 * activity to switch pages, and a vibration item that starts hidden. When the launching intent
 * carries an "ids" JSON list, the first entry's id drives an asynchronous ability query handled by
 * QueryAbilityCallback. Static accessors expose the vibration item layout and store detailInfo
 * from outside the instance. onDelayTimeResult rewrites the title and duration of the first stored
 * action and returns it as the activity result, so detailInfo must be set before a delay result
 * arrives.
 */
package com.huawei.wisescenario.fragment.create.basecapability;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.reflect.TypeToken;
import com.huawei.hiscenario.FragmentSwitchListener;
import com.huawei.hiscenario.FunctionItemClickListener;
import com.huawei.hiscenario.QueryAbilityCallback;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioModelHolder;
import com.huawei.hiscenario.DelayTimeResultListener;
import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.recyclerview.create.GetAbilityInfoReqBean;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.bean.DelayTimeResultParams;
import com.huawei.wisescenario.bean.SystemCapabilityDetailInfo;
import com.huawei.wisescenario.bean.SystemCapabilityInfo;

import java.lang.reflect.Type;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 执行系统功能的Fragment
 */
public class ExecuteFunctionFragment extends Fragment implements View.OnClickListener, DelayTimeResultListener {
    public static final Logger LOG = LoggerFactory.getLogger(ExecuteFunctionFragment.class);

    public RelativeLayout itemMessageLayout;

    public HwTextView messageNameView;

    public RelativeLayout sharkItemLayout;

    public HwTextView sharkNameView;

    /**
     * Host activity cast in onCreateView; onClick uses it to request the page switch by string
     * tags.
     */
    public FragmentSwitchListener callback;

    /**
     * Written only through setDetailInfo; onDelayTimeResult reads the first action of its
     * instance.
     */
    public SystemCapabilityDetailInfo detailInfo;

    /**
     * 从Intent的ids中解析出的系统能力信息
     */
    public List<SystemCapabilityInfo> capabilityInfos;

    public ExecuteFunctionFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        callback = FindBugs.cast(getActivity());
        // Inflated with a null parent, so the root's XML layout params are not resolved against a
        // container; the framework attaches the returned view itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.hiscenario_fragment_execute_funcation, null);
        itemMessageLayout = view.findViewById(R.id.rl_item_message);
        messageNameView = view.findViewById(R.id.tv_name_message);
        ImageButton mMessageMoreBtn = view.findViewById(R.id.ib_more_message);
        sharkItemLayout = view.findViewById(R.id.rl_item_shark);
        sharkNameView = view.findViewById(R.id.tv_name_shark);
        ImageButton mSharkMoreBtn = view.findViewById(R.id.ib_more_shark);
        messageNameView.setText(R.string.hiscenario_send_notification_message);
        sharkNameView.setText(getResources().getString(R.string.hiscenario_vibration_tip));
        itemMessageLayout.setOnClickListener(this);
        // The vibration item starts hidden; only code holding the layout, for example through
        // getSharkItemLayout, can show it.
        sharkItemLayout.setVisibility(View.GONE);
        SafeIntent safeIntentData = new SafeIntent(requireActivity().getIntent());
        String idsInfo = safeIntentData.getStringExtra("ids");
        if (!TextUtils.isEmpty(idsInfo)) {
            // A TypeToken subclass keeps the generic element type that erasure would drop, so Gson
            // builds a List of SystemCapabilityInfo.
            Type listType = new SystemCapabilityInfoListToken().getType();
            try {
                capabilityInfos = GsonUtils.fromJson(idsInfo, listType);
                if (capabilityInfos != null) {
                    queryAbilityInfo();
                } else {
                    LOG.info("idsInfo array is null");
                }
            } catch (ScenarioException e) {
                LOG.info("query action analysis failure");
            }
        }
        // Registered whether or not the ids parse succeeded, so the listener exists once the item
        // is revealed.
        sharkItemLayout.setOnClickListener(new FunctionItemClickListener(this));
        return view;
    }

    /**
     * Builds the request with subType 4, type 2 and the first capability's id as prodId, then
     * enqueues it; the reply arrives later in QueryAbilityCallback, which holds this fragment.
     */
    public final void queryAbilityInfo() {
        GetAbilityInfoReqBean getAbilityInfoReqBean = new GetAbilityInfoReqBean.GetAbilityInfoReqBeanBuilder()
                .subType(4).type(2).prodId(capabilityInfos.get(0).getId()).build();
        ScenarioModelHolder.sInstance.queryAction(getAbilityInfoReqBean).enqueue(new QueryAbilityCallback(this));
    }

    public static RelativeLayout getSharkItemLayout(ExecuteFunctionFragment fragment) {
        return fragment.sharkItemLayout;
    }

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression.
     */
    public static SystemCapabilityDetailInfo setDetailInfo(ExecuteFunctionFragment fragment,
                                                           SystemCapabilityDetailInfo detailInfo) {
        fragment.detailInfo = detailInfo;
        return detailInfo;
    }

    @Override
    public void onDelayTimeResult(DelayTimeResultParams delayTimeResultParams) {
        // Only the first action is edited and returned.
        ScenarioAction action = detailInfo.getInstance().getActions().get(0);
        String title = action.getTitle();
        StringBuffer newTitle = new StringBuffer();
        // Keeps the text before the first "=" and rebuilds the rest; for title "Vibrate{time=5s}",
        // 10 seconds and a "s" suffix, the result is "Vibrate{time=10s}".
        newTitle.append(title.split("=")[0]).append("=").append(delayTimeResultParams.getSec())
                .append(getResources().getString(R.string.hiscenario_sec)).append("}");
        action.setTitle(newTitle.toString());
        // Duration is written in milliseconds as a string: 10 seconds becomes "10000".
        action.getInput().get(0).addProperty("duration", "" + delayTimeResultParams.getSec() * 1000);
        Intent intent = new Intent();
        intent.putExtra("MessageNoticeContent", GsonUtils.toJson(action));
        // Type 2 with result code 1 marks a vibration action, whereas the notice fragment returns
        // type 1.
        intent.putExtra("type", 2);
        getActivity().setResult(1, intent);
        getActivity().finish();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /**
     * 点击发送通知消息项时切换到消息通知页面
     */
    @Override
    public void onClick(View v) {
        // Only the message item switches pages; both tags must match the keys of the activity's
        // fragmentMap.
        if (v.getId() == R.id.rl_item_message) {
            callback.onSwitchFragment("executeFunctionFragment", "executeMessageNoticeFragment");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public static class SystemCapabilityInfoListToken extends TypeToken<List<SystemCapabilityInfo>> {
    }
}
