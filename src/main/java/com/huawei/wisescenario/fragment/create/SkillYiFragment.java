/*
 * Lets the user type or pick a phrase of up to 40 characters, then builds an action JSON from a
 * raw template and passes it to the host activity. initView wires the input filter, text watcher
 * and tag and Next listeners, and starts a network inquiry handled by InquiryCallback.
 * loadYiVoiceData turns a JSON reply into tags on the UI thread. The static accessors expose the
 * views and loadYiVoiceData to code holding a reference to the fragment. Tapping a tag copies it
 * into the input box, and Next sends the current text to addYiSkillAction.
 */
package com.huawei.wisescenario.fragment.create;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cafebabe.NetworkServiceProvider;
import cafebabe.StringSlicer;

import com.huawei.hiscenario.SceneCreateHost;
import com.huawei.hiscenario.InquiryCallback;
import com.huawei.hiscenario.LengthLimitCallback;
import com.huawei.hiscenario.LengthLimitFilter;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.SkillTextWatcher;
import com.huawei.hiscenario.TemplateRenderer;
import com.huawei.hiscenario.bean.scene.InquiryReq;
import com.huawei.hiscenario.common.util.FileUtils;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.view.TagTextLayout;
import com.huawei.uikit.hwedittext.widget.HwEditText;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.bean.YiVoiceBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fragment that creates a Yi skill action.
 */
public class SkillYiFragment extends Fragment {
    public static final Logger LOG = LoggerFactory.getLogger(SkillYiFragment.class);

    public View mRootView;
    public TagTextLayout tagLayout;
    public HwEditText editSkill;
    public HwTextView errorTipsView;
    public HwTextView nextButton;
    public HwTextView tryButton;

    public SceneCreateHost callback;

    /**
     * Must run after onCreateView, because every lookup goes through mRootView; onViewCreated
     * calls it.
     */
    public final void initView() {
        tagLayout = mRootView.findViewById(R.id.tag_layout);
        editSkill = mRootView.findViewById(R.id.edit_skill);
        errorTipsView = mRootView.findViewById(R.id.tv_error_tips);
        nextButton = mRootView.findViewById(R.id.btn_create_yi_skill_next);
        tryButton = mRootView.findViewById(R.id.htv_skill_try);
        // Input is capped at 40 characters, and LengthLimitCallback is given this fragment for
        // when the limit is reached.
        editSkill.setFilters(new InputFilter[] {
            new LengthLimitFilter(40, new LengthLimitCallback(this))
        });
        editSkill.addTextChangedListener(new SkillTextWatcher(this));
        tagLayout.setButtonListener((data, position) -> onTagSelected(data, position));
        nextButton.setOnClickListener(view -> onNextClick(view));

        // Query the voice info whose result is shown as tags.
        InquiryReq req = new InquiryReq.InquiryReqBuilder()
            .intent("query-voice-info")
            .build();
        NetworkServiceProvider.createNetworkService().inquiry(req).enqueue(new InquiryCallback(this));
    }

    private void onNextClick(View view) {
        String skillText = editSkill.getText().toString();
        // An empty box does nothing, so no action is built without a phrase.
        if (TextUtils.isEmpty(skillText)) {
            return;
        }
        addYiSkillAction(skillText);
    }

    private void onTagSelected(String data, int position) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        editSkill.setText(data);
        try {
            // The cursor is placed at the end of the tag text. If the box holds fewer characters
            // than data, as happens when an input filter trims it, this throws and the cursor
            // falls back to the start.
            editSkill.setSelection(data.length());
        } catch (IndexOutOfBoundsException e) {
            LOG.warn("cannot set editSkill.");
            editSkill.setSelection(0);
        }
    }

    private void showTags(List list) {
        tagLayout.setTags(list);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.hiscenario_fragment_create_yi_skill, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host is kept only if the activity implements SceneCreateHost; otherwise callback
        // stays null.
        if (getActivity() instanceof SceneCreateHost) {
            callback = (SceneCreateHost) getActivity();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the input is cleared so a previous phrase doesn't
        // carry over.
        if (!hidden) {
            editSkill.setText("");
        }
    }

    /**
     * Reads the raw template, renders it for the current context, sets the phrase as the "text" of
     * the first "input" element and rewrites "title". The result goes to the host as
     * "addActionFragment" data. If the JSON edit fails, the rendered template is sent without
     * changes.
     */
    public void addYiSkillAction(String skillPhrase) {
        String actionTemplateJsonStr = FileUtils.readInputStream(
            getResources().openRawResource(R.raw.hiscenario_template_create_action_yi_skill));
        actionTemplateJsonStr = TemplateRenderer.render(actionTemplateJsonStr, getContext());
        try {
            JSONObject jsonObject = new JSONObject(actionTemplateJsonStr);
            JSONObject inputObject = jsonObject.optJSONArray("input").optJSONObject(0);
            inputObject.put("text", skillPhrase);
            String oldTitle = getContext().getString(R.string.hiscenario_yi_skill_do) + jsonObject.optString("title");
            // count is the index of the last character of oldTitle. The new title is
            // StringSlicer.slice(oldTitle, 0, count), then the phrase, then a closing brace; for
            // an oldTitle of 12 characters, count is 11.
            int count = oldTitle.length() - 1;
            StringBuffer sb = new StringBuffer();
            sb.append(StringSlicer.slice(oldTitle, 0, count));
            sb.append(skillPhrase);
            sb.append("}");
            jsonObject.put("title", sb.toString());
            actionTemplateJsonStr = jsonObject.toString();
        } catch (JSONException e) {
        }
        // A NullPointerException is thrown if the host activity does not implement
        // SceneCreateHost, or after detach.
        callback.addEcaData("addActionFragment", actionTemplateJsonStr);
    }

    public static HwEditText getEditSkill(SkillYiFragment skillYiFragment) {
        return skillYiFragment.editSkill;
    }

    public static void setSkillText(SkillYiFragment skillYiFragment, String skillText) {
        skillYiFragment.loadYiVoiceData(skillText);
    }

    public static HwTextView getErrorTips(SkillYiFragment skillYiFragment) {
        return skillYiFragment.errorTipsView;
    }

    public static HwTextView getNextButton(SkillYiFragment skillYiFragment) {
        return skillYiFragment.nextButton;
    }

    public static HwTextView getTryButton(SkillYiFragment skillYiFragment) {
        return skillYiFragment.tryButton;
    }

    /**
     * Parses a YiVoiceBean reply and shows its data as tags. runOnUiThread lets it be called from
     * a non-UI thread, and requireActivity throws if the fragment is detached. The try button is
     * made visible before parsing, so it stays visible even when parsing fails.
     */
    public final void loadYiVoiceData(String dataStr) {
        try {
            tryButton.setVisibility(View.VISIBLE);
            List data = GsonUtils.fromJson(dataStr, YiVoiceBean.class).getData();
            requireActivity().runOnUiThread(() -> showTags(data));
        } catch (ScenarioException ex) {
            LOG.error("Yi Skill Gson failure");
        }
    }
}
