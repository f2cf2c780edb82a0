package com.huawei.hiscenario;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.dialog.LocalAppDialog;
import com.huawei.wisescenario.dialog.application.AppDialog;
import com.huawei.wisescenario.dialog.application.bean.AppInfo;

import java.util.Map;

/**
 * The select-all button of the app dialogs: selects every listed app, or clears them all when
 * they are all selected already.
 */
public class SelectAllClickListener implements View.OnClickListener {
    public final Runnable action;

    public SelectAllClickListener(AppDialog dialog) {
        this.action = () -> {
            boolean selectAll = !AppDialog.isAllSelected(dialog);
            AppDialog.setAllSelected(dialog, selectAll);
            for (AppInfo app : AppDialog.getAppList(dialog)) {
                app.setSelected(selectAll);
                AppDialog.toggleItemSelection(dialog, app);
            }
            setSelectAllText(AppDialog.getSelectAllButton(dialog), selectAll);
            AppDialog.getAdapter(dialog).notifyDataSetChanged();
        };
    }

    public SelectAllClickListener(LocalAppDialog dialog) {
        // The adapter's data observer updates the button text after the change.
        this.action = () -> {
            LocalAppDialog.AppListAdapter adapter = LocalAppDialog.getAdapter(dialog);
            if (adapter != null) {
                adapter.selectAll(!isAllSelected(adapter));
            }
        };
    }

    /**
     * True when every displayed app row is selected.
     */
    @SuppressWarnings("unchecked")
    public static boolean isAllSelected(LocalAppDialog.AppListAdapter adapter) {
        boolean hasApp = false;
        for (Object row : LocalAppDialog.AppListAdapter.getDisplayedItems(adapter)) {
            String key = ScenarioUtils.getOrDefaultCompat((Map<String, String>) row, "packageName", "");
            AppInfo app = (AppInfo) LocalAppDialog.AppListAdapter.getAppMap(adapter).get(key);
            if (app != null && app.isAppItem()) {
                if (!app.isSelected()) {
                    return false;
                }
                hasApp = true;
            }
        }
        return hasApp;
    }

    /**
     * The label is the select-all text, prefixed with the cancel text when all are selected.
     */
    public static void setSelectAllText(TextView button, boolean allSelected) {
        Context context = button.getContext();
        button.setText((allSelected ? context.getString(R.string.hiscenario_cancel) : "")
            + context.getString(R.string.hiscenario_select_all));
    }

    @Override
    public void onClick(View view) {
        action.run();
    }
}
