/*
 * Builds a single-choice survey question: a title row, one row per option split by thin dividers,
 * and an optional divider below. Tapping an option's icon turns it on, turns off the icons of rows
 * with different text, and reports that text as the answer through the NpsSubmitCallback. Tapping
 * the chosen icon again does not clear it, so this view never calls onNpsSubmitted. Options are
 * identified by their displayed text. A null question leaves an empty layout.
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

import com.huawei.perrier.R;
import com.huawei.perrier.ota.bean.NpsBean;
import com.huawei.perrier.ota.bean.NpsSubmitBean;

import java.util.ArrayList;
import java.util.List;

public class SingleSelectView extends LinearLayout {
    /**
     * Holds every option row; all of them are scanned on each tap to reset the other icons.
     */
    public List<View> optionViews = new ArrayList<>();
    public NpsSubmitCallback selectionListener;
    public LayoutInflater inflater;
    public LinearLayout.LayoutParams itemLayoutParams;
    /**
     * Reused for every report; its question id is fixed in the constructor.
     */
    public NpsSubmitBean.AnswerBean answer = new NpsSubmitBean.AnswerBean<String>();

    public SingleSelectView(Context context, NpsBean.SurveyContentBean.QuestionsBean questionsBean, boolean isShowDiviver,
                            NpsSubmitCallback listener) {
        super(context);
        OtaLogger.log("SingleSelectView", new String[]{"SingleSelectView:" + questionsBean});
        if (questionsBean == null) {
            return;
        }
        // Requires an Activity context for its inflater.
        inflater = ((Activity) context).getLayoutInflater();
        selectionListener = listener;
        optionViews.clear();
        answer.setQuestionId(questionsBean.getId());

        this.setOrientation(VERTICAL);
        this.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View titleView = inflater.inflate(R.layout.nps_title_item, null);
        //设置Margin
        itemLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        itemLayoutParams.setMargins(0, 0, 0, 0);

        TextView title = titleView.findViewById(R.id.nps_title_tv);
        String titleStr = questionsBean.getQuestion();
        // An empty or "true" required flag appends a suffix and colours its last character red.
        if (TextUtils.isEmpty(questionsBean.getRequired()) || "true".equals(questionsBean.getRequired())) {
            titleStr = StringUtils2.concatPair(titleStr, "  *");
            SpannableString ss = new SpannableString(titleStr);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_red_star)), ss.length() - 1, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            title.setText(ss);
        } else if (!TextUtils.isEmpty(titleStr)) {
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
                // The row text is the name followed by the remark, with empty parts skipped. It is
                // also the tag that identifies the option.
                String showContent = TextUtils.isEmpty(questionsBean.getOptions().get(i).getName()) ? "" : questionsBean.getOptions().get(i).getName();
                showContent += TextUtils.isEmpty(questionsBean.getOptions().get(i).getRemark()) ? "" : questionsBean.getOptions().get(i).getRemark();
                content.setText(showContent);
                view.setTag(showContent);
                image.setTag(showContent);
                // The listener is set on the icon only, not on the row.
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped icon is turned on first, before its tag is read.
                        image.setBackgroundResource(R.mipmap.selector_on);
                        if (v.getTag() != null) {
                            String answerText = v.getTag().toString();
                            // Rows are compared by tag text, so a row whose text equals the tapped
                            // one keeps its current icon.
                            for (View view : optionViews) {
                                if (view.getTag() != null && !view.getTag().equals(answerText)) {
                                    view.findViewById(R.id.answer_select_image).setBackgroundResource(R.mipmap.selector_off);
                                }
                            }
                            // Every tap reports again, including a repeat tap on the option
                            // already chosen.
                            answer.setAnswer(answerText);
                            selectionListener.onNpsAnswerSubmitted(answer.getQuestionId(), answer);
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
