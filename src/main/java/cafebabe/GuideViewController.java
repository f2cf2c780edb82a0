/*
 * Shows a guide mask over an activity's content view. setConfig fills the shared GuideLayoutHolder
 * with the step's description, arrow and hand images and stores guideType. show then builds a
 * BackgroundView once through createGuideLayout, which adds that content, the close icon and the
 * next button and then calls applyConfigToView, and attaches it to android.R.id.content.
 * removeGuideView detaches it, and show2 shows the welcome page in its place. setConfig must run
 * before the first show, because createGuideLayout and applyConfigToView read what it stores.
 */
package cafebabe;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;
import com.huawei.smarthome.homecommon.R;
import com.huawei.smarthome.homecommon.ui.guide.BackgroundView;
import com.huawei.smarthome.homecommon.ui.guide.CloseGuideImgView;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

/**
 * 首页引导遮罩管理类
 */
public class GuideViewController {
    /**
     * Static, so every controller shares it; isGuideClosed loads it only while it is still null.
     */
    public static SharedPreferences guideStatusPrefs;
    public BackgroundView backgroundView;
    /**
     * Set by show and show2. removeGuideView clears it only when the mask had a ViewGroup parent.
     */
    public boolean isGuideShowing;
    @Nullable public FragmentActivity activity;
    /**
     * Created by setConfig and reused for later steps; removeGuideView drops it, so the next
     * setConfig makes a new holder.
     */
    public GuideLayoutHolder guideLayoutHolder;
    /**
     * Told of the guide's buttons: onStop for next, onStart for close, onRelease for a tap on the
     * background.
     */
    public StateListener guideTracker;
    /**
     * Set from guideLayoutHolder at the end of setConfig and read by createGuideLayout.
     * removeGuideView does not clear it.
     */
    public GuideLayoutHolder guideViewBinding;
    public GuideConfig guideConfig;
    /**
     * Built by createGuideLayout when showNextButton is set; applyConfigToView puts the config's
     * button text on it.
     */
    public LinearLayout nextButtonLayout;
    public CloseGuideImgView closeImageView;
    public boolean showCloseButton = true;
    public boolean showNextButton = true;
    /**
     * Overwritten by setConfig from guideViewType and passed to BackgroundView.setGuideViewType.
     */
    public int guideType = 2;
    /**
     * The welcome page shown by show2 instead of a guide step.
     */
    public WelcomeGuideView guideView;

