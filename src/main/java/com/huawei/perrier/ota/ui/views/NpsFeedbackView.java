/*
 * Builds a free-text survey question: a title row, a text box, and an optional divider below.
 * Every edit reports to the NpsSubmitCallback. Non-empty text is sent as the answer with the
 * question id, and clearing the box sends onNpsSubmitted with only the id. The text box turns off
 * the selection action menu and full-screen extracted input. A touch listener keeps parent views
 * from intercepting its gestures between press and release. A null question leaves an empty
 * layout.
 */
package com.huawei.perrier.ota.ui.views;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cafebabe.DeviceIdUtils;
import cafebabe.OtaLogger;
import cafebabe.NpsSubmitCallback;
import cafebabe.StringUtils2;

import com.huawei.perrier.R;
import com.huawei.perrier.ota.bean.NpsBean;
import com.huawei.perrier.ota.bean.NpsSubmitBean;

public class NpsFeedbackView extends LinearLayout {
    public NpsSubmitCallback feedbackListener;
    public LayoutInflater inflater;
    public LinearLayout.LayoutParams feedbackLayoutParams;
    /**
     * Reused for every report; its question id is fixed in the constructor.
     */
    public NpsSubmitBean.AnswerBean answer = new NpsSubmitBean.AnswerBean<String>();

    public NpsFeedbackView(Context context, NpsBean.SurveyContentBean.QuestionsBean questionsBean, boolean isShowDiviver,
                           NpsSubmitCallback listener) {
        super(context);
        OtaLogger.log("NpsFeedbackView", new String[]{"NpsFeedbackView:" + questionsBean});
        if (questionsBean == null) {
            return;
        }
        // Requires an Activity context for its inflater.
        inflater = ((Activity) context).getLayoutInflater();
        feedbackListener = listener;
        answer.setQuestionId(questionsBean.getId());
        this.setOrientation(VERTICAL);
        this.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        //标题区域
        View titleView = inflater.inflate(R.layout.nps_title_item, null);
        //设置Margin
        feedbackLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        feedbackLayoutParams.setMargins(0, 0, 0, 0);

        TextView title = titleView.findViewById(R.id.nps_title_tv);
        String titleStr = questionsBean.getQuestion();
        // Uses the same required rule as the selection views: an empty or "true" flag appends a
        // suffix and colours its last character red.
        if (TextUtils.isEmpty(questionsBean.getRequired()) || "true".equals(questionsBean.getRequired())) {
            titleStr = StringUtils2.concatPair(titleStr, "  *");
            SpannableString ss = new SpannableString(titleStr);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_red_star)), ss.length() - 1, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            title.setText(ss);
        } else if (!TextUtils.isEmpty(titleStr)) {
            title.setText(titleStr);
        }
        titleView.setLayoutParams(feedbackLayoutParams);
        //答案输入区域
        this.addView(titleView);
        // The answer box gets a fixed 106 dp height and 12 dp side insets, both converted with
        // this context's density.
        View feedbackView = inflater.inflate(R.layout.nps_feedback_item, null);
        //设置Margin
        feedbackLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DeviceIdUtils.dpToPx(context, 106.0F));
        feedbackLayoutParams.setMargins(DeviceIdUtils.dpToPx(context, 12.0F), 0, DeviceIdUtils.dpToPx(context, 12.0F), 0);
        feedbackView.setLayoutParams(feedbackLayoutParams);
        EditText editText = feedbackView.findViewById(R.id.feeback_text);
        // Clearing focus here keeps the box from taking focus as it is built.
        editText.clearFocus();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every change, so the listener always holds the latest text. Typing
                // "ok" reports "o" and then "ok", and deleting both characters reports the id
                // alone.
                String textStr = editable.toString();
                if (TextUtils.isEmpty(textStr)) {
                    feedbackListener.onNpsSubmitted(answer.getQuestionId());
                } else {
                    answer.setAnswer(textStr);
                    feedbackListener.onNpsAnswerSubmitted(answer.getQuestionId(), answer);
                }
            }
        });
        // touchListener is a field initializer, so it has already run before this constructor body
        // and is not null here.
        editText.setOnTouchListener(touchListener);
        // onCreateActionMode returns false, which cancels the selection action mode, so no
        // text-selection menu appears.
        editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {

            }
        });
        // Keeps the keyboard from switching to full-screen extracted editing, for example in
        // landscape.
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        this.addView(feedbackView);
        //是否显示分割线
        if (isShowDiviver) {
            View view = inflater.inflate(R.layout.nps_list_diviver, null);
            feedbackLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            feedbackLayoutParams.setMargins(0, 0, 0, 0);
            view.setLayoutParams(feedbackLayoutParams);
            addView(view);
        }
    }

    /**
     * On press, the parent is asked not to intercept touch events, so an enclosing scroll
     * container does not take over drags inside the box. On release, interception is allowed
     * again. Returning false leaves the EditText's own touch handling in place.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
            } else if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }

            return false;
        }
    };
}
