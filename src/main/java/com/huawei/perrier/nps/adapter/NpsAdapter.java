/*
 * Shows a survey as a RecyclerView list with one item per question and a footer with a submit
 * button at the end. Each question view sends its answer back through the NpsSubmitCallback
 * methods, which store or remove it by question id. The submit button is enabled only while every
 * required question id has an answer. The required ids are collected as views are created, so this
 * relies on the footer being created after the question views. A click serializes the answers
 * together with device and app details, posts them to the survey server, and sends a message to
 * the handler.
 */
package com.huawei.perrier.nps.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AnswerSubmitTask;
import cafebabe.AppUtils;
import cafebabe.DeviceIdUtils;
import cafebabe.OtaLogger;
import cafebabe.NpsManager;
import cafebabe.NpsSubmitCallback;
import cafebabe.StringUtils2;
import cafebabe.SubmitCallback;

import com.google.gson.Gson;
import com.huawei.perrier.R;
import com.huawei.perrier.ota.base.network.HttpPoster;
import com.huawei.perrier.ota.bean.NpsBean;
import com.huawei.perrier.ota.bean.NpsSubmitBean;
import com.huawei.perrier.ota.ui.views.MultipleSelectionView;
import com.huawei.perrier.ota.ui.views.NpsFeedbackView;
import com.huawei.perrier.ota.ui.views.SingleSelectView;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NpsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements NpsSubmitCallback {
    public HwButton commitButton;
    /**
     * Counts the views created so far, so after the increment in onCreateViewHolder it is the
     * 1-based position of the question whose view is being built.
     */
    public int questionIndex = 0;
    /**
     * Holds at most one answer per question id; a new answer for the same id replaces the old one.
     */
    public Map<String, NpsSubmitBean.AnswerBean> answers = new HashMap<>();
    /**
     * Filled in onCreateViewHolder, not in the constructor, so it only covers questions whose
     * views have already been built.
     */
    public List<String> requiredIds = new ArrayList<>();
    public List<NpsBean.SurveyContentBean.QuestionsBean> questions;
    public Context context;
    public Handler handler;

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public View itemView;

        public ItemViewHolder(View view) {
            super(view);
            this.itemView = view;
        }
    }

    public NpsAdapter(List<NpsBean.SurveyContentBean.QuestionsBean> list, LayoutInflater layoutInflater, Context context, Handler handler) {
        this.questions = list;
        this.context = context;
        this.answers.clear();
        this.requiredIds.clear();
        this.handler = handler;
    }

    @Override
    public void onNpsSubmitted(String questionId) {
        this.answers.remove(questionId);
        updateSubmitButton();
    }

    @Override
    public void onNpsAnswerSubmitted(String questionId, NpsSubmitBean.AnswerBean answerBean) {
        this.answers.put(questionId, answerBean);
        updateSubmitButton();
    }

    /**
     * Disables the button at the first required id with no answer and enables it otherwise, so an
     * empty requiredIds enables it. Before the footer exists, commitButton is null and nothing
     * changes.
     */
    private void updateSubmitButton() {
        for (String requiredId : this.requiredIds) {
            if (!this.answers.containsKey(requiredId)) {
                if (!(this.context == null || this.commitButton == null)) {
                    this.commitButton.setEnabled(false);
                }
                return;
            }
        }
        if (!(this.context == null || this.commitButton == null)) {
            this.commitButton.setEnabled(true);
        }
    }

    @Override
    public int getItemCount() {
        if (this.questions != null) {
            return this.questions.size() + 1;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int i) {
        if (this.questions != null && this.questions.size() > i) {
            if ("option".equals(this.questions.get(i).getType())) {
                return 1;
            }
            if ("multioption".equals(this.questions.get(i).getType())) {
                return 2;
            }
            if ("essay".equals(this.questions.get(i).getType())) {
                return 3;
            }
        } else if (this.questions != null && i == this.questions.size()) {
            return 10;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Every item view stays cached for its own position, so views are neither recycled for
        // other positions nor created again.
        recyclerView.setItemViewCacheSize(getItemCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        OtaLogger.info("NPSAdapter", new String[]{"onCreateViewHolder"});
        // Views are created in item order, so the creation count tracks the current question.
        this.questionIndex++;
        // Building the footer pushes the count past the list size; with 3 questions it reaches 4
        // and skips this block.
        if (this.questionIndex <= this.questions.size()) {
            String required = this.questions.get(this.questionIndex - 1).getRequired();
            // A question counts as required when its flag is empty or "true". Only types 1 to 3
            // count, because other types get a blank view that could never supply an answer.
            if ((TextUtils.isEmpty(required) || "true".equals(required)) && (i == 1 || i == 2 || i == 3)) {
                String id = this.questions.get(this.questionIndex - 1).getId();
                if (!TextUtils.isEmpty(id)) {
                    this.requiredIds.add(id);
                }
            }
        }
        if (i == 1) {
            if (this.questionIndex - 1 < this.questions.size()) {
                // The third argument is true for every question except the last; with 3 questions
                // it is true for the first two and false for the third.
                view = new SingleSelectView(this.context, this.questions.get(this.questionIndex - 1), this.questionIndex < this.questions.size(), this);
            } else {
                view = null;
            }
        } else if (i == 2) {
            if (this.questionIndex - 1 < this.questions.size()) {
                view = new MultipleSelectionView(this.context, this.questions.get(this.questionIndex - 1), this.questionIndex < this.questions.size(), this);
            } else {
                view = null;
            }
        } else if (i == 3) {
            if (this.questionIndex - 1 < this.questions.size()) {
                view = new NpsFeedbackView(this.context, this.questions.get(this.questionIndex - 1), this.questionIndex < this.questions.size(), this);
            } else {
                view = null;
            }
        } else if (i == 10) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.nps_footer_view, viewGroup, false);
            // Kept in a field so that later answer callbacks can enable or disable the button.
            this.commitButton = (HwButton) view.findViewById(R.id.nps_commit);
            this.commitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NpsAdapter.this.npsAnswerSubmit();
                    if (NpsAdapter.this.handler != null) {
                        NpsAdapter.this.handler.sendEmptyMessage(10001);
                    }
                }
            });
            // Sets the button's first state, since by now the question views have registered their
            // required ids.
            updateSubmitButton();
        } else {
            view = null;
        }
        // Falls back to an empty View so a ViewHolder is always returned, even for unknown types.
        if (view == null) {
            view = new View(this.context);
        }
        return new ItemViewHolder(view);
    }

    private void npsAnswerSubmit() {
        String url = null;
        OtaLogger.info("NpsAdapter", new String[]{"npsAnswerSubmit"});
        // Copies the current answers into a shared static list that the request is built from.
        DeviceIdUtils.mNpsAnswerList = new ArrayList<>(this.answers.values());
        SubmitCallback callback = new SubmitCallback(this);
        if (DeviceIdUtils.mNpsAnswerList != null) {
            NpsSubmitBean bean = new NpsSubmitBean();
            bean.setLanguage(DeviceIdUtils.getAppLanguage(AppUtils.appContext));
            bean.setCountryCode(DeviceIdUtils.getCountryCode(AppUtils.appContext));
            bean.setModel(NpsManager.model);
            bean.setSn(NpsManager.serialNumber);
            bean.setAppId("YOUR_APP_ID");
            bean.setChannel("100001");
            StringBuilder builder = new StringBuilder();
            Context appContext = AppUtils.appContext;
            // Stays 0 if the package lookup throws, so the request then carries "0" as the client
            // version.
            int versionCode = 0;
            try {
                versionCode = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
            bean.setCVer(builder.append(versionCode).append("").toString());
            bean.setEmuiVersion(DeviceIdUtils.getEmuiVersionString());
            bean.setTimes("1");
            NpsBean npsBean = NpsManager.npsBean;
            // Sends an empty survey id when no survey is loaded or it has no id.
            bean.setSurveyID(npsBean != null && !TextUtils.isEmpty(npsBean.getSurveyID()) ? NpsManager.npsBean.getSurveyID() : "");
            bean.setFirmware(AppUtils.getFirmware());
            Gson gson = new Gson();
            // The answers are serialized on their own and stored as a string, so in the body they
            // are a JSON string nested inside the outer JSON object.
            String answersJson = gson.toJson(DeviceIdUtils.mNpsAnswerList);
            if (!TextUtils.isEmpty(answersJson)) {
                bean.setAnswers(answersJson);
                String body = gson.toJson(bean);
                // The endpoint is the configured server base with a fixed path appended. The
                // response goes to AnswerSubmitTask, which holds a SubmitCallback wrapping this
                // adapter.
                HttpPoster.post(!TextUtils.isEmpty(AppUtils.surveyServerUrl)
                                ? StringUtils2.concat(new StringBuilder(), AppUtils.surveyServerUrl, "/secured/CCPC/EN/ccpcnps/submitSurveyV2/1") : url,
                        body, new AnswerSubmitTask(callback));
            }
        }
    }
}