    public GuideViewController(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * 删除遮罩层
     */
    public void removeGuideView() {
        // removeAllViews runs first so the holder's content view, the close icon and the next
        // button lose their parent and can be added to a new mask.
        if (this.backgroundView == null) {
            return;
        }
        this.backgroundView.removeAllViews();
        ViewParent parent = this.backgroundView.getParent();
        // A mask that was never attached is only dropped; isGuideShowing and guideLayoutHolder
        // keep their values.
        if (!(parent instanceof ViewGroup)) {
            this.backgroundView = null;
            return;
        }
        ((ViewGroup) parent).removeView(this.backgroundView);
        this.isGuideShowing = false;
        this.guideLayoutHolder = null;
        this.backgroundView = null;
    }

    /**
     * backgroundView must already exist, because it is used before any null check; with no config
     * only the view type is applied.
     */
    public final void applyConfigToView() {
        this.backgroundView.setGuideViewType(this.guideType);
        if (this.guideConfig == null || activity == null) {
            return;
        }

        // An explicit targetRect in the config wins; otherwise the target view's rectangle in the
        // window is measured.
        Rect targetRect = this.guideConfig.targetRect == null
            ? HomeAppUtils.getViewRectInWindow(this.guideConfig.targetView, 0, 0)
            : this.guideConfig.targetRect;
        // A rectangle whose top is 0 or less is not applied, so the mask keeps its previous
        // target.
        if (targetRect.top > 0) {
            this.backgroundView.setTargetRect(targetRect);
        }

        // The next button exists only if createGuideLayout inflated it.
        if (nextButtonLayout != null) {
            final HwButton buttonKnow = (HwButton) nextButtonLayout.findViewById(R.id.button_known_button);
            buttonKnow.setText(activity.getString(this.guideConfig.buttonTextResId)); // 配置消失按钮文字
            WindowUtils.setCardWidth(buttonKnow, AppContext2.getAppContext(), 2);
        }

        // activity was already checked above, so updateCircle always runs here and hands the frame
        // bitmap to backgroundView before the frame is resized below.
        if (this.activity != null) {
            updateCircle();
        }

        this.backgroundView.setCloseMarginTop(this.guideConfig.closeMarginTop);
        this.backgroundView.setHandOffsetTop(this.guideConfig.handOffsetTop);
        this.backgroundView.setHideTargetRect(this.guideConfig.hideTargetRect);
        this.backgroundView.setNextViewOffSet(this.guideConfig.nextViewOffsetX, this.guideConfig.nextViewOffsetY);
        this.backgroundView.setFixTarget(this.guideConfig.fixTargetLeft,
            this.guideConfig.fixTargetTop, this.guideConfig.fixTargetRight, this.guideConfig.fixTargetBottom);
        this.backgroundView.setArrowLocation(this.guideConfig.arrowLocation);
        this.backgroundView.setTargetStyle(guideConfig.targetStyle);
        this.backgroundView.setCanTargetClicked(this.guideConfig.canTargetClicked);
        this.backgroundView.setCloseLocation(this.guideConfig.closeLocation);
        this.backgroundView.setTargetFrameCorner(this.guideConfig.targetFrameCorner);
        // These padding fields are read back right away by the frame shrink below.
        this.backgroundView.framePaddingLeft = this.guideConfig.paddingLeft;
        this.backgroundView.framePaddingTop = this.guideConfig.paddingTop;
        this.backgroundView.framePaddingRight = this.guideConfig.paddingRight;
        this.backgroundView.framePaddingBottom = this.guideConfig.paddingBottom;

        // 去掉内边距后，按目标框图片尺寸把目标框收缩到居中位置
        BackgroundView guideView = this.backgroundView;
        RectF frameRect = new RectF(guideView.targetFrameRect);
        // Each compound assignment both narrows frameRect and keeps the padded edge in a local, so
        // the offsets below are measured on the padded size.
        float frameLeft = frameRect.left += (float) guideView.framePaddingLeft;
        float frameTop = frameRect.top += (float) guideView.framePaddingTop;
        float frameRight = frameRect.right -= (float) guideView.framePaddingRight;
        float frameBottom = frameRect.bottom -= (float) guideView.framePaddingBottom;
        Bitmap frameBitmap = guideView.targetFrameBitmap;
        if (frameBitmap != null) {
            float bitmapWidth = frameBitmap.getWidth();
            float bitmapHeight = guideView.targetFrameBitmap.getHeight();
            float left = frameRect.left;
            // Example: frame 100..300 with 10 px padding on each side becomes 110..290; bitmap
            // width 100 and inset 5 give offset (180 - 100) / 2 = 40, so left 155 and right 245,
            // the bitmap width less twice the inset.
            float horizontalOffset = (frameRight - frameLeft - bitmapWidth) / 2.0F;
            float inset = guideView.targetFrameInset;
            frameRect.left = left + horizontalOffset + inset;
            frameRect.right = frameRect.right - horizontalOffset - inset;
            float top = frameRect.top;
            float verticalOffset = (frameBottom - frameTop - bitmapHeight) / 2.0F;
            frameRect.top = top + verticalOffset + inset;
            frameRect.bottom = frameRect.bottom - verticalOffset - inset;
        }
        // Without a bitmap only the padding has been removed from the frame.
        guideView.targetFrameRect = frameRect;
    }

    /**
     * Decodes the config's frame image and hands it to backgroundView: scaled around the target
     * for the device guide, left as is for the login guide (which also gets an enlarged frame
     * border), and left as is for any other tag.
     */
    private void updateCircle() {
        Rect targetRect;
        final GuideConfig config = this.guideConfig;
        if (config == null) {
            Logger2.warn(true, "el3", "mGuideConfig is null");
            return;
        }

        // A negative resource id leaves the frame bitmap unchanged.
        if (config.targetFrameResId < 0) {
            Logger2.warn(true, "el3", "getTargetFrame less zero");
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), config.targetFrameResId);
        View anchor = config.targetView;

        // The bitmap is scaled to the anchor's measured width plus the guide_common_padding_25
        // size, and to its height plus the guide_common_padding_20 size.
        if (TextUtils.equals("device_guide_tag", config.guideTag)) {
            int width = anchor.getMeasuredWidth();
            int deltaX = AppContext2.getDimensionPixelSizeById(R.dimen.guide_common_padding_25) + width;
            int height = anchor.getHeight();
            int deltaY = AppContext2.getDimensionPixelSizeById(R.dimen.guide_common_padding_20) + height;
            bitmap = BitmapUtil.zoomBitmap(bitmap, deltaX, deltaY);
        } else if (TextUtils.equals("home_login_tag", this.guideConfig.guideTag)) {
            targetRect = HomeAppUtils.getViewRectInWindow(this.guideConfig.targetView, 0, 0);
            RectF targetFrame = new RectF(targetRect);
            // 扩大边界
            float bound = 10.0F;
            // The border grows by 10 px on every side; for example (50, 100, 150, 140) becomes
            // (40, 90, 160, 150).
            targetFrame.left -= bound;
            targetFrame.top -= bound;
            targetFrame.right += bound;
            targetFrame.bottom += bound;
            this.backgroundView.setTargetFrameBorder(targetFrame);
        } else {
            Logger2.warn(true, "el3", "no bitmap zoom");
        }
        this.backgroundView.setTargetFrameBitmap(bitmap);
    }

