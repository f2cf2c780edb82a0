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

    String getString(int i);

    boolean isFromBottomSheet();

    /**
     * Tells whether the given dialog is the one currently shown in this window.
     */
    boolean isVisibleDlg(UIDlg uIDlg);

    void notifyItemChanged(int i);

    /**
     * The load/save pairs read an item's initial value from the host and write the confirmed
     * result back to it.
     */
    boolean onLoadActionEnabled(UIListMetaInfo uIListMetaInfo);

    Object onLoadCountRangeData();

    Object onLoadData(UIListMetaInfo uIListMetaInfo);

    Object onLoadEventData(UIListMetaInfo uIListMetaInfo);

    JsonObject[] onLoadTimePointData();

    JsonObject[] onLoadTimeRangeData();

    String onLoadVisitPosition();

    void onPreSaveData();

    void onSaveActionEnabled(UIWriteBack uIWriteBack, boolean z);

    void onSaveConflictData(UIWriteBack uIWriteBack, boolean z);

    void onSaveData(UIWriteBack uIWriteBack);

    void onSaveDataDone(String str);

    void onSaveTimePointData(UIWriteBack uIWriteBack);

    void onSaveTimeRangeData(UIWriteBack uIWriteBack);

    void onSaveVisitPosition(UIWriteBack uIWriteBack);

    void showDlg(UIDlg uIDlg, boolean z, boolean z2);

    void updateAllSelectStatus(boolean z);

    void updateConfirmButton();
}
