package com.huawei.wisescenario.dialog.smarthome.bean;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

/**
 * Host window of a dialog. It supplies the context and views, and it loads and stores the values
 * the dialog edits.
 */
public interface UIDlgWnd {
    void closeHostWnd();

    Context getContext();

    String getDevId();

    FragmentManager getFragmentManagerForChildren();

    RecyclerView getRecyclerView();

    View getRootView();

    String getString(int resId);

    boolean isFromBottomSheet();

    /**
     * Tells whether the given dialog is the one currently shown in this window.
     */
    boolean isVisibleDlg(UIDlg dlg);

    void notifyItemChanged(int position);

    /**
     * The load/save pairs read an item's initial value from the host and write the confirmed
     * result back to it. The pairs with a default serve item kinds (action switches, events,
     * visit positions, counts, time points and ranges) that only some windows host; a window
     * that hosts none of that kind fails the call.
     */
    default boolean onLoadActionEnabled(UIListMetaInfo metaInfo) {
        throw new UnsupportedOperationException();
    }

    default Object onLoadCountRangeData() {
        throw new UnsupportedOperationException();
    }

    Object onLoadData(UIListMetaInfo metaInfo);

    default Object onLoadEventData(UIListMetaInfo metaInfo) {
        throw new UnsupportedOperationException();
    }

    default JsonObject[] onLoadTimePointData() {
        throw new UnsupportedOperationException();
    }

    default JsonObject[] onLoadTimeRangeData() {
        throw new UnsupportedOperationException();
    }

    default String onLoadVisitPosition() {
        throw new UnsupportedOperationException();
    }

    /**
     * Nothing to prepare unless the window says otherwise.
     */
    default void onPreSaveData() {
    }

    default void onSaveActionEnabled(UIWriteBack writeBack, boolean entryEnable) {
        throw new UnsupportedOperationException();
    }

    void onSaveConflictData(UIWriteBack writeBack, boolean hasValue);

    void onSaveData(UIWriteBack writeBack);

    void onSaveDataDone(String itemId);

    default void onSaveTimePointData(UIWriteBack writeBack) {
        throw new UnsupportedOperationException();
    }

    default void onSaveTimeRangeData(UIWriteBack writeBack) {
        throw new UnsupportedOperationException();
    }

    default void onSaveVisitPosition(UIWriteBack writeBack) {
        throw new UnsupportedOperationException();
    }

    void showDlg(UIDlg dlg, boolean refreshData, boolean saveData);

    void updateAllSelectStatus(boolean checked);

    void updateConfirmButton();
}