    /**
     * Builds the mask and adds its children in this order: step content, close icon, next button.
     * A tap on the mask goes to GuideBackgroundClickListener.
     */
    private void createGuideLayout() {
        if (this.activity == null) {
            Logger2.error(true, "el3", "createGuideLayout mActivity is null");
            return;
        }

        this.backgroundView = new BackgroundView(this.activity);
        this.backgroundView.setOnClickListener(new GuideBackgroundClickListener(this));

        // guideViewBinding is set by setConfig; without it the mask has no step content.
        if (guideViewBinding != null) {
            View guideParentLayout = this.guideViewBinding.contentView;
            if (guideParentLayout != null) {
                this.backgroundView.addView(guideParentLayout);
            }
        }

        if (this.showCloseButton) {
            this.closeImageView = new CloseGuideImgView(this.activity);
            Drawable drawable = ContextCompat.getDrawable(this.activity, R.drawable.guide_close);
            this.closeImageView.setImageDrawable(drawable);
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
            this.closeImageView.setLayoutParams(layoutParams);
            this.closeImageView.setOnClickListener(new GuideCloseClickListener(this));
            this.backgroundView.addView(this.closeImageView);
        }

        // The layout is inflated with no parent, so it stays detached until it is added to the
        // mask below.
        if (this.showNextButton) {
            View buttonView = LayoutInflater.from(this.activity).inflate(
                R.layout.guide_next_button_layout, null, false);
            // If the inflated root is not a LinearLayout, nothing is added and neither action view
            // is registered.
            if (buttonView instanceof LinearLayout) {
                this.nextButtonLayout = (LinearLayout)buttonView;
                this.nextButtonLayout.setOnClickListener(new GuideNextClickListener(this));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                this.nextButtonLayout.setLayoutParams(layoutParams);
                this.backgroundView.addView(nextButtonLayout);
                this.backgroundView.setNextActionView(nextButtonLayout);
                this.backgroundView.setCloseActionView(closeImageView);
            }
        } else {
            // With the next button hidden, the mask is given whatever nextButtonLayout and
            // closeImageView already hold, which may be null or left from an earlier build.
            this.backgroundView.setNextActionView(nextButtonLayout);
            this.backgroundView.setCloseActionView(closeImageView);
        }

        this.backgroundView.setClickable(true);
        // The config is applied last, once the next button exists to take its text.
        applyConfigToView();
    }

