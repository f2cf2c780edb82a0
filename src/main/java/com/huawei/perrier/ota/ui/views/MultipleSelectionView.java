/*
 * Builds a multiple-choice survey question as a vertical list: a title row, one row per option
 * separated by thin dividers, and an optional divider below. Tapping an option's icon toggles that
 * option in selectedOptions and reports to the NpsSubmitCallback. Each selection sends the whole
 * list as the answer, and clearing the last selection sends onNpsSubmitted with only the question
 * id. Options are identified by their displayed text, so two options with the same name and remark
 * act as one. A null question leaves an empty layout.
 */
package com.huawei.perrier.ota.ui.views;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cafebabe.AppUtils;
import cafebabe.OtaLogger;
import cafebabe.NpsSubmitCallback;
import cafebabe.StringUtils2;

import com.google.gson.Gson;
import com.huawei.perrier.R;
import com.huawei.perrier.ota.bean.NpsBean;
import com.huawei.perrier.ota.bean.NpsSubmitBean;

import java.util.ArrayList;
import java.util.List;

public class MultipleSelectionView extends LinearLayout {
    /**
     * Holds the texts of the selected options in the order they were tapped.
     */
    public List<String> selectedOptions = new ArrayList<>();
    /**
     * Holds the option rows in the same order as the options.
     */
    public List<View> optionViews = new ArrayList<>();
    public NpsSubmitCallback selectionListener;
    public LayoutInflater inflater;
    public LinearLayout.LayoutParams itemLayoutParams;
    /**
     * Reused for every report; its question id is fixed in the constructor.
     */
    public NpsSubmitBean.AnswerBean answer = new NpsSubmitBean.AnswerBean<List<String>>();

    public MultipleSelectionView(Context context, NpsBean.SurveyContentBean.QuestionsBean questionsBean, boolean isShowDiviver,
                                 NpsSubmitCallback listener) {
        super(context);
        Gson gson = new Gson();
        OtaLogger.log("MultipleSelectionView", new String[]{"MultipleSelectionView:" + questionsBean});
        if (questionsBean == null) {
            return;
        }
        // The context must be an Activity, whose inflater builds every row.
        inflater = ((Activity) context).getLayoutInflater();
        selectionListener = listener;
        optionViews.clear();
        selectedOptions.clear();
        answer.setQuestionId(questionsBean.getId());
        this.setOrientation(VERTICAL);
        this.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View titleView = inflater.inflate(R.layout.nps_title_item, null);
        //设置Margin
        itemLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        itemLayoutParams.setMargins(0, 0, 0, 0);

        TextView title = titleView.findViewById(R.id.nps_title_tv);
        String titleStr = questionsBean.getQuestion();
        // An empty or "true" required flag marks the question as required. A suffix is appended,
        // and the span colours only the last character of the result red.
        if (TextUtils.isEmpty(questionsBean.getRequired()) || "true".equals(questionsBean.getRequired())) {
            titleStr = StringUtils2.concatPair(titleStr, "  *");
            SpannableString ss = new SpannableString(titleStr);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_red_star)), ss.length() - 1, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            title.setText(ss);
        } else if (!TextUtils.isEmpty(titleStr)) {
            // Reached for a non-required question. An empty title leaves the inflated layout's
            // text in place.
            title.setText(titleStr);
        }
        titleView.setLayoutParams(itemLayoutParams);
        this.addView(titleView);

        LinearLayout answerLayout = (LinearLayout) inflater.inflate(R.layout.nps_answer_layout, null);
        if (questionsBean.getOptions() != null) {
            for (int i = 0; i < questionsBean.getOptions().size(); i++) {
                View view = inflater.inflate(R.layout.nps_anwser_item, null);
                itemLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(itemLayoutParams);

                ImageView image = view.findViewById(R.id.answer_select_image);
                TextView content = view.findViewById(R.id.answer_select_content);
                image.setBackgroundResource(R.mipmap.selector_off);
                // The row text is the name followed by the remark, with empty parts skipped. Name
                // "Slow" and remark " (often)" give "Slow (often)".
                String showContent = TextUtils.isEmpty(questionsBean.getOptions().get(i).getName()) ? "" : questionsBean.getOptions().get(i).getName();
                showContent += TextUtils.isEmpty(questionsBean.getOptions().get(i).getRemark()) ? "" : questionsBean.getOptions().get(i).getRemark();
                content.setText(showContent);
                // The text doubles as the option's identity through these tags. The click handler
                // reads it back from the icon.
                view.setTag(showContent);
                image.setTag(showContent);
                // The listener is set on the icon only, not on the row.
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getTag() != null) {
                            String optionContent = v.getTag().toString();
                            // v is the icon, so findViewById returns v itself and its own
                            // background is switched.
                            if (selectedOptions.contains(optionContent)) {
                                selectedOptions.remove(optionContent);
                                v.findViewById(R.id.answer_select_image).setBackgroundResource(R.mipmap.selector_off);
                                // Emptying the selection withdraws the answer by reporting only
                                // the question id. Removing one of several selections sends no
                                // report at all.
                                if (selectedOptions.size() <= 0) {
                                    selectionListener.onNpsSubmitted(answer.getQuestionId());
                                }
                            } else {
                                selectedOptions.add(optionContent);
                                v.findViewById(R.id.answer_select_image).setBackgroundResource(R.mipmap.selector_on);
                                // Each new selection resends the answer with the full list:
                                // tapping A and then B reports [A] and then [A, B].
                                answer.setAnswer(selectedOptions);
                                selectionListener.onNpsAnswerSubmitted(answer.getQuestionId(), answer);
                            }
                        }
                    }
                });

                answerLayout.addView(view);
                // add(i, …) appends, because i equals the list size at each step.
                optionViews.add(i, view);
                // Dividers go only between rows, so n options get n − 1 dividers.
                if (i < questionsBean.getOptions().size() - 1) {
                    answerLayout.addView(inflater.inflate(R.layout.nps_list_item_diviver, null));
                }
            }

        }
        //设置Margin
        itemLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The whole option block is inset 12 dp on each side.
        itemLayoutParams.setMargins(AppUtils.dpToPx(12.0F), 0, AppUtils.dpToPx(12.0F), 0);
        answerLayout.setLayoutParams(itemLayoutParams);
        this.addView(answerLayout);
        //是否显示分割线
        if (isShowDiviver) {
            OtaLogger.log("SingleSelectView", new String[]{"showDiviver"});
            // A full-width divider is added below the block only when isShowDiviver is set.
            View view = inflater.inflate(R.layout.nps_list_diviver, null);
            itemLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            itemLayoutParams.setMargins(0, 0, 0, 0);
            view.setLayoutParams(itemLayoutParams);
            addView(view);
        }
    }
}
