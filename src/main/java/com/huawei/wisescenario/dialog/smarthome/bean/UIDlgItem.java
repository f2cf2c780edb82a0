/*
 * Base for every row of a dialog list. Each row holds its dialog, a hex id drawn from a counter
 * shared by all items, its position, indent, visibility, and an optional radio or conflict group.
 * parseJson fills the common fields from a JSON item. On each bind, onUpdateUIWrapper runs the
 * subclass's onUpdateUI and then applies indent, visibility, conflict dimming and background.
 * Subclasses snapshot themselves with loadState and saveState under their id, and report through
 * getResult, getInnerResult and getUIResult. Changes reach the list through notifyItemChanged,
 * which only forwards while the dialog is visible.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.AppSignatureUtils;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.DialogConfig;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.dialog.smarthome.view.InterceptRelativeLayout;

import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class UIDlgItem extends UIListMetaInfo {
    public static final Logger LOG = LoggerFactory.getLogger(UIDlgItem.class);
    /**
     * Static and never reset in this code, so ids keep counting across every dialog for the life
     * of the process.
     */
    public static int mItemIdGenerator = 0;
    public UIConflictGroup mConflictGroup;
    public UIDlg mDlg;
    public int mIndent;
    public String mInnerId;
    public boolean mVisible;
    /**
     * Taken from the size of the dialog's drawable list when the item is built, so it counts the
     * items drawn before this one. No shown code updates it later.
     */
    public int mPosition;
    public UIRadioGroup mRadioGroup;
    public int mUIResultPriority;
    public String deviceEventType;

    public void loadData() {
    }

    public void saveData() {
    }

    public abstract void loadState(JsonObject jsonObject);

    public abstract void saveState(JsonObject jsonObject);

    /**
     * The dialog and its mDrawableItems list must already exist, because mPosition is read from
     * that list here.
     */
    public UIDlgItem(UIDlg dlg) {
        this.mVisible = true;
        this.mDlg = dlg;
        this.mInnerId = nextItemId();
        this.mPosition = this.mDlg.mDrawableItems.size();
    }

    /**
     * Borrows the group's dialog through the main constructor, then records the group;
     * getRadioGroup relies on this field.
     */
    public UIDlgItem(UIRadioGroup radioGroup) {
        this(radioGroup.mDlg);
        this.mRadioGroup = radioGroup;
    }

    /**
     * Same pattern as the radio-group constructor; onConflictItemChecked only acts when this field
     * is set.
     */
    public UIDlgItem(UIConflictGroup conflictGroup) {
        this(conflictGroup.mDlg);
        this.mConflictGroup = conflictGroup;
    }

    public final Context getContext() {
        return this.mDlg.getContext();
    }

    public final String getString(int id) {
        return this.mDlg.getString(id);
    }

    public int getIndent() {
        return this.mIndent;
    }

    /**
     * Pre-increment, so the first id is "1", and the 26th is "1a" in hex.
     */
    public static String nextItemId() {
        return Integer.toHexString(++mItemIdGenerator);
    }

    public final UIDlgWnd getDlgWnd() {
        return this.mDlg.getDlgWnd();
    }

    public boolean isVisible() {
        return this.mVisible;
    }

    public void setVisible(boolean isVisible) {
        this.mVisible = isVisible;
    }

    @Override
    public void onUpdateUIWrapper(BaseViewHolder vh) {
        onUpdateUI(vh);
        updateIntent(vh);
        updateVisibility(vh, R.dimen.hiscenario_dialog_general_more_choice_height);
        conflictCheck(vh);
        onShowBackground(getDlgWnd().getRecyclerView());
    }

    public void onShowBackground(RecyclerView recyclerView) {
    }

    public void setBgTransparent(RecyclerView recyclerView) {
        recyclerView.setBackgroundResource(R.color.hiscenario_transparent);
    }

    /**
     * The default reset is just a reload; subclasses with more to undo override it.
     */
    public void resetState(JsonObject state) {
        loadState(state);
    }

    public void onDlgConfirm() {
    }

    public void onDlgCancel() {
    }

    public boolean canDlgBeConfirmed() {
        return true;
    }

    public void updateAllSelectStatus() {
        this.mDlg.updateAllSelectStatus();
    }

    public void updateConfirmButton() {
        this.mDlg.updateConfirmButton();
    }

    /**
     * Throws NullPointerException when the item was not built with a radio group.
     */
    public final UIRadioGroup getRadioGroup() {
        return Objects.requireNonNull(this.mRadioGroup);
    }

    /**
     * A null hint marks it as stale; invalidateHint nulls it and asks the row to redraw.
     */
    public boolean isHintInvalid() {
        return this.hint == null;
    }

    public void invalidateHint() {
        this.hint = null;
        notifyItemChanged();
    }

    /**
     * Returns the display result, not the stored hint field, so a hint set by parseJson does not
     * show here.
     */
    @Override
    public String getHint() {
        return getUIResult();
    }

    public Object getResult() {
        return this.value;
    }

    public boolean valueEquals(Object other) {
        return Objects.equals(this.value, other);
    }

    public Object getInnerResult() {
        return this.value;
    }

    public String getUIResult() {
        return this.aliasName;
    }

    @Override
    public void setChecked(boolean isChecked) {
        this.checked = isChecked;
        notifyItemChanged();
    }

    public boolean isDrawable() {
        return true;
    }

    public final void updateUIName(BaseViewHolder vh) {
        vh.setText(R.id.tv_name, this.name);
    }

    public void updateIntent(BaseViewHolder vh) {
        View intentView = vh.findView(R.id.intentView);
        if (intentView == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = intentView.getLayoutParams();
        // Indent width is mIndent steps of 12dp. For example, indent 2 on a 3x screen gives 2 × 36
        // = 72px.
        layoutParams.width = this.mIndent * getDlgWnd().getContext().getResources().getDimensionPixelSize(R.dimen.dp_12);
    }

    /**
     * Only "id" is required. A missing name becomes "", a missing aliasName takes the name, and a
     * missing visible becomes true. The indent is read from the key "intent". deviceEventType
     * comes from the context's mDlgs object, not from the item JSON, and defaults to "".
     */
    public void parseJson(JsonObject json, UIParseCtx ctx) throws ScenarioException {
        this.id = GsonUtils.getString(json, "id");
        this.name = GsonUtils.optString(json, "name", "");
        this.aliasName = GsonUtils.optString(json, "aliasName", this.name);
        this.next = GsonUtils.optString(json, "next", null);
        this.hint = GsonUtils.optString(json, "hint", null);
        this.value = GsonUtils.opt(json, "value");
        this.mUIResultPriority = GsonUtils.optInt(json, "uiResultPriority", 0);
        this.mVisible = GsonUtils.optBoolean(json, "visible", true);
        this.mIndent = GsonUtils.optInt(json, "intent", 0);
        this.deviceEventType = GsonUtils.optString(ctx.mDlgs, "deviceEventType;", "");
    }

    /**
     * Matches constant names case-insensitively, so "on" finds ON. A name with no match, or a null
     * name, is logged and raises ScenarioException.
     */
    public static <T extends Enum<T>> T enumValueOf(Class<T> clazz, String name) throws ScenarioException {
        for (T constant : clazz.getEnumConstants()) {
            if (constant.name().equalsIgnoreCase(name)) {
                return constant;
            }
        }
        LOG.error("Invalid value(" + name + ") for enum(" + clazz.getSimpleName() + ")");
        throw new ScenarioException("Invalid value(" + name + ") for enum(" + clazz.getSimpleName() + ")");
    }

    public boolean maxCheckedNum() {
        return this.mDlg.maxCheckedNum();
    }

    /**
     * true reports the item to its conflict group as checked and false as unchecked. Without a
     * group, nothing happens.
     */
    public void onConflictItemChecked(boolean isConflict) {
        if (this.mConflictGroup != null) {
            if (isConflict) {
                this.mConflictGroup.onItemChecked(this);
            } else {
                this.mConflictGroup.onItemUnchecked(this);
            }
        }
    }

    /**
     * Items that can sit in a conflict group override this; the base throws.
     */
    public void clearForConflict() {
        throw new UnsupportedOperationException();
    }

    /**
     * Only acts on transitions, and only when the row's params are RecyclerView params. A visible
     * item whose view is GONE (8) is shown (0) at full width (-1), with the height from
     * heightResId, or wrap content (-2) at large font scale. A hidden item whose view is VISIBLE
     * is collapsed to 0×0 and set GONE. Every other case returns without touching the params.
     */
    public void updateVisibility(BaseViewHolder baseViewHolder, int heightResId) {
        View view = baseViewHolder.itemView;
        if (!(view.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
            return;
        }
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (this.mVisible) {
            if (view.getVisibility() != 8) {
                return;
            }
            layoutParams.height = AppSignatureUtils.isLargeFontScale() ? -2 : getDlgWnd().getContext().getResources().getDimensionPixelSize(heightResId);
            layoutParams.width = -1;
            view.setVisibility(0);
        } else if (view.getVisibility() != 0) {
            return;
        } else {
            layoutParams.height = 0;
            layoutParams.width = 0;
            view.setVisibility(8);
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * Only for rows built on InterceptRelativeLayout. The alias mapped to deviceEventType in the
     * global eventAliases is compared with the item's conflictType. A match dims the row to 38%
     * alpha and intercepts its touches; otherwise the row is opaque and passes touches through.
     */
    private void conflictCheck(BaseViewHolder holder) {
        boolean intercept;
        Map<String, String> eventAliases = DialogConfig.getInstance().eventAliases;
        if (holder.itemView instanceof InterceptRelativeLayout) {
            InterceptRelativeLayout interceptRelativeLayout = (InterceptRelativeLayout) FindBugs.cast(holder.itemView);
            String eventAlias = eventAliases.get(deviceEventType);
            if (eventAlias != null && eventAlias.equals(conflictType)) {
                holder.itemView.setAlpha(0.38f);
                intercept = true;
            } else {
                holder.itemView.setAlpha(1.0f);
                intercept = false;
            }
            interceptRelativeLayout.setIntercept(intercept);
        }
    }

    private int getMargin(int viewHeight) {
        int barHeight = SceneWindowStyleUtils.getInstance().getStatusBarHeight();
        // Vertical margin that centers a view of height viewHeight in half the screen, after
        // taking out 72dp and the status bar. Example: with a screen of 2000px, 72dp = 216px,
        // viewHeight = 300 and a bar of 100px, the margin is (1000-216-300-100)/2 = 192.
        return ((SceneWindowStyleUtils.getInstance().getScreenHeight(this.mDlg.getContext()) / 2) - ScenarioUtils.dpToPx(72.0F) - viewHeight - barHeight) / 2;
    }

    public void makeViewCenter(View view, int viewHeight) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Clamped to 0, so a view too tall to center gets no margin rather than a negative one.
        // The same value is used for top and bottom.
        int max = Math.max(getMargin(viewHeight), 0);
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).setMargins(0, max, 0, max);
        } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) layoutParams).setMargins(0, max, 0, max);
        } else if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layoutParams).setMargins(0, max, 0, max);
        } else {
            // Other layout param types are left unchanged apart from this log line.
            LOG.error("cannot support the view type.");
        }
    }

    /**
     * Nothing is sent while the dialog is hidden; the row is redrawn from its fields when next
     * bound.
     */
    public void notifyItemChanged() {
        if (this.mDlg.isVisible()) {
            this.mDlg.notifyItemChanged(this);
        }
    }

    /**
     * The write-back always names this item. Value, display value and inner value are only filled
     * when loadContent is true. The same flag goes to the window so it can tell a cleared entry
     * from a set one.
     */
    public void saveConflictData(boolean loadContent) {
        UIWriteBack uIWriteBack = new UIWriteBack();
        uIWriteBack.dlgItem = this;
        if (loadContent) {
            uIWriteBack.value = getResult();
            uIWriteBack.showValue = getUIResult();
            uIWriteBack.innerValue = getInnerResult();
        }
        getDlgWnd().onSaveConflictData(uIWriteBack, loadContent);
    }
}