    /**
     * 展示遮罩
     */
    public void show() {
        // The closed check comes first, so a closed guide builds no views at all.
        boolean isGuideClosed = isGuideClosed();
        Logger2.info(true, "el3", "show() isGuideClosed: ", isGuideClosed);
        if (isGuideClosed) {
            return;
        }
        // Built only once; later calls reuse the mask until removeGuideView drops it.
        if (this.backgroundView == null) {
            createGuideLayout();
        }
        // createGuideLayout returns without building when activity is null.
        if (this.backgroundView == null) {
            Logger2.error(true, "el3", "show() mBackgroundView is null");
            return;
        }
        if (this.activity == null) {
            Logger2.error(true, "el3", "show() mActivity is null");
            return;
        }
        ViewGroup containerView = this.activity.findViewById(android.R.id.content);
        // A new mask is attached, its config having been applied while it was built; a mask that
        // is already attached only gets the current config reapplied.
        if (this.backgroundView.getParent() == null) {
            containerView.addView(this.backgroundView);
        } else {
            applyConfigToView();
        }
        this.isGuideShowing = true;
        containerView.requestLayout();
    }

    /**
     * The "guide_status" preference is read only while guideStatusPrefs is null. A stored "true"
     * marks the shared state closed and returns true; after that, the result comes only from
     * GuideStateHolder being both finished and closed.
     */
    private boolean isGuideClosed() {
        if (guideStatusPrefs == null) {
            Context context = AppContext2.getAppContext();
            if (context != null) {
                guideStatusPrefs = context.getSharedPreferences("GuideStatus", Context.MODE_PRIVATE);
            }
            if (guideStatusPrefs != null
                && TextUtils.equals("true", guideStatusPrefs.getString("guide_status", ""))) {
                GuideStateHolder.Holder.INSTANCE.setGuideClosed(true);
                return true;
            }
        }
        return GuideStateHolder.Holder.INSTANCE.isGuideFinished() && GuideStateHolder.Holder.INSTANCE.isGuideClosed();
    }

