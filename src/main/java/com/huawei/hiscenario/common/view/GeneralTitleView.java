/*
 * Builds a title bar from an inflated header layout that holds a left button, a right button, a
 * second right button, a title text and a state indicator row, and styles them from XML attributes
 * in one of two modes. The four-argument constructor inflates the layout, looks up the child
 * views, reads the attributes and then places the children for the NORMAL or the INDICATOR mode.
 * Buttons given a drawable through setViewDrawable send their clicks to this view's onClick, which
 * passes them to the single listener kept by setOnClickListener. The drawable ids and hide flags
 * are shared state: setRightDrawable and setRightSecondToLastDrawable check the hide flags on
 * every call, not only during construction.
 */
package com.huawei.hiscenario.common.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.huawei.hiscenario.TitleBarOps;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GeneralTitleView extends RelativeLayout implements View.OnClickListener, TitleBarOps {
    public static final Logger LOG = LoggerFactory.getLogger(GeneralTitleView.class);

    public HwTextView titleTextView;

    public ImageButton leftImageButton;

    public ImageButton rightImageButton;

    public ImageButton rightSecondToLastImageButton;

    public View stateIndicator;

    public LinearLayout stateIndicatorLayout;

    public RelativeLayout head;

    public Context context;

    /**
     * Background id of the right button; -1 stands for none and makes setViewDrawable hide and
     * disable the button. While confirmViewHide is set, it is always stored as -1.
     */
    public int rightDrawable;

    public int leftDrawable;

    /**
     * Follows the same -1 rule; it is forced to -1 while shareViewHide is true, which is that
     * flag's default.
     */
    public int rightSecondToLastDrawable;

    /**
     * Holds a Mode value read from XML, NORMAL when the attribute is absent; it stays 0 when the
     * view is built without attributes.
     */
    public int mode;

    /**
     * Sole receiver of button clicks; while it is null, onClick drops them.
     */
    public OnClickListener onClickListener;

    /**
     * True makes the title INVISIBLE, so it still takes space, but INDICATOR mode shows the title
     * regardless.
     */
    public boolean titleViewHide;

    /**
     * While true, setRightDrawable hides the right button whatever id it is given, including ids
     * that come from setButtonStyle.
     */
    public boolean confirmViewHide;

    /**
     * share button View display flag
     */
    public boolean shareViewHide = true;

    /**
     * Read with a default of 2; only the value 1 picks the white default icons in NORMAL mode, and
     * any other value picks the state-list ones.
     */
    public int leftRightIcoColor;

    /**
     * Skips inflation, so every child-view field stays null, the mode stays 0 and the drawable ids
     * stay 0.
     */
    public GeneralTitleView(Context context) {
        super(context);
    }

    /**
     * Passes zero for both the default style attribute and the default style resource;
     * LayoutInflater uses this constructor when the view is declared in XML.
     */
    public GeneralTitleView(Context context, AttributeSet attr) {
        this(context, attr, 0, 0);
    }

    public GeneralTitleView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    /**
     * Order matters: the layout has to be inflated into this view before the findViewById calls.
     * All attributes are read before any setter runs, because the right-side setters check the
     * hide flags.
     */
    public GeneralTitleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(R.layout.hiscenario_general_layout_header, this);
        this.context = context;
        titleTextView = findViewById(R.id.hiscenario_tv_title);
        leftImageButton = findViewById(R.id.hiscenario_ib_cancel);
        rightImageButton = findViewById(R.id.hiscenario_ib_confirm);
        rightSecondToLastImageButton = findViewById(R.id.hiscenario_ib_share);
        stateIndicator = findViewById(R.id.hiscenario_iv_state_indicator);
        stateIndicatorLayout = findViewById(R.id.hiscenario_ll_state_indicator_layout);
        head = findViewById(R.id.hiscenario_rl_header);
        // Without attributes nothing is styled: the buttons keep what the inflated layout gives
        // them.
        if (attrs != null) {
            TypedArray typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.GeneralTitleView);
            this.mode = typedArray.getInt(R.styleable.GeneralTitleView_hiscenarioMode, Mode.NORMAL.value);
            this.leftDrawable = typedArray.getResourceId(R.styleable.GeneralTitleView_hiscenarioCancelDrawable, -1);
            this.rightDrawable = typedArray.getResourceId(R.styleable.GeneralTitleView_hiscenarioConfirmDrawable, -1);
            this.rightSecondToLastDrawable = typedArray.getResourceId(R.styleable.GeneralTitleView_hiscenarioShareDrawable, -1);
            this.titleViewHide = typedArray.getBoolean(R.styleable.GeneralTitleView_hiscenarioTitleViewHide, false);
            this.confirmViewHide = typedArray.getBoolean(R.styleable.GeneralTitleView_hiscenarioConfirmViewHide, false);
            this.shareViewHide = typedArray.getBoolean(R.styleable.GeneralTitleView_hiscenarioShareViewHide, true);
            this.leftRightIcoColor = typedArray.getInt(R.styleable.GeneralTitleView_hiscenarioLeftRightIcoColor, 2);

            // -1 when the attribute is absent; setTitle(int) ignores -1, so the layout's own text
            // stays.
            int titleText = typedArray.getResourceId(R.styleable.GeneralTitleView_hiscenarioTitleText, -1);
            setTitle(titleText);
            setTitleViewVisibility(this.titleViewHide ? INVISIBLE : VISIBLE);
            // Every attribute has been copied into fields by this point; the TypedArray must not
            // be used after recycling.
            typedArray.recycle();

            // These params objects are changed in place before the view is first laid out, so no
            // setLayoutParams call follows.
            LinearLayout.LayoutParams headLp = FindBugs.cast(head.getLayoutParams());
            RelativeLayout.LayoutParams leftImageButtonLp = FindBugs.cast(leftImageButton.getLayoutParams());
            RelativeLayout.LayoutParams rightImageButtonLp = FindBugs.cast(rightImageButton.getLayoutParams());

            RelativeLayout.LayoutParams rightImageButtonSecondToLastLp = FindBugs.cast(rightSecondToLastImageButton.getLayoutParams());

            RelativeLayout.LayoutParams titleTextViewLp = FindBugs.cast(titleTextView.getLayoutParams());

            Resources resources = this.context.getResources();

            // NORMAL hides the indicator row, clears the head's margins and background, places the
            // left button at the start, both right buttons at the end and the title at the start,
            // all centred vertically.
            if (this.mode == Mode.NORMAL.value) {
                stateIndicatorLayout.setVisibility(View.GONE);
                //head style
                headLp.setMargins(0, 0, 0, 0);
                head.setBackgroundResource(android.R.color.transparent);
                // left button
                int generalOpViewMargin = resources.getDimensionPixelOffset(R.dimen.hiscenario_general_op_view_start_end_margin);
                // setMargins clears any margin that came from the layout; the start margin set
                // next follows the layout direction.
                leftImageButtonLp.setMargins(0, 0, 0, 0);
                leftImageButtonLp.setMarginStart(generalOpViewMargin);
                leftImageButtonLp.addRule(CENTER_VERTICAL);

                // A default is chosen only when the XML gave no cancel drawable. For example, with
                // leftRightIcoColor 1 the white back icon is used, and with the default of 2 the
                // state-list back icon.
                if (this.leftDrawable == -1) {
                    this.leftDrawable = leftRightIcoColor == 1 ? R.drawable.hiscenario_general_white_ico_back : R.drawable.hiscenario_state_list_drawable_back;
                }
                setLeftDrawable(this.leftDrawable);

                // right button
                rightImageButtonLp.setMargins(0, 0, 0, 0);
                rightImageButtonLp.setMarginEnd(generalOpViewMargin);
                rightImageButtonLp.addRule(ALIGN_PARENT_END);
                rightImageButtonLp.addRule(CENTER_VERTICAL);

                if (this.rightDrawable == -1) {
                    this.rightDrawable = leftRightIcoColor == 1 ? R.drawable.hiscenario_general_white_ico_more : R.drawable.hiscenario_state_list_drawable_confirm;
                }
                setRightDrawable(this.rightDrawable);

                // right second button
                rightImageButtonSecondToLastLp.setMargins(0, 0, 0, 0);
                rightImageButtonSecondToLastLp.setMarginEnd(resources.getDimensionPixelOffset(R.dimen.hiscenario_share_view_margin));
                // Both right buttons align to the parent end here; the second one is offset from
                // the first by its own end margin.
                rightImageButtonSecondToLastLp.addRule(ALIGN_PARENT_END);
                rightImageButtonSecondToLastLp.addRule(CENTER_VERTICAL);

                if (this.rightSecondToLastDrawable == -1) {
                    this.rightSecondToLastDrawable = leftRightIcoColor == 1 ? R.drawable.hiscenario_layer_drawable_share_white : R.drawable.hiscenario_layer_drawable_share_normal;
                }
                // Going through this setter keeps the button hidden while shareViewHide is true,
                // even though a default id was just chosen.
                setRightSecondToLastDrawable(this.rightSecondToLastDrawable);

                // title text view
                titleTextViewLp.setMarginStart(resources.getDimensionPixelOffset(R.dimen.hiscenario_general_title_view_start_margin));
                titleTextViewLp.addRule(CENTER_VERTICAL);
                titleTextViewLp.addRule(ALIGN_PARENT_START);
            } else if (this.mode == Mode.INDICATOR.value) {
                stateIndicatorLayout.setVisibility(View.VISIBLE);
                //head style
                headLp.setMargins(resources.getDimensionPixelOffset(R.dimen.hiscenario_dialog_header_rl_margin),
                        0,
                        resources.getDimensionPixelOffset(R.dimen.hiscenario_dialog_header_rl_margin),
                        0);
                // Resource id 0 removes the head's background, whereas NORMAL sets a transparent
                // color.
                head.setBackgroundResource(0);
                // left button
                leftImageButtonLp.addRule(CENTER_VERTICAL);
                if (this.leftDrawable == -1) {
                    this.leftDrawable = R.drawable.hiscenario_state_list_drawable_cancel;
                }
                setLeftDrawable(this.leftDrawable);

                // right button
                rightImageButtonLp.addRule(CENTER_VERTICAL);
                rightImageButtonLp.addRule(ALIGN_PARENT_END);
                if (this.rightDrawable == -1) {
                    this.rightDrawable = R.drawable.hiscenario_state_list_drawable_confirm;
                }
                setRightDrawable(this.rightDrawable);

                // title text view
                int titleTextViewMarginStart = resources.getDimensionPixelOffset(R.dimen.hiscenario_dialog_header_title_margin_start);
                int titleTextViewMarginEnd = resources.getDimensionPixelOffset(R.dimen.hiscenario_dialog_header_title_margin_end);
                titleTextViewLp.setMargins(titleTextViewMarginStart,
                        resources.getDimensionPixelOffset(R.dimen.hiscenario_dialog_header_title_margin_top),
                        titleTextViewMarginEnd,
                        resources.getDimensionPixelOffset(R.dimen.hiscenario_dialog_header_title_margin_bottom));
                titleTextViewLp.addRule(CENTER_VERTICAL);

                // Replaces the visibility set from titleViewHide above, so in this mode the title
                // is visible after construction.
                setTitleViewVisibility(VISIBLE);
            } else {
                // Any other mode value is only logged; the children keep the layout and drawables
                // they were inflated with.
                LOG.error("error Mode value");
            }

        }
    }

    /**
     * -1 is the only value that means no drawable: the view turns INVISIBLE, which keeps its
     * space, and disabled. Any other id, 0 included, makes the view visible and enabled and sends
     * its clicks to this view's onClick. For example, a call with -1 on rightImageButton hides the
     * confirm button without moving the title.
     */
    public final void setViewDrawable(View view, int bg) {
        if (bg != -1) {
            view.setVisibility(View.VISIBLE);
            view.setBackgroundResource(bg);
            view.setOnClickListener(this);
            view.setEnabled(true);
        } else {
            view.setVisibility(View.INVISIBLE);
            view.setEnabled(false);
        }
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public ImageButton getRightImageButton() {
        return rightImageButton;
    }

    public View getStateIndicator() {
        return stateIndicator;
    }

    public HwTextView getTitleTextView() {
        return titleTextView;
    }

    public ImageButton getrightImageButtonSecondToLast() {
        return rightSecondToLastImageButton;
    }

    @Override
    public void onClick(View view) {
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    @Override
    public void setButtonStyle(ButtonStyle buttonStyle) {
        setLeftDrawable(buttonStyle.mLeftButtonDrawable);
        setRightDrawable(buttonStyle.mRightButtonDrawable);
    }

    @Override
    public void setFromActivity(boolean fromActivity) {
        // Do nothing.
    }

    /**
     * No hide flag applies here, unlike the right-side setters, so passing -1 is the only way to
     * hide the left button.
     */
    public void setLeftDrawable(int resid) {
        this.leftDrawable = resid;
        setViewDrawable(leftImageButton, resid);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    /**
     * Changes only the enabled state; a later setRightDrawable call resets it through
     * setViewDrawable.
     */
    public void setRightBtnEnabled(boolean isEnabled) {
        if (rightImageButton != null) {
            rightImageButton.setEnabled(isEnabled);
        }
    }

    @Override
    public void setRightDrawable(int resid) {
        int drawableId = resid;
        if (confirmViewHide) {
            drawableId = -1;
        }
        this.rightDrawable = drawableId;
        setViewDrawable(rightImageButton, drawableId);
    }

    @Override
    public void setRightImageButtonEnabled(boolean isEnabled) {
        rightImageButton.setEnabled(isEnabled);
    }

    /**
     * While shareViewHide is true (the default), any id is replaced by -1, so the share button
     * stays hidden, as setRightDrawable does with confirmViewHide.
     */
    public void setRightSecondToLastDrawable(int resid) {
        int drawableId = resid;
        if (shareViewHide) {
            drawableId = -1;
        }
        // As with the right button, the stored id is the one applied, so it reads -1 while the
        // button is hidden.
        this.rightSecondToLastDrawable = drawableId;
        setViewDrawable(rightSecondToLastImageButton, drawableId);
    }

    public void setTitle(int id) {
        // -1 is skipped, so the value the constructor gets for an absent attribute leaves the
        // current text untouched.
        if (titleTextView != null && id != -1) {
            titleTextView.setText(id);
        }
    }

    @Override
    public void setTitle(String title) {
        // The null check covers views built with the one-argument constructor, where titleTextView
        // was never looked up.
        if (titleTextView != null) {
            titleTextView.setText(title);
        }
    }

    /**
     * Shows or hides the line under the header (hiscenario_title_divider); a header layout without
     * that line is left as it is.
     */
    public void setTitleDividerVisible(boolean visible) {
        View divider = findViewById(R.id.hiscenario_title_divider);
        if (divider != null) {
            divider.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setTitleViewVisibility(int visibility) {
        // Takes View visibility constants; there is no null check.
        titleTextView.setVisibility(visibility);
    }

    public void setStateIndicatorHalf(boolean isHalf) {
        // Swaps between two fixed backgrounds on the indicator view.
        stateIndicator.setBackgroundResource(isHalf ? R.drawable.hiscenario_ic_dialog_half : R.drawable.hiscenario_ic_dialog_full);
    }

    /**
     * Pairs of left and right drawable ids for setButtonStyle; -1 as the right id hides that
     * button.
     */
    public enum ButtonStyle {
        /**
         * Back button style.
         */
        BACK(
         R.drawable.hiscenario_state_list_drawable_back, -1),
        /**
         * Cancel and confirm button style.
         */
        CANCEL_CONFIRM(
         R.drawable.hiscenario_state_list_drawable_cancel, R.drawable.hiscenario_state_list_drawable_confirm);

        /**
         * Public and not final, so a write here changes the style for every later setButtonStyle
         * call.
         */
        public int mLeftButtonDrawable;

        public int mRightButtonDrawable;

        ButtonStyle(int leftButtondrawable, int rightButtonDrawable) {
            this.mLeftButtonDrawable = leftButtondrawable;
            this.mRightButtonDrawable = rightButtonDrawable;
        }
    }

    /**
     * Each value is the integer the hiscenarioMode attribute has to carry; the constructor
     * compares the mode field against these values.
     */
    public enum Mode {
        /**
         * Normal mode
         */
        NORMAL(1),
        /**
         * Indicator mode
         */
        INDICATOR(2);
        public int value;

        Mode(int type) {
            this.value = type;
        }
    }
}
