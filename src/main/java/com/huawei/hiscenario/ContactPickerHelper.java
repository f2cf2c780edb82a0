/*
 * Turns a contact picked from the system contacts app into a parameter update for a scenario
 * action, and shows a dialog that sends the user to this app's settings page to grant contacts
 * permission. buildContactParams reads the display name from the returned contact URI. It then
 * follows the ActionPostion chosen by the dialog's position to one action in the scenario flow. It
 * writes the name into that action's first input object under the selected bubble's params key.
 * The permission dialog sets its width from AutoScreenColumn according to whether the screen is a
 * phone, an inner foldable or a pad.
 */
package com.huawei.hiscenario;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.StaleDataException;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.OperationCanceledException;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.bean.scene.ScenarioInfo;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.ScreenType;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.hiscenario.ui.bean.recyclerview.ActionPostion;
import com.huawei.hiscenario.ui.bean.recyclerview.BubbleBean;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ContactPickerHelper {
    public static final Logger LOG = LoggerFactory.getLogger(ContactPickerHelper.class);

    /**
     * Builds the update for the contact bubble at params.getPosition() and params.getIndex(). It
     * gives up through FindBugs.nullRef() if there is no URI, no contact row, no flow or actions,
     * or no matching bubble, or if the action is not a callVAssistant action. params.getPosition()
     * must be a valid index into actionPostions, because that lookup is not range-checked. The
     * action's first input is changed in place, and the same input list is handed back in the
     * result.
     */
    public static GenericParams buildContactParams(Context context, SafeIntent data,
            ScenarioDetail scenarioDetail, DialogParams params, List<ActionPostion> actionPostions) {
        // The result intent's data is the picked contact's URI. It is null when the picker
        // returned no contact.
        Uri contactData = data.getData();
        if (contactData == null) {
            return (GenericParams) FindBugs.nullRef();
        }
        Cursor c = null;
        ContactInfo contactInfo = null;
        try {
            // Any of the listed query exceptions is only logged. contactInfo then stays null and
            // the method returns early. The cursor is closed on every path.
            c = context.getContentResolver().query(contactData, null, null, null, null);
            if (c != null && c.moveToFirst()) {
                // ContactInfo exists only when the cursor has a first row. Its name stays null if
                // the display name is empty, and that null title is then written into the input by
                // Gson's addProperty as a JSON null.
                contactInfo = new ContactInfo();
                String name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                if (!TextUtils.isEmpty(name)) {
                    contactInfo.name = name;
                }
                // the number column is read, but its value is not used
                c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
        } catch (OperationCanceledException | StaleDataException | IllegalStateException | SQLiteException | IndexOutOfBoundsException ex) {
            LOG.error("get Contacts error");
        } finally {
            if (c != null) {
                c.close();
            }
        }
        if (contactInfo == null) {
            return (GenericParams) FindBugs.nullRef();
        }
        String title = contactInfo.name;
        // The dialog position picks the ActionPostion. Its scenario position indexes the root
        // flow, and its action position indexes that flow's actions.
        ActionPostion position = actionPostions.get(params.getPosition());
        int actionPosition = position.getActionPosition();
        int scenarioPosition = position.getScenarioPosition();
        List<ScenarioInfo> rootFlows = scenarioDetail.getFlow();
        if (ScenarioUtils.isEmpty(rootFlows)) {
            return (GenericParams) FindBugs.nullRef();
        }
        List<ScenarioAction> actions = rootFlows.get(scenarioPosition).getActions();
        if (ScenarioUtils.isEmpty(actions)) {
            return (GenericParams) FindBugs.nullRef();
        }
        ScenarioAction action = actions.get(actionPosition);
        if (action == null) {
            return (GenericParams) FindBugs.nullRef();
        }
        String actionType = action.getActionType();
        // This is a substring test, so any action type that contains this identifier is accepted.
        if (!(actionType.contains("actions.huawei.device.callVAssistant"))) {
            return (GenericParams) FindBugs.nullRef();
        }
        // Bubbles come from parsing the action title. The bubble index from the dialog must be
        // below their count, otherwise the method gives up at the final else.
        List<BubbleBean> bubbles = BubbleDialogController.parseNameBeanNoTitle(action.getTitle()).getBubbleBeans();
        int bubbleIndex = params.getIndex();
        if (!ScenarioUtils.isEmpty(bubbles) && bubbles.size() > bubbleIndex) {
            BubbleBean bubble = bubbles.get(bubbleIndex);
            List<JsonObject> inputs = action.getInput();
            if (ScenarioUtils.isEmpty(inputs)) {
                return (GenericParams) FindBugs.nullRef();
            }
            // Only the first input object gets the contact name, under the bubble's params key. A
            // null first input still yields a result, with nothing written.
            JsonObject input = inputs.get(0);
            if (input != null) {
                input.addProperty(bubble.getParamsKey(), title);
            }
            // The show value and the position and index copied from the dialog let the caller put
            // the new text on the right card and bubble.
            GenericParams genericParams = new GenericParams();

            genericParams.setShowVal(title);
            genericParams.setInput(inputs);
            genericParams.setPosition(params.getPosition());
            genericParams.setIndex(params.getIndex());
            return genericParams;
        } else {
            return (GenericParams) FindBugs.nullRef();
        }
    }

    /**
     * Displays a dialog asking the user to enable contact permissions for Hi Scenario.
     *
     * @param mContext The context used to display the dialog.
     */
    public static void showContactPermissionDialog(Context mContext) {
        AlertDialogHelper.AlertDialogBuilder dialogBuilder = new AlertDialogHelper.AlertDialogBuilder(mContext);
        View contentView = View.inflate(mContext, R.layout.hiscenario_dialog_deny_contact_permission, null);
        HwTextView titleView = contentView.findViewById(R.id.permission_title);
        // A literal replace of "%s" with the app's label, not String.format. An empty label leaves
        // the title with the placeholder removed.
        titleView.setText(mContext.getString(R.string.hiscenario_permission_contact_no_grant_title)
            .replace("%s", !TextUtils.isEmpty(String.valueOf(mContext.getApplicationInfo().loadLabel(mContext.getPackageManager())))
                ? String.valueOf(mContext.getApplicationInfo().loadLabel(mContext.getPackageManager())) : ""));
        HwTextView subTitleView = contentView.findViewById(R.id.permission_sub_title);
        subTitleView.setText(mContext.getString(R.string.hiscenario_permission_contact_no_grant_sub_title));
        dialogBuilder.contentView = contentView;
        dialogBuilder.negativeText = mContext.getString(R.string.hiscenario_cancel);
        dialogBuilder.negativeListener = (dialog, which) -> dialog.dismiss();
        dialogBuilder.positiveText = mContext.getString(R.string.hiscenario_go_setting);
        // Opens the system app-details settings page for this package through a "package:" URI, so
        // the user can turn on the contacts permission there.
        dialogBuilder.positiveListener = (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + mContext.getPackageName()));
            ActivityLauncher.safeStartActivity(mContext, intent);
        };
        Dialog dialog = dialogBuilder.build();
        final Window window = dialog.getWindow();
        // If the built dialog has no window, the method returns without showing anything.
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        AutoScreenColumn mAutoScreenColumn = new AutoScreenColumn(mContext);
        if (mAutoScreenColumn.getScreenType() == ScreenType.SCREEN_MATE_X
            || mAutoScreenColumn.getScreenType() == ScreenType.SCREEN_PAD) {
            // 内折屏 或者 pad
            window.setGravity(Gravity.CENTER_VERTICAL);
        }
        // cardInterval is reused to hold the width available for the dialog, and the side margins
        // are taken off it. For example, with a full width of 1000, a card interval of 10 and a
        // gutter of 12: a pad gets 1000 - 80 - 108 = 812, an inner foldable gets 1000 - 40 - 60 =
        // 900, and any other screen with an LR margin of 16 gets 1000 - 32 = 968.
        int cardInterval = mAutoScreenColumn.getFullWidth();
        int lrMargin;
        if (mAutoScreenColumn.getScreenType() == ScreenType.SCREEN_PAD) {
            cardInterval = cardInterval - mAutoScreenColumn.getCardInterval() * 8;
            lrMargin = mAutoScreenColumn.getCardGutter() * 9;
        } else if (mAutoScreenColumn.getScreenType() == ScreenType.SCREEN_MATE_X) {
            cardInterval = cardInterval - mAutoScreenColumn.getCardInterval() * 4;
            lrMargin = mAutoScreenColumn.getCardGutter() * 5;
        } else {
            lrMargin = mAutoScreenColumn.getCardLRMargin() * 2;
        }
        lp.width = cardInterval - lrMargin;
        window.setAttributes(lp);
        dialog.show();
    }

    /**
     * A mutable holder for the picked contact. name stays null unless the contact has a non-empty
     * display name.
     */
    public static class ContactInfo {
        // 联系人姓名
        public String name;
    }
}
