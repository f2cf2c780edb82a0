/*
 * Builds a dialog from page JSON and drives which dialog a RecyclerView-based host shows.
 * parseMainPage turns the JSON's "mainPage" into mainDlg, possibly swapping in a page returned by
 * a registered DlgParseStep. attachDlg then loads mainDlg, records its initial state and asks the
 * window to show it. setCurrentDlg pushes a dialog's items, divider items, title and confirm state
 * into the host and title bar, and onClick routes cancel, confirm and all-select clicks to
 * currentDlg. parseMainPage must run first, since attachDlg and registerDataObserver do nothing
 * while mainDlg is null.
 */
package com.huawei.hiscenario;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.common.view.GeneralTitleView;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.adapter.BackFillDividerItemDecor;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.wisescenario.adapter.DialogListAdapter;
import com.huawei.wisescenario.dialog.smarthome.bean.JsonPath;
import com.huawei.wisescenario.dialog.smarthome.bean.PageInfo;
import com.huawei.wisescenario.dialog.smarthome.bean.UICheckDlg;
import com.huawei.wisescenario.dialog.smarthome.bean.UIDlg;
import com.huawei.wisescenario.dialog.smarthome.bean.UIDlgWnd;
import com.huawei.wisescenario.dialog.smarthome.bean.UIListMetaInfo;
import com.huawei.wisescenario.dialog.smarthome.bean.UIParseCtx;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmartHomeDlgController {
    private static final Logger LOG = LoggerFactory.getLogger(SmartHomeDlgController.class);
    /**
     * Set by attachDlg; onClick reads the device-limit message through it.
     */
    public Context mContext;
    /**
     * Set by attachDlg; setCurrentDlg and registerDataObserver dereference it, so attachDlg must
     * have run first.
     */
    public DialogListHost dialogListHost;
    public UIDlg mainDlg;
    /**
     * Given at construction. onClick clears it after closing the host window when there is no main
     * dialog, and otherwise expects it to be non-null.
     */
    public UIDlgWnd mDlgWnd;
    public View allSelectContainer;

    /**
     * The dialog whose items the host list shows; while it is null, onClick ignores clicks.
     */
    public UIDlg currentDlg;
    /**
     * Set true by parseMainPage when a DlgParseStep supplied the page in place of mainPage;
     * nothing here resets it.
     */
    public boolean useAltPage;

    public SmartHomeDlgController(UIDlgWnd mDlgWnd) {
        this.mDlgWnd = mDlgWnd;
    }

    /**
     * Reads the value at path inside the array through JsonPath's inner-value lookup.
     */
    public static Object getArrayValue(JsonArray elements, String path) {
        return JsonPath.from(path).getInnerValue(elements);
    }

    /**
     * Each call registers one more ListDataObserver bound to this controller and the listener.
     */
    private void addAdapterObserver(final DataChangeListener listener, RecyclerView.Adapter<?> adapter) {
        adapter.registerAdapterDataObserver(new ListDataObserver(this, listener));
    }

    /**
     * Sets the adapter, turns off overscroll and physical fling, uses a vertical linear layout and
     * adds the divider last. Both click handlers hand the event to the tapped row's
     * UIListMetaInfo, then redraw every row rather than only the tapped one.
     */
    public static void setupRecyclerView(HwRecyclerView listView, DialogListAdapter adapter,
        final Context context, BackFillDividerItemDecor divider) {
        listView.setAdapter(adapter);
        listView.enableOverScroll(false);
        listView.enablePhysicalFling(false);
        listView.setLayoutManager(new LinearLayoutManager(context));
        // Only these child view ids are routed to the child click handler below.
        adapter.addChildClickViewIds(R.id.radioButton, R.id.checkBox, R.id.ib_more, R.id.tv_all_select);
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            UIListMetaInfo info = adapter.getData().get(position);
            info.onChildClick(view);
            adapter.notifyDataSetChanged();
        });
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            UIListMetaInfo info = adapter.getData().get(position);
            info.onClick();
            adapter.notifyDataSetChanged();
        });
        listView.addItemDecoration(divider);
    }

    /**
     * Returns what JsonPath.setValue reports, and turns a JsonParseException into an unchecked
     * IllegalStateException.
     */
    public static boolean setArrayValue(JsonArray elements, String path, Object oldValue, Object newValue) {
        try {
            return JsonPath.from(path).setValue(elements, oldValue, newValue);
        } catch (JsonParseException e) {
            throw new IllegalStateException("setValueByPath fail");
        }
    }

    /**
     * The JsonObject counterpart of setArrayValue, with the same exception conversion.
     */
    public static boolean setObjectValue(JsonObject dlgJson, String path, Object oldValue, Object newValue) {
        try {
            return JsonPath.from(path).setValue(dlgJson, oldValue, newValue);
        } catch (JsonParseException e) {
            throw new IllegalStateException("setValueByPath fail");
        }
    }

    public static Object getInnerObjectValue(JsonObject obj, String path) {
        return JsonPath.from(path).getInnerValue(obj);
    }

    public static Object getObjectValue(JsonObject obj, String path) {
        return JsonPath.from(path).getValue(obj);
    }

    /**
     * Note that the show call goes to the dlgWnd argument, not to mDlgWnd.
     */
    public void attachDlg(final DialogListHost rel, View allSelectContainer, Context context, UIDlgWnd dlgWnd) {
        if (mainDlg == null) {
            return;
        }

        mContext = context;
        dialogListHost = rel;
        mainDlg.setDlgWnd(dlgWnd);
        // Order matters: the initial state is saved only after loadData has run.
        mainDlg.loadData();
        mainDlg.saveInitState();
        this.allSelectContainer = allSelectContainer;
        dlgWnd.showDlg(mainDlg, false, false);
        // Expects currentDlg to be set once showDlg returns. The all-select bar is hidden when
        // that dialog cannot show it, and is left untouched otherwise.
        if (this.allSelectContainer != null && !currentDlg.canShowAllSelectContainer()) {
            this.allSelectContainer.setVisibility(View.GONE);
        }
    }

    /**
     * mainDlg is assigned only at the end, so a ScenarioException thrown while parsing leaves the
     * previous main dialog in place.
     */
    public void parseMainPage(JsonObject dlgJson) throws ScenarioException {
        UIDlg dlg;
        UIParseCtx ctx = new UIParseCtx(dlgJson);
        // From here on, dlgJson holds the mainPage dialog, not the whole document held by ctx.
        dlgJson = ctx.getDlg("mainPage");
        JsonObject conflictsJson = GsonUtils.optJsonObject(dlgJson, "conflicts");
        // Conflicts go into ctx before the dialog is built from it.
        if (conflictsJson != null) {
            ctx.parseConflicts(conflictsJson);
        }
        dlg = UIDlg.newDlg(dlgJson, null);
        dlg.parseJson(ctx, dlgJson);
        // Steps run in registry order, and their results are compared to the INVALID sentinel by
        // reference.
        if (DlgParseStep.isResolvable(dlg)) {
            // the first step that yields a valid page replaces the main page
            JsonObject step = DlgParseStep.INVALID;
            for (DlgParseStep s : DlgParseStep.StepRegistry.steps) {
                step = s.resolve(ctx, dlgJson);
                if (step == DlgParseStep.INVALID) {
                    continue;
                } else {
                    break;
                }
            }
            // dlgJson = JSON obtained from step
            if (step != DlgParseStep.INVALID) {
                dlgJson = step;
                useAltPage = true;
            }
            // When no step resolved, dlgJson is still mainPage, so its conflicts and its dialog
            // are parsed a second time here.
            JsonObject conflicts = GsonUtils.optJsonObject(dlgJson, "conflicts");
            if (conflicts != null) {
                ctx.parseConflicts(conflicts);
            }
            dlg = UIDlg.newDlg(dlgJson, null);
            dlg.parseJson(ctx, dlgJson);
        }
        mainDlg = dlg;
    }

    /**
     * Without a main dialog, any click closes the host window; mDlgWnd is then cleared so later
     * clicks do not close it again.
     */
    public void onClick(View view) {
        UIDlg dlg = mainDlg;
        if (dlg == null) {
            if (mDlgWnd != null) {
                mDlgWnd.closeHostWnd();
                mDlgWnd = null;
            }
            return;
        }
        if (currentDlg == null) {
            return;
        }
        dlg = currentDlg;
        int viewId = view.getId();
        if (viewId == R.id.hiscenario_ib_cancel) {
            dlg.onCancel();
        } else if (viewId == R.id.hiscenario_ib_confirm) {
            // Confirm on the main dialog outside a bottom sheet resets that dialog and redraws the
            // whole list instead of confirming. In a bottom sheet, or on a sub-dialog, it calls
            // onConfirm.
            boolean needReset = !mDlgWnd.isFromBottomSheet() && currentDlg == mainDlg;
            if (needReset) {
                mainDlg.onReset();
                dialogListHost.getListAdapter().notifyDataSetChanged();
            } else {
                currentDlg.onConfirm();
            }
        } else if (viewId == R.id.hiscenario_all_select_btn) {
            // When isAllChecked is false, every item gets checked; otherwise every item is
            // unchecked.
            if (currentDlg instanceof UICheckDlg) {
                UICheckDlg checkUIDlg = (UICheckDlg)currentDlg;
                boolean checkAll = !checkUIDlg.isAllChecked();
                // Only checking all is capped. With 16 items, none checked, the toast appears and
                // nothing changes; with 15 items, all get checked.
                if (checkAll && checkUIDlg.getItemCount() > 15) {
                    String tips = mContext.getResources().getString(R.string.hiscenario_exceed_max_device_num) + "(15)";
                    ToastUtils.showTextToast(tips, 1);
                    return;
                }
                checkUIDlg.checkAllItems(checkAll);
            }
        } else {
            FindBugs.nop();
        }
    }

    /**
     * Returns true when a dialog is shown and false for null. Passing the dialog already current
     * returns at once, with no reload or refresh.
     */
    public boolean setCurrentDlg(UIDlg dlg, boolean refreshData, boolean saveData, TitleBarOps titleBar) {
        if (currentDlg == dlg) {
            return true;
        }
        // Replaced even by null, which makes onClick ignore later clicks.
        currentDlg = dlg;
        if (dlg != null) {
            if (refreshData) {
                try {
                    // A failed loadState is ignored, and the dialog is still shown with its
                    // present state.
                    dlg.loadState();
                } catch (ScenarioException e) {
                    FindBugs.nop();
                }
            }
            dialogListHost.getDividerDecor().setDrawableItems(currentDlg.getDrawableItems());
            titleBar.setTitle(currentDlg.getTitleName());
            // A title style with ordinal 0 gets cancel and confirm buttons; any other style gets a
            // back button.
            titleBar.setButtonStyle(currentDlg.getTitleUIStyle().ordinal() != 0 ? GeneralTitleView.ButtonStyle.BACK
                : GeneralTitleView.ButtonStyle.CANCEL_CONFIRM);
            // Runs after the style is set, and changes the button only for the confirm style.
            refreshConfirmState(titleBar);
            if (dlg.isNeedSetRecyclerViewBg()) {
                dialogListHost.getRecyclerView().setBackgroundResource(R.drawable.hiscenario_recyclerview_bg);
            } else {
                dialogListHost.getRecyclerView().setBackgroundResource(R.color.hiscenario_transparent);
            }
            // Resets the height to wrap content so the list sizes itself to the new dialog's
            // items.
            dialogListHost.getRecyclerView().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            List<UIListMetaInfo> oldItems = dialogListHost.getListAdapter().getData();
            dialogListHost.getListAdapter().setNewData(currentDlg.getUIMetaInfoList());
            // If the adapter already held this same list instance, a full refresh is forced so
            // that changes made in place get drawn.
            if (oldItems == currentDlg.getUIMetaInfoList()) {
                dialogListHost.getListAdapter().notifyDataSetChanged();
            }
            return true;
        } else if (saveData) {
            // With null and saveData set, mainDlg is saved, so it must be non-null here.
            mainDlg.saveData();
        }
        return false;
    }

    /**
     * Each call adds one more observer to every adapter the host returns.
     */
    public void registerDataObserver(final DataChangeListener l) {
        if (mainDlg == null) {
            return;
        }
        ScenarioUtils.forEachElement(dialogListHost.getAdapters(), (adapter) -> addAdapterObserver(l, adapter));
    }

    /**
     * For any other title style, or with no current dialog, the button is left as it is.
     */
    public void refreshConfirmState(TitleBarOps titleParams) {
        if (currentDlg != null && currentDlg.getTitleUIStyle() == PageInfo.TitleUIStyle.confirm) {
            titleParams.setRightImageButtonEnabled(currentDlg.canBeConfirmed());
        }
    }

    /**
     * Compares by identity, not by equals.
     */
    public boolean isVisibleDlg(UIDlg subDlg) {
        return currentDlg == subDlg;
    }

    /**
     * Handed to each ListDataObserver that registerDataObserver registers.
     */
    public interface DataChangeListener {
        void onDataChanged();
    }
}