    /**
     * 设置引导类型
     *
     * @param config 配置参数
     */
    public void setConfig(GuideConfig config) {
        // A null config, or a controller whose activity is null, changes nothing.
        if (config == null) {
            Logger2.warn(true, "el3", "setConfig config is null");
            return;
        }
        if (this.activity == null) {
            return;
        }
        this.guideConfig = config;
        // A step may only turn the close icon off; a guide that hid it keeps it hidden.
        if (!config.showClose) {
            this.showCloseButton = false;
        }
        if (this.guideLayoutHolder == null) {
            guideLayoutHolder = new GuideLayoutHolder(this.activity);
        }
        // Both arrow images are cleared, so a previous step's images do not stay when this step
        // sets none.
        if (this.guideLayoutHolder.contentView != null) {
            ImageView upArrowImageView = guideLayoutHolder.contentView.findViewById(R.id.guide_arrow);
            ImageView downArrowImageView = guideLayoutHolder.contentView.findViewById(R.id.guide_arrow1);
            upArrowImageView.setImageDrawable(null);
            downArrowImageView.setImageDrawable(null);
        }

        if (this.guideConfig.descriptionResId != 0) {
            View anchorView = this.guideConfig.targetView;
            String description = this.activity.getString(this.guideConfig.descriptionResId);
            int offset = this.guideConfig.nextViewOffsetX;
            View layoutView = guideLayoutHolder.contentView;
            if (layoutView != null) {
                TextView descriptionView = layoutView.findViewById(R.id.guide_description);
                int[] location = new int[2];
                int anchorWidth;
                // Without an anchor the location stays (0, 0) and the width stays 0.
                if (anchorView != null) {
                    anchorView.getLocationInWindow(location);
                    anchorWidth = anchorView.getWidth();
                } else {
                    anchorWidth = 0;
                }
                // Example: screen 1080 px, anchor x 200, width 300, offset 40 give an LTR limit of
                // 840 px and an RTL limit of 540 px, each less 16 dp.
                int ltrMaxWidth = CommonLibUtil.getScreenWidth(descriptionView.getContext()) - location[0] - offset;
                // 描述文字的最大宽度受目标位置和布局方向限制
                descriptionView.setMaxWidth((WindowUtils.isRtlLayout() ? location[0] + anchorWidth + offset : ltrMaxWidth)
                    - WindowUtils.dipToPx(16.0F));
                descriptionView.setText(description);
            }
        }

        // First layout pass: arrowLocation 2 puts the arrow below the description; any other value
        // puts the description below the arrow and gives the arrow a bottom margin.
        int arrowLocation = this.guideConfig.arrowLocation;
        int arrowMarginStart = this.guideConfig.arrowMarginStart;
        int descriptionMarginStart = this.guideConfig.descriptionMarginStart;
        if (guideLayoutHolder.contentView != null) {
            RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout.LayoutParams descriptionParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            if (arrowLocation == 2) {
                arrowParams.addRule(RelativeLayout.BELOW, R.id.guide_description);
                arrowParams.setMargins(arrowMarginStart,
                    AppContext2.getDimensionPixelSizeById(R.dimen.guide_next_arrow_margin_top), 0, 0);
            } else {
                descriptionParams.addRule(RelativeLayout.BELOW, R.id.guide_arrow);
                arrowParams.setMargins(arrowMarginStart,
                    AppContext2.getDimensionPixelSizeById(R.dimen.guide_next_arrow_margin_top), 0,
                    AppContext2.getDimensionPixelSizeById(R.dimen.guide_next_arrow_margin_bottom));
            }
            descriptionParams.setMargins(descriptionMarginStart, 0, 0, 0);
            // setMargins sets left margins; in RTL the start margin is set and the end margin is
            // cleared so that the offsets are measured from the right.
            if (WindowUtils.isRtlLayout()) {
                arrowParams.setMarginStart(arrowMarginStart);
                arrowParams.setMarginEnd(0);
                descriptionParams.setMarginStart(descriptionMarginStart);
                descriptionParams.setMarginEnd(0);
            }
            ImageView arrowView = guideLayoutHolder.contentView.findViewById(R.id.guide_arrow);
            TextView descriptionView = guideLayoutHolder.contentView.findViewById(R.id.guide_description);
            arrowView.setLayoutParams(arrowParams);
            descriptionView.setLayoutParams(descriptionParams);
        }

        if (this.guideConfig.arrowUpResId != 0) {
            View layoutView = guideLayoutHolder.contentView;
            if (layoutView != null) {
                ImageView arrowView = layoutView.findViewById(R.id.guide_arrow);
                // In RTL the up arrow is mirrored horizontally to point the other way.
                if (WindowUtils.isRtlLayout()) {
                    arrowView.setRotationY(180.0F);
                }
                arrowView.setImageDrawable(
                    ContextCompat.getDrawable(guideLayoutHolder.context, this.guideConfig.arrowUpResId));
            }
        }

        // A hand image sits under the arrow, handMarginStart from the start.
        if (this.guideConfig.handResId != 0 && guideLayoutHolder.contentView != null) {
            ImageView handView = guideLayoutHolder.contentView.findViewById(R.id.guide_arrow1);
            RelativeLayout.LayoutParams handParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            handParams.addRule(RelativeLayout.BELOW, R.id.guide_arrow);
            handParams.setMarginStart(this.guideConfig.handMarginStart);
            handView.setLayoutParams(handParams);
            handView.setImageDrawable(
                ContextCompat.getDrawable(guideLayoutHolder.context, this.guideConfig.handResId));
        }

        // A down arrow replaces the layout from the first pass. guide_arrow1 gets handParams here,
        // which overrides the hand layout set just above.
        if (this.guideConfig.arrowDownResId != 0) {
            View layoutView = guideLayoutHolder.contentView;
            if (layoutView != null) {
                ImageView downArrowView = layoutView.findViewById(R.id.guide_arrow1);
                downArrowView.setImageDrawable(
                    ContextCompat.getDrawable(guideLayoutHolder.context, this.guideConfig.arrowDownResId));
            }
            int handMarginStart = this.guideConfig.handMarginStart;
            if (guideLayoutHolder.contentView != null) {
                RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                RelativeLayout.LayoutParams handParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                RelativeLayout.LayoutParams descriptionParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                if (arrowLocation == 2) {
                    arrowParams.addRule(RelativeLayout.BELOW, R.id.guide_description);
                    arrowParams.setMargins(arrowMarginStart,
                        AppContext2.getDimensionPixelSizeById(R.dimen.guide_next_arrow_margin_top), 0, 0);
                } else {
                    descriptionParams.addRule(RelativeLayout.BELOW, R.id.guide_arrow);
                    // The second BELOW rule replaces the first, so the description sits below
                    // guide_arrow1.
                    descriptionParams.addRule(RelativeLayout.BELOW, R.id.guide_arrow1);
                    arrowParams.setMargins(arrowMarginStart,
                        AppContext2.getDimensionPixelSizeById(R.dimen.guide_next_arrow_margin_top32), 0,
                        AppContext2.getDimensionPixelSizeById(R.dimen.guide_next_arrow_margin_bottom));
                    handParams.setMargins(handMarginStart, 0, 0,
                        AppContext2.getDimensionPixelSizeById(R.dimen.guide_next_hand_margin_bottom));
                }
                descriptionParams.setMargins(descriptionMarginStart, 0, 0, 0);
                if (WindowUtils.isRtlLayout()) {
                    descriptionParams.setMarginStart(descriptionMarginStart);
                    descriptionParams.setMarginEnd(0);
                    handParams.setMarginStart(handMarginStart);
                    handParams.setMarginEnd(0);
                    arrowParams.setMarginStart(arrowMarginStart);
                    arrowParams.setMarginEnd(0);
                }
                ImageView arrowView = guideLayoutHolder.contentView.findViewById(R.id.guide_arrow);
                ImageView downArrowView = guideLayoutHolder.contentView.findViewById(R.id.guide_arrow1);
                TextView descriptionView = guideLayoutHolder.contentView.findViewById(R.id.guide_description);
                arrowView.setLayoutParams(arrowParams);
                downArrowView.setLayoutParams(handParams);
                descriptionView.setLayoutParams(descriptionParams);
            }
        }

        // Publishing the holder here is what createGuideLayout adds to a mask built later.
        this.guideViewBinding = this.guideLayoutHolder;
        this.guideType = config.guideViewType;
    }

