/*
 * Runs a net-promoter survey as a one-question-per-page screen and sends all answers in one
 * request at the end. onCreate binds the views, then initData reads the survey from the intent and
 * keeps only option, multioption, essay and star questions. It maps each question id to its list
 * position and shows the first question through changeQuestion. The bottom button checks required
 * answers and picks the next index from the question's or checked option's next id, falling back
 * to the following question. Submission goes through NpsCheckManager, and the result returns as an
 * EventBus event that closes the screen on success.
 */
package com.huawei.smarthome.homeservice.nps.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.DarkModeUtils2;
import cafebabe.EventBus;
import cafebabe.Logger2;
import cafebabe.NpsCheckManager;
import cafebabe.NpsRatingChangeListener;
import cafebabe.StringUtils2;
import cafebabe.SurveyInfoDao;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.common.ui.view.LoadDialog;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.R;
import com.huawei.smarthome.homeservice.nps.beans.OptionBean;
import com.huawei.smarthome.homeservice.nps.beans.QuestionBean;
import com.huawei.smarthome.homeservice.nps.beans.SubmitRepBean;
import com.huawei.smarthome.homeservice.nps.beans.SubmitReqBean;
import com.huawei.smarthome.homeservice.nps.beans.SurveyContentBean;
import com.huawei.smarthome.homeservice.nps.util.CustomWordCountEditText;
import com.huawei.smarthome.homeservice.nps.util.NewListView;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Survey screen that keeps all page state in its own fields. The option adapter, the click handler
 * and the event listener all read and change the same current question, option list and index.
 */