    /**
     * Shows the welcome page (guideView) over the activity's content, laid out with guideType;
     * removeGuideView takes it away like a step.
     */
    public void show2() {
        // Shows the welcome page without applying any config, close icon, next button or click
        // listener.
        if (this.activity == null || this.guideView == null || this.guideView.rootView == null) {
            Logger2.error(true, "el3", "show2() activity or welcome view is null");
            return;
        }
        // The current mask is removed first, and the welcome root is detached from any earlier
        // parent so it can be added again.
        removeGuideView();
        View welcomeView = this.guideView.rootView;
        ViewParent oldParent = welcomeView.getParent();
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).removeView(welcomeView);
        }
        this.backgroundView = new BackgroundView(this.activity);
        // Uses the guideType left by the last setConfig, or 2 if setConfig was never called.
        this.backgroundView.setGuideViewType(this.guideType);
        this.backgroundView.addView(welcomeView);
        this.backgroundView.setClickable(true);
        ViewGroup containerView = this.activity.findViewById(android.R.id.content);
        containerView.addView(this.backgroundView);
        this.isGuideShowing = true;
        containerView.requestLayout();
    }

    public void showGuideView() {
        show();
    }

    public void dismiss() {
        removeGuideView();
    }

    /**
     * Reapplies guideConfig to the existing mask; backgroundView must already exist.
     */
    public void updateConfigWithNotify() {
        applyConfigToView();
    }
}