public class NpsDetailActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = NpsDetailActivity.class.getSimpleName();
    /**
     * Options of the question on screen; changeQuestion takes them straight from the current
     * QuestionBean, so checking an option here marks the bean that addSubmitBeanList later reads.
     */
    public List<OptionBean> mCurrentOptions;
    /**
     * A single adapter instance is attached once in initData and refreshed through
     * notifyDataSetChanged whenever the question or a checked state changes.
     */
    public OptionAdapter mAdapter = new OptionAdapter();

    public NewListView mListView;
    public RelativeLayout mRatingView;
    public RatingBar mRaingbar;
    public HwTextView mRatingLevel;
    public HwButton mButtonRight;
    public LinearLayout mLinearLayoutEditMsg;
    public TextView mTextQuestion;
    public QuestionBean mCurrentQuestionBean;
    /**
     * Position in mQuestionBeanList of the page on screen; a value equal to or past the list size
     * means the survey should be submitted.
     */
    public int mIntQuestionIndex = 0;
    /**
     * Starts empty in initData; the required check for star questions passes only once it is
     * non-empty, and addSubmitBeanList sends this same value for every star question.
     */
    public String mStarAnswer;
    /**
     * Rebuilt from scratch by addSubmitBeanList on each submit, one entry per kept question.
     */
    public ArrayList<SubmitReqBean.AnswersBean> mSubmitRawBeanList = new ArrayList<>(10);
    public CustomWordCountEditText mEditAddNewMessage;
    public SurveyContentBean mContentBean;
    /**
     * Index in mCurrentOptions of the option whose free-text feedback the "other" edit field
     * writes to; set when a feedback option is checked.
     */
    public int mIntSelectIndex;
    /**
     * Storage key that submitNpsFinish sets to "false" after a successful submit; initData closes
     * the screen when it is missing.
     */
    public String mSavePlace;
    public String mNpsId;
    public LoadDialog mLoadingDialog;
    /**
     * Supported questions in survey order; mQuestionMap indexes into this list, not into the
     * survey's raw question list.
     */
    public ArrayList<QuestionBean> mQuestionBeanList = new ArrayList<>(10);
    public ImageView mButtonBack;
    public HwAppBar mAppBar;

    public ScrollView mScrollView;
    public RelativeLayout mRelativeLayoutType;
    /**
     * One shared "other" text field for the whole screen, not one per row; the option it belongs
     * to is chosen by mIntSelectIndex.
     */
    public CustomWordCountEditText mCustomWordCountEditTextType;
    public TextView mTextViewNumbType;
    /**
     * Event action sent when the NPS result has been submitted
     */
    private static final String ACTION_NSP_SUBMIT_FINISH = "nps_submit_finish";
    public TextView mTextNumbType;
    public ImageView mImageViewTitle;

    /**
     * Receives only the submit-finish action it is registered for in initData; null events and
     * blank names are logged and dropped before the switch.
     */
    public EventBus.EventListener2 mEventListener = event -> {
        if (event == null) {
            Logger2.warn(true, TAG, "dispatchEventAction event is null");
            return;
        }
        String action = event.name;
        if (TextUtils.isEmpty(action)) {
            Logger2.warn(true, TAG, "dispatchEventAction action is isEmpty");
            return;
        }
        switch (action) {
            case ACTION_NSP_SUBMIT_FINISH:
                submitNpsFinish(event.bundle);
                break;
            default:
                break;
        }
    };

    /**
     * Presents mCurrentOptions as rows with a check box and label and handles taps that check
     * options, move the button label and show or hide the "other" field.
     */
    public class OptionAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            if (mCurrentOptions == null) {
                return 0;
            }
            return mCurrentOptions.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View holder = convertView;
            ViewHolder viewHolder = null;
            if (holder == null) {
                holder = LayoutInflater.from(NpsDetailActivity.this)
                        .inflate(R.layout.item_nps_layout, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.mCheckBox = holder.findViewById(R.id.cbx_nps_item);
                viewHolder.mTextViewOptionName = holder.findViewById(R.id.question_name);
                viewHolder.mRelativeLayoutType = holder.findViewById(R.id.nps_other_rl);
                // Hooks the shared "other" field's watcher each time a fresh row view is inflated,
                // so feedback typing is tracked once any row exists.
                mCustomWordCountEditTextType.addTextChangedListener(mEditOtherInputWatcher);
                holder.setTag(viewHolder);
            } else {
                Object object = holder.getTag();
                if (object instanceof ViewHolder) {
                    viewHolder = (ViewHolder) object;
                }
            }
            // The early returns below hand back the row unbound, so a recycled view keeps its
            // previous content in these cases.
            if (mCurrentOptions == null || mCurrentOptions.isEmpty()) {
                Logger2.warn(true, TAG, "getView optionList is null");
                return holder;
            }
            if (position < 0 || position >= mCurrentOptions.size()) {
                Logger2.warn(true, TAG, "getView position is illegal");
                return holder;
            }
            final OptionBean optionBean = mCurrentOptions.get(position);
            // viewHolder stays null when a recycled view carries a tag of another type.
            if (optionBean == null || viewHolder == null || mCurrentQuestionBean == null) {
                Logger2.warn(true, TAG, "getView optionBean , viewHolder or mCurrentQuestionBean is null");
                return holder;
            }
            // Checked state comes only from the bean, so a notifyDataSetChanged after a click
            // redraws every row from the model.
            if (optionBean.getIsChecked()) {
                viewHolder.mCheckBox.setChecked(true);
            } else {
                viewHolder.mCheckBox.setChecked(false);
            }
            // For required questions the button gets the dimmed background unless at least one
            // option is checked. With options A unchecked and B checked, the loop ends on the
            // highlight drawable.
            if (mCurrentQuestionBean.isRequired()) {
                mButtonRight.setBackground(ContextCompat.getDrawable(NpsDetailActivity.this, R.drawable.btn_nps_invisbie));
                for (OptionBean optionBeanTemp : mCurrentOptions) {
                    if (optionBeanTemp.getIsChecked()) {
                        mButtonRight.setBackground(ContextCompat.getDrawable(NpsDetailActivity.this, R.drawable.btn_nps_highlight));
                    }
                }
            }
            // Turns a null or empty remark into "" so the concatenation below never produces the
            // text "null".
            if (TextUtils.isEmpty(optionBean.getRemark())) {
                optionBean.setRemark("");
            }
            // Multioption rows get the check box style matching the current dark or light mode;
            // option rows get a radio-style drawable instead.
            if (TextUtils.equals(mCurrentQuestionBean.getType(), "multioption")) {
                if (DarkModeUtils2.isDarkMode2()) {
                    viewHolder.mCheckBox.setButtonDrawable(ContextCompat.getDrawable(NpsDetailActivity.this, R.drawable.checkbox_default_style));
                } else {
                    viewHolder.mCheckBox.setButtonDrawable(ContextCompat.getDrawable(NpsDetailActivity.this, R.drawable.checkbox_default_light_style));
                }
            } else if (TextUtils.equals(mCurrentQuestionBean.getType(), "option")) {
                viewHolder.mCheckBox.setButtonDrawable(
                        ContextCompat.getDrawable(NpsDetailActivity.this, R.drawable.nps_radio_button_style));
            } else {
                Logger2.warn(true, TAG, "setButtonBackground getmType is illegal");
            }

            String contentData;
            // Star options show only their remark; other types show name followed by remark, for
            // example "Other" plus "" gives "Other".
            if (TextUtils.equals(mCurrentQuestionBean.getType(), "star")) {
                contentData = optionBean.getRemark();
            } else {
                contentData = optionBean.getName() + optionBean.getRemark();
            }

            viewHolder.mTextViewOptionName.setText(contentData);

            // The row's own "other" layout is hidden for any option that is not both a feedback
            // option and checked.
            if (!optionBean.isIsFeedbackFlag() || !optionBean.getIsChecked()) {
                viewHolder.mRelativeLayoutType.setVisibility(View.GONE);
            }
            // The row and its check box share one handler, so a tap on either runs onOptionClicked
            // once for that bean.
            holder.setOnClickListener(v -> onOptionClicked(optionBean));
            viewHolder.mCheckBox.setOnClickListener(v -> onOptionClicked(optionBean));
            // Lets the multi-line field scroll inside the outer ScrollView: parents stop
            // intercepting while a finger is down and may again on ACTION_UP. Returning false
            // keeps the field's normal touch handling.
            mCustomWordCountEditTextType.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Keep the parent views from intercepting touch events.
                    view.getParent().requestDisallowInterceptTouchEvent(true);

                    // Let the parent views intercept touch events again once the touch ends
                    if (MotionEvent.ACTION_UP == (motionEvent.getAction() & MotionEvent.ACTION_MASK)) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    mCustomWordCountEditTextType.setFocusable(true);
                    mCustomWordCountEditTextType.setFocusableInTouchMode(true);
                    return false;
                }
            });
            return holder;
        }

        /**
         * Updates the button label and finish flag from the tapped option, then changes checked
         * state by question type and redraws all rows.
         */
        private void onOptionClicked(OptionBean optionBean) {
            // An option whose next id is "-1" ends the survey. The button reads "submit" and the
            // flag makes the next button press submit without moving to another question.
            if (TextUtils.equals(optionBean.getNextId(), "-1")) {
                mButtonRight.setText(R.string.nps_submit);
                mIntFinishFlag = -1;
            } else {
                // Builds the page counter for the "next" label. With mIntQuestionIndex 1 and four
                // questions this gives "(2/4)".
                String questionCount = StringUtils2.newBuilderIntBetween("(", mIntQuestionIndex + 1, "/")
                        .append(mQuestionBeanList.size())
                        .append(")")
                        .toString();
                SpannableString spanString = new SpannableString(getString(R.string.nps_button_next_text, questionCount));
                mButtonRight.setText(spanString);
                mIntFinishFlag = 0;
            }
            // Multioption toggles the tapped option. Checking a feedback option opens the shared
            // field for it, and unchecking one hides the field.
            if (TextUtils.equals(mCurrentQuestionBean.getType(), "multioption")) {
                optionBean.setIsChecked(!optionBean.getIsChecked());
                if (optionBean.isIsFeedbackFlag() && optionBean.getIsChecked()) {
                    mIntSelectIndex = mCurrentOptions.indexOf(optionBean);
                    showOptionalEdit(NpsDetailActivity.this);
                }
                if (optionBean.isIsFeedbackFlag() && !optionBean.getIsChecked()) {
                    hideOptionalEdit(NpsDetailActivity.this);
                }
            }
            // Single choice clears every option and then checks only the tapped one. The feedback
            // field opens for a feedback option and closes for any other.
            if (TextUtils.equals(mCurrentQuestionBean.getType(), "option")) {
                optionBean.setIsChecked(true);
                if (optionBean.isIsFeedbackFlag() && optionBean.getIsChecked()) {
                    mIntSelectIndex = mCurrentOptions.indexOf(optionBean);
                    showOptionalEdit(NpsDetailActivity.this);
                }
                if (!optionBean.isIsFeedbackFlag()) {
                    hideOptionalEdit(NpsDetailActivity.this);
                }
                // Null entries are skipped here so a gap in the option list cannot stop the clear.
                for (OptionBean bean : mCurrentOptions) {
                    if (bean == null) {
                        Logger2.warn(true, TAG, "bean is null");
                        continue;
                    }
                    bean.setIsChecked(false);
                }
                optionBean.setIsChecked(true);
            } else {
                Logger2.warn(true, TAG, "setOnClickListener getmType is illegal");
            }
            // Redraws every row so the previous single-choice selection loses its check mark and
            // the button background is recomputed.
            notifyDataSetChanged();
        }
    }

    /**
     * Cached row views stored as the row's tag; getView fills these three fields once per inflated
     * view.
     */
    public static class ViewHolder {
        public CheckBox mCheckBox;
        public TextView mTextViewOptionName;
        // Layout of the "other" option
        public RelativeLayout mRelativeLayoutType;

    }

    /**
     * -1 when the chosen option's next id is "-1" (submit right away), otherwise 0
     */
    public int mIntFinishFlag = 0;
    /**
     * Question id to position in mQuestionBeanList. For ids q1, q2 and q3 kept in that order it
     * holds q1→0, q2→1, q3→2, and an id of a dropped or unknown question has no entry.
     */
    public Map<String, Integer> mQuestionMap = new HashMap<>();
    /**
     * Target index computed by onClick before it is copied into mIntQuestionIndex.
     */
    public int nextIndex = 0;

    /**
     * Binds the remaining views and sizes the button, then reads the survey from the intent and
     * builds the question list and id map. It finishes the activity when the intent lacks the
     * survey, location or id. Must run after onCreate has found mButtonRight, mRaingbar and
     * mListView.
     */
    private void initData() {
        mScrollView = findViewById(R.id.new_nps_option_layout);
        mRelativeLayoutType = findViewById(R.id.nps_optional_edit);
        mCustomWordCountEditTextType = findViewById(R.id.nps_optional_text);
        mTextViewNumbType = findViewById(R.id.nps_feedback_edit_count);
        mImageViewTitle = findViewById(R.id.require_brand);
        ViewGroup.LayoutParams layoutParams = mButtonRight.getLayoutParams();
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getRealSize(point);
        // Uses the smaller real display side, so the width does not depend on orientation. A
        // 1080x2340 display gives 1080 and a 540-pixel button.
        int screenWidth = Math.min(point.x, point.y);
        if (screenWidth == -1) {
            Logger2.warn(true, TAG, "Failed to get screen size");
        } else {
            layoutParams.width = screenWidth / 2;
            mButtonRight.setLayoutParams(layoutParams);
            mButtonRight.setOnClickListener(this);
            // Clears the star answer so a required star question cannot pass before the rating bar
            // reports a value.
            mStarAnswer = "";
            try {
                mRaingbar.setOnRatingBarChangeListener(new NpsRatingChangeListener(this));

                mAppBar = findViewById(R.id.guide_app_bar);
                mAppBar.setTitle(R.string.nps_page_appbar_title);
                // Only the cancel action is handled, and it closes the survey; the other app bar
                // callbacks do nothing.
                mAppBar.setAppBarListener(new HwAppBar.AppBarListener() {
                    @Override
                    public void onCancelClick() {
                        finish();
                    }

                    public void onActionBtn1click(View menuView) {

                    }

                    public void onActionBtn2click(View menuView) {

                    }

                    public void onActionBtn3click(View menuView) {

                    }

                    public void onActionBtn4click(View menuView) {

                    }

                    public void onActionBtn5click(View menuView) {

                    }
                });
            } catch (IllegalArgumentException exception) {
                Logger2.error(true, TAG, "catch illegalArgument");
            }
        }

        // Registration happens before the intent checks, so even when the screen finishes early,
        // onDestroy still has a matching registration to remove.
        EventBus.register(mEventListener, 2, ACTION_NSP_SUBMIT_FINISH);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        // The survey bean arrives serialized. A missing extra or one of another type leaves
        // mContentBean null, which closes the screen below.
        SafeIntent safeIntent = new SafeIntent(intent);
        Serializable serializable = safeIntent.getSerializableExtra("nps_surveyContentBean");
        intent.getIntExtra("question_batch", 0);
        if (serializable instanceof SurveyContentBean) {
            mContentBean = (SurveyContentBean) serializable;
        }
        mSavePlace = intent.getStringExtra("question_location");
        mNpsId = intent.getStringExtra("nps_id");
        // Each of the three inputs is required; a missing one ends the activity before any
        // question is built.
        if (mContentBean == null || TextUtils.isEmpty(mSavePlace) || TextUtils.isEmpty(mNpsId)) {
            finish();
            return;
        }
        List<QuestionBean> questionBeanList = mContentBean.getQuestions();
        mQuestionBeanList.clear();
        // Keep only the four supported question types
        if (questionBeanList == null) {
            Logger2.error(true, TAG, "initData QuestionBeanList is null");
        } else {
            // Questions of other types are dropped. A next id that points at a dropped question
            // then has no map entry, and onClick falls back to the following index.
            for (QuestionBean questionBean : questionBeanList) {
                if (questionBean == null) {
                    Logger2.warn(true, TAG, "questionBean is null");
                    continue;
                }
                String typeQuestionBean = questionBean.getType();
                boolean flag = TextUtils.equals(typeQuestionBean, "multioption")
                    || TextUtils.equals(typeQuestionBean, "option")
                    || TextUtils.equals(typeQuestionBean, "essay")
                    || TextUtils.equals(typeQuestionBean, "star");

                if (flag) {
                    mQuestionBeanList.add(questionBean);
                    // The index recorded is the position just added. A later duplicate id
                    // overwrites the earlier entry, so jumps go to the last question with that id.
                    mQuestionMap.put(questionBean.getId(), mQuestionBeanList.size() - 1);
                }
            }
            // With no supported question the adapter is never attached and no page is shown.
            if (mQuestionBeanList.isEmpty()) {
                Logger2.warn(true, TAG, "initData mQuestionBeanList is null");
                return;
            }
            // Attaches the adapter before the first changeQuestion so its notifyDataSetChanged
            // reaches the list.
            mListView.setAdapter(mAdapter);
            changeQuestion();
        }
    }

    /**
     * Copies text from the shared "other" field into the feedback of the option at
     * mIntSelectIndex.
     */
    public TextWatcher mEditOtherInputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The index is checked against the current options because the question may have
            // changed since the field was opened.
            if (mCurrentOptions == null || mIntSelectIndex < 0 || mIntSelectIndex >= mCurrentOptions.size()) {
                Logger2.warn(true, TAG, "index is not invalid");
                return;
            }
            final OptionBean optionBean = mCurrentOptions.get(mIntSelectIndex);
            // Empty text is not written, so clearing the field keeps the option's last non-empty
            // feedback.
            if (!TextUtils.isEmpty(editable)) {
                optionBean.setFeedback(editable.toString());
            }
        }
    };

    /**
     * Submit NPS
     */
    public final void submitNps() {
        // Creates the progress dialog once and reuses it. It stays visible until submitNpsFinish
        // dismisses it after the server reply.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadDialog(this);
            mLoadingDialog.setMessage(R.string.IDS_plugin_feedback_submit_onprogress);
        }
        mLoadingDialog.show();
        // Answers are rebuilt from the beans on every submit, so edits made after an earlier
        // attempt are sent.
        addSubmitBeanList();
        if (mContentBean == null) {
            Logger2.warn(true, TAG, "clickNextButton mContentBean is null");
            return;
        }
        // The result comes back later through the nps_submit_finish event and not as a return
        // value.
        NpsCheckManager.getInstance().submitNpsSurvey(mSubmitRawBeanList, NpsDetailActivity.this, mContentBean.getSurveyId());
    }

    /**
     * Builds one answer per kept question, in list order, from the checked states and feedback
     * stored on the beans. Questions the user never visited are still included, with empty or
     * default answers.
     */
    public final void addSubmitBeanList() {
        // Submit completed data Bean
        mSubmitRawBeanList.clear();
        for (QuestionBean questionBean : mQuestionBeanList) {
            if (questionBean == null) {
                Logger2.warn(true, TAG, "addSubmitBeanList questionBean is null");
                continue;
            }

            // The answer is keyed by question id, so the server can match it even when branching
            // skipped questions.
            SubmitReqBean.AnswersBean answer = new SubmitReqBean.AnswersBean();
            answer.setQuestionId(questionBean.getId());
            // Add answer
            String answerString = "";
            List<OptionBean> optionBeanList = questionBean.getOptions();

            // Essay and star answers do not need options; option and multioption answers need a
            // non-empty option list, and otherwise the answer stays "".
            if (TextUtils.equals("essay", questionBean.getType())
                || TextUtils.equals("star", questionBean.getType())
                || (optionBeanList != null && !optionBeanList.isEmpty())) {
                // Single choice sends the name of the first checked option, or "" when none is
                // checked.
                if (TextUtils.equals("option", questionBean.getType())) {
                    for (OptionBean optionBean : optionBeanList) {
                        if (optionBean == null) {
                            Logger2.warn(true, TAG, "getCurrentAnswer optionBean is null");
                            continue;
                        }
                        if (optionBean.getIsChecked()) {
                            answerString = optionBean.getName();
                            break;
                        }
                    }
                } else if (TextUtils.equals("multioption", questionBean.getType())) {
                    // Multioption sends a JSON array of checked names, for example ["A","C"] when
                    // A and C are checked, or [] when none are.
                    List<String> checkList = new ArrayList<>(10);
                    for (OptionBean optionBean : optionBeanList) {
                        if (optionBean == null) {
                            Logger2.warn(true, TAG, "getCurrentAnswer optionBean is null");
                            continue;
                        }
                        if (optionBean.getIsChecked()) {
                            checkList.add(optionBean.getName());
                        }
                    }
                    try {
                        answerString = JSON.toJSONString(checkList);
                    } catch (JSONException exception) {
                        Logger2.error(true, TAG, "getCurrentAnswer Json error");
                    }
                } else if (TextUtils.equals("essay", questionBean.getType())) {
                    // Essay text comes from the question's feedback, which onClick fills from the
                    // edit box when the user leaves the page.
                    answerString = questionBean.getFeedback();
                } else if (TextUtils.equals("star", questionBean.getType())) {
                    answerString = mStarAnswer;
                } else {
                    Logger2.warn(true, TAG, "getCurrentAnswer illegal type");
                }
            } else {
                Logger2.warn(true, TAG, "optionBeanList is null");
            }
            // The answer is set even when it is empty, so every kept question yields an entry.
            answer.setAnswer(answerString);
            List<OptionBean> optionBeanArrayList = questionBean.getOptions();
            if (optionBeanArrayList != null) {
                // Each checked option's non-empty feedback overwrites the previous one, so the last
                // checked option in list order that has feedback is the one sent.
                for (int i = 0; i < optionBeanArrayList.size(); i++) {
                    String feedbackSug = optionBeanArrayList.get(i).getFeedback();
                    if (optionBeanArrayList.get(i).getIsChecked() && !TextUtils.isEmpty(feedbackSug)) {
                        answer.setFeedbackSuggestion(feedbackSug);
                    }
                }
            }

            mSubmitRawBeanList.add(answer);
        }
    }

    /**
     * Handles the back icon and the right button. The right button either submits or validates the
     * current page, saves essay text, works out the next index and shows that page.
     */
    @Override
    public void onClick(View view) {
        if (view == null) {
            Logger2.warn(true, TAG, "onClick view is null");
            return;
        }
        int id = view.getId();
        if (id == R.id.common_title_back) {
            finish();
            return;
        }
        if (id == R.id.btn_right) {
            // Set by onOptionClicked when the tapped option ends the survey, so the press submits
            // at once and skips validation and navigation.
            if (mIntFinishFlag == -1) {
                submitNps();
            } else {
                // Reached when an earlier step moved the index past the last question. The index
                // is pulled back by one and the survey is submitted.
                if (mIntQuestionIndex >= mQuestionBeanList.size()) {
                    mIntQuestionIndex--;
                    submitNps();
                } else {
                    if (mCurrentQuestionBean == null) {
                        Logger2.warn(true, TAG, "clickNextButton mCurrentQuestionBean is null");
                        return;
                    }

                    // A required page blocks moving on until it has an answer. A toast is shown
                    // and the index stays unchanged.
                    if (mCurrentQuestionBean.isRequired()) {
                        boolean flag = false;
                        if (TextUtils.equals("option", mCurrentQuestionBean.getType())
                            || TextUtils.equals("multioption", mCurrentQuestionBean.getType())) {
                            // Passes as soon as any non-null option is checked.
                            for (OptionBean optionBean : mCurrentQuestionBean.getOptions()) {
                                if (optionBean == null) {
                                    Logger2.warn(true, TAG, "getCurrentAnswer optionBean is null");
                                    continue;
                                }
                                flag = optionBean.getIsChecked();
                                if (flag) {
                                    break;
                                }
                            }
                        } else if (TextUtils.equals("essay", mCurrentQuestionBean.getType())) {
                            // Essay questions read the live edit box, not the bean, since the text
                            // is saved into the bean only after this check.
                            if (!TextUtils.isEmpty(mEditAddNewMessage.getText())) {
                                flag = true;
                            }
                        } else if (TextUtils.equals("star", mCurrentQuestionBean.getType())) {
                            if (!TextUtils.isEmpty(mStarAnswer)) {
                                flag = true;
                            }
                        } else {
                            Logger2.warn(true, TAG, "isUserInputOrCheck illegal type");
                        }
                        // An unknown type leaves flag false, so a required page of that type
                        // always shows the toast.
                        if (!flag) {
                            ToastUtil.showToast(getString(R.string.homevision_required_question_tip));
                            return;
                        }
                    }

                    // The edit box is visible only on essay pages, so only essay questions get
                    // their text saved here.
                    if (mLinearLayoutEditMsg.getVisibility() == View.VISIBLE) {
                        mCurrentQuestionBean.setFeedback(String.valueOf(mEditAddNewMessage.getText()));
                    }
                    if (mQuestionMap == null || mCurrentQuestionBean == null) {
                        Logger2.warn(true, TAG, "mQuestionMap is null");
                    } else {
                        // A question-level next id takes priority. Without one, an option question
                        // branches on its checked option and other types move to the following
                        // index.
                        String nextId = mCurrentQuestionBean.getNextId();
                        if (nextId == null) {
                            if (TextUtils.equals("option", mCurrentQuestionBean.getType())) {
                                // Falls back to the next question when no option is checked
                                nextIndex = mIntQuestionIndex + 1;
                                for (OptionBean optionBean : mCurrentQuestionBean.getOptions()) {
                                    if (optionBean == null) {
                                        Logger2.warn(true, TAG, "getCurrentAnswer optionBean is null");
                                        continue;
                                    }
                                    if (optionBean.getIsChecked()) {
                                        if (mQuestionMap != null) {
                                            String optionNextId = "";
                                            if (optionBean.getNextId() != null) {
                                                optionNextId = optionBean.getNextId();
                                            }
                                            // An option's next id with no map entry, such as "-1"
                                            // or an id of a dropped question, moves to the
                                            // following index. With q3 mapped to 2, an option
                                            // pointing at "q3" jumps to index 2.
                                            if (mQuestionMap.get(optionNextId) == null) {
                                                nextIndex = mIntQuestionIndex + 1;
                                            } else {
                                                nextIndex = mQuestionMap.get(optionNextId);
                                            }
                                        }
                                        break;
                                    }
                                }
                            } else {
                                nextIndex = mIntQuestionIndex + 1;
                            }
                        } else if (mQuestionMap != null) {
                            String questionNextId = "";
                            if (mCurrentQuestionBean.getNextId() != null) {
                                questionNextId = mCurrentQuestionBean.getNextId();
                            }

                            // A question-level next id is resolved the same way. A null or unknown
                            // id falls back to mIntQuestionIndex + 1, so on the last page this
                            // goes past the end and changeQuestion submits.
                            if (mQuestionMap.get(questionNextId) == null) {
                                nextIndex = mIntQuestionIndex + 1;
                            } else {
                                nextIndex = mQuestionMap.get(questionNextId);
                            }
                        }
                    }
                    // Moving to an index equal to or past the list size makes changeQuestion
                    // submit instead of showing a page.
                    mIntQuestionIndex = nextIndex;
                    changeQuestion();
                }
            }
        } else {
            Logger2.warn(true, TAG, "onClick illegal view id");
        }
    }

    /**
     * Finds the core views before initData, which sizes and wires mButtonRight and mRaingbar and
     * attaches the adapter to mListView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nps_layout);
        mButtonBack = findViewById(R.id.common_title_back);
        mTextNumbType = findViewById(R.id.text_numbs);
        mEditAddNewMessage = findViewById(R.id.edit_add_new_input_message);
        // The essay box reports its length to the counter text beside it on every change.
        mEditAddNewMessage.setCallback((content, length) -> mTextNumbType.setText(length));
        mTextQuestion = findViewById(R.id.question);
        mListView = findViewById(R.id.lv_user_enter);
        mRatingView = findViewById(R.id.rating_view);
        mRaingbar = findViewById(R.id.rtbHighScore);
        mRatingLevel = findViewById(R.id.star_level);
        mLinearLayoutEditMsg = findViewById(R.id.edit_msg_layout);
        mButtonRight = findViewById(R.id.btn_right);
        initData();
    }

    /**
     * Removes the listener registered in initData so no submit result reaches a destroyed screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(mEventListener);
    }

    /**
     * Shows the question at mIntQuestionIndex, or submits when the index has run past the last
     * question. It updates the title, required marker, visible input, button label and option
     * list.
     */
    public final void changeQuestion() {
        if (mContentBean == null) {
            Logger2.warn(true, TAG, "changeQuestion mContentBean is null");
            return;
        }
        // A negative index shows nothing and submits nothing.
        if (mQuestionBeanList.isEmpty() || mIntQuestionIndex < 0) {
            Logger2.warn(true, TAG, "changeQuestion mContentBean is null");
            return;
        }
        //submit the content
        if (mIntQuestionIndex >= mQuestionBeanList.size()) {
            // Same submit sequence as submitNps: show the reused dialog, rebuild the answers, send
            // them and wait for the event.
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadDialog(this);
                mLoadingDialog.setMessage(R.string.IDS_plugin_feedback_submit_onprogress);
            }
            mLoadingDialog.show();
            addSubmitBeanList();
            if (mContentBean == null) {
                Logger2.warn(true, TAG, "onClick mContentBean is null");
                return;
            }
            NpsCheckManager.getInstance().submitNpsSurvey(mSubmitRawBeanList, NpsDetailActivity.this, mContentBean.getSurveyId());
            return;
        }

        // The current question is set before setViewsVisibility, which reads its type to pick the
        // input.
        mCurrentQuestionBean = mQuestionBeanList.get(mIntQuestionIndex);
        if (mCurrentQuestionBean == null) {
            Logger2.warn(true, TAG, "changeQuestion mCurrentQuestionBean is null");
            return;
        }
        mTextQuestion.setText(mCurrentQuestionBean.getQuestion());
        // INVISIBLE rather than GONE keeps the title layout from shifting between required and
        // optional questions.
        if (mCurrentQuestionBean.isRequired()) {
            mImageViewTitle.setVisibility(View.VISIBLE);
        } else {
            mImageViewTitle.setVisibility(View.INVISIBLE);
        }
        // setViewsVisibility also sets a button label, but the label set just below replaces it.
        setViewsVisibility();

        // One-based page number. Index 2 of five questions gives "(3/5)", and the last page shows
        // "submit" instead.
        int pageSize = mIntQuestionIndex + 1;
        String questionBrand = StringUtils2.newBuilderIntBetween("(", pageSize, "/")
            .append(mQuestionBeanList.size())
            .append(")")
            .toString();

        SpannableString spannableString = new SpannableString(getString(R.string.nps_button_next_text, questionBrand));
        if (pageSize == mQuestionBeanList.size()) {
            mButtonRight.setText(getString(R.string.nps_submit));
        } else {
            mButtonRight.setText(spannableString);
        }

        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        // The button width is the smaller display side, for example 1080 on a 1080x2340 display.
        int halfWidth = Math.min(display.getWidth(), display.getHeight());
        if (halfWidth == -1) {
            Logger2.warn(true, TAG, "Failed to get screen size");
            return;
        } else {
            mButtonRight.setWidth(halfWidth);
        }

        // The adapter reads mCurrentOptions, so the list is swapped before the refresh and the
        // scroll goes back to the top for the new question.
        mCurrentOptions = mCurrentQuestionBean.getOptions();
        mListView.smoothScrollToPosition(0);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Shows exactly the input that fits the current type (option list, essay box or rating bar)
     * and hides the keyboard on every type except essay. Returns early when the question or a core
     * view is null.
     */
    private void setViewsVisibility() {
        if (mCurrentQuestionBean == null) {
            Logger2.warn(true, TAG, "setViewsVisibility mCurrentQuestionBean is null");
            return;
        }
        if (isViewNull()) {
            Logger2.warn(true, TAG, "setViewsVisibility view is null");
            return;
        }
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int halfWidth = Math.min(display.getWidth(), display.getHeight());
        if (halfWidth == -1) {
            Logger2.warn(true, TAG, "Failed to get screen size");
        } else {
            mButtonRight.setWidth(halfWidth);
            // button query, display the right style
            if (mIntQuestionIndex == mQuestionBeanList.size() - 1) {
                // On the last page the button reads "submit". On other pages it reads "next" with
                // a fixed "(1/N)" counter, which changeQuestion then replaces.
                mButtonRight.setText(R.string.nps_submit);
            } else {
                String questionBrand = StringUtils2.newBuilderTriple("(", "1", "/")
                    .append(mQuestionBeanList.size())
                    .append(")")
                    .toString();
                SpannableString spannableString = new SpannableString(
                    getString(R.string.nps_button_next_text, questionBrand));
                mButtonRight.setText(spannableString);
            }

            // Option and multioption pages share one layout: list shown, rating and essay hidden,
            // "other" field hidden, keyboard closed.
            if (TextUtils.equals(mCurrentQuestionBean.getType(), "option")) {
                mListView.setVisibility(View.VISIBLE);
                mRatingView.setVisibility(View.GONE);
                mLinearLayoutEditMsg.setVisibility(View.GONE);
                mRelativeLayoutType.setVisibility(View.INVISIBLE);
                hideInput();
            } else if (TextUtils.equals(mCurrentQuestionBean.getType(), "multioption")) {
                mListView.setVisibility(View.VISIBLE);
                mRatingView.setVisibility(View.GONE);
                mLinearLayoutEditMsg.setVisibility(View.GONE);
                mRelativeLayoutType.setVisibility(View.INVISIBLE);
                hideInput();
            } else if (TextUtils.equals(mCurrentQuestionBean.getType(), "essay")) {
                // Essay pages hide the frame around the list and rating, refill the box with text
                // saved earlier, and open the keyboard on it.
                RelativeLayout relativeLayoutStar = findViewById(R.id.option_frame_layout);
                relativeLayoutStar.setVisibility(View.GONE);
                mListView.setVisibility(View.GONE);
                mRatingView.setVisibility(View.GONE);
                mLinearLayoutEditMsg.setVisibility(View.VISIBLE);
                mEditAddNewMessage.setText(mCurrentQuestionBean.getFeedback());
                mRelativeLayoutType.setVisibility(View.INVISIBLE);
                // Displays an artificially inputted text box
                mEditAddNewMessage.setFocusable(true);
                mEditAddNewMessage.setFocusableInTouchMode(true);
                mEditAddNewMessage.requestFocus();
                // The input method service is cast only after a type check, so a missing service
                // leaves the keyboard alone.
                Object inputMethodService = getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodService instanceof InputMethodManager) {
                    InputMethodManager inputManager = (InputMethodManager) inputMethodService;
                    inputManager.showSoftInput(mEditAddNewMessage, 0);
                }
            } else if (TextUtils.equals(mCurrentQuestionBean.getType(), "star")) {
                // Star pages show the rating frame and start with the dimmed button background.
                RelativeLayout relativeLayoutStar = findViewById(R.id.option_frame_layout);
                relativeLayoutStar.setVisibility(View.VISIBLE);
                mRatingView.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
                mLinearLayoutEditMsg.setVisibility(View.GONE);
                mRelativeLayoutType.setVisibility(View.INVISIBLE);
                mButtonRight.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_nps_invisbie));
                hideInput();
            } else {
                Logger2.warn(true, TAG, "mCurrentQuestionBean.getmType is unknow");
            }
        }
    }

    /**
     * True when any view that setViewsVisibility uses without its own check is null; each case is
     * logged by name.
     */
    private boolean isViewNull() {
        if (mButtonRight == null) {
            Logger2.warn(true, TAG, "isViewNull mButtonRight is null");
            return true;
        }
        if (mListView == null) {
            Logger2.warn(true, TAG, "isViewNull mListView is null");
            return true;
        }
        if (mLinearLayoutEditMsg == null) {
            Logger2.warn(true, TAG, "isViewNull mLinearLayoutEditMsg is null");
            return true;
        }
        if (mEditAddNewMessage == null) {
            Logger2.warn(true, TAG, "isViewNull mEditAddNewMessage is null");
            return true;
        }
        return false;
    }

    /**
     * Makes the essay box unfocusable and closes the keyboard through the window's decor view
     * token, so it works whichever view holds focus.
     */
    public final void hideInput() {
        mEditAddNewMessage.setFocusable(false);
        mEditAddNewMessage.setFocusableInTouchMode(false);
        Object inputMethodService = getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodService instanceof InputMethodManager) {
            InputMethodManager inputManager = (InputMethodManager) inputMethodService;
            inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Hides the shared "other" field without clearing it, so feedback already typed stays on its
     * option.
     */
    public static void hideOptionalEdit(NpsDetailActivity activity) {
        activity.mRelativeLayoutType.setVisibility(View.INVISIBLE);
        activity.mCustomWordCountEditTextType.setFocusable(false);
        activity.mCustomWordCountEditTextType.setFocusableInTouchMode(false);
        Object inputMethodService = activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodService instanceof InputMethodManager) {
            InputMethodManager inputManager = (InputMethodManager) inputMethodService;
            inputManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Clears and shows the shared "other" field, scrolls it into view, rebinds its length counter
     * and opens the keyboard on it. Clearing first does not wipe the option's stored feedback,
     * because the watcher ignores empty text.
     */
    public static void showOptionalEdit(NpsDetailActivity activity) {
        activity.mCustomWordCountEditTextType.setText("");
        activity.mRelativeLayoutType.setVisibility(View.VISIBLE);
        // Posted so the scroll runs after layout has placed the newly visible field and getTop
        // holds its real position.
        activity.mScrollView.post(new Runnable() {
            @Override
            public void run() {
                // Scroll target is bottom plus current scroll minus the field's top. Bottom 1600,
                // scroll 0 and top 1200 give 400.
                int off = activity.mScrollView.getBottom() + activity.mScrollView.getScrollY() - activity
                    .mRelativeLayoutType
                    .getTop();
                activity.mScrollView.smoothScrollTo(0, off);
            }
        });
        activity.mCustomWordCountEditTextType.setCallback((content, length) -> activity.mTextViewNumbType.setText(length));
        activity.mCustomWordCountEditTextType.setFocusable(true);
        activity.mCustomWordCountEditTextType.setFocusableInTouchMode(true);
        activity.mCustomWordCountEditTextType.requestFocus();
        Object inputMethodService = activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodService instanceof InputMethodManager) {
            InputMethodManager inputManager = (InputMethodManager) inputMethodService;
            inputManager.showSoftInput(activity.mCustomWordCountEditTextType, 0);
        }
    }

    /**
     * Handles the server reply delivered by the event listener: on success it clears stored survey
     * state and closes, otherwise it shows the reason and keeps the screen open.
     */
    private void submitNpsFinish(Bundle bundle) {
        if (bundle == null) {
            Logger2.warn(true, TAG, "submitNpsFinish bundle is null");
            return;
        }
        if (mContentBean == null) {
            Logger2.warn(true, TAG, "submitNpsFinish mContentBean is null");
            return;
        }
        // Reading a serializable from a bundle can throw BadParcelableException, which is caught
        // and stops processing.
        Object serializableData;
        try {
            serializableData = bundle.getSerializable("nps_submit_resp");
        } catch (BadParcelableException exception) {
            Logger2.error(true, TAG, "get serializableData Failed");
            return;
        }
        if (!(serializableData instanceof SubmitRepBean)) {
            Logger2.warn(true, TAG, "submitNpsFinish serializable is not instanceof SubmitRepBean");
            return;
        }
        SubmitRepBean submitRepBean = (SubmitRepBean) serializableData;
        // Only result code 200 counts as success; any other code keeps the answers on screen.
        if (submitRepBean.getResCode() == 200) {
            ToastUtil.showToastRes(R.string.nps_submit_success);
            // Removes the stored survey and sets the location flag to "false" before the screen
            // closes.
            SurveyInfoDao.deleteSurveyInfoBySurveyId(mContentBean.getSurveyId());
            DataBaseApi.setInternalStorage(mSavePlace, "false");
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            finish();
        } else {
            // The failure path only dismisses the dialog, so the user stays on the current page
            // and can press the button again.
            ToastUtil.showToast(submitRepBean.getReason());
            Logger2.warn(true, TAG, "submitNpsFinish submit failed");
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }
    }
}
