package cafebabe;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.huawei.smarthome.family.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoManager;
import com.huawei.smarthome.common.db.dbtable.othertable.LoginInfoManager;
import com.huawei.smarthome.common.db.dbtable.othertable.LoginInfoTable;
import com.huawei.smarthome.common.entity.home.AiLifeHomeEntity;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.dialog.BaseDialogFragment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;

/**
 * Shared helpers of the home list pages, and the local records of the user's homes.
 */
public class HomeRepository {
    private static final HomeRepository INSTANCE = new HomeRepository();

    private static final String TAG = "HomeRepository";

    /** Actions of handleHomeAction. */
    public static final int ACTION_DELETE = 0;
    public static final int ACTION_QUIT = 1;
    public static final int ACTION_SPLIT = 2;
    public static final int ACTION_CANCEL_CREATE = 3;

    /** Tips of showErrorTip. */
    public static final int TIP_HOME_HAS_DEVICES = 4;
    public static final int TIP_NO_SELECTABLE_HOME = 5;
    public static final int TIP_NO_OWNER_HOME = 6;

    /** The merge dialog on show; its buttons dismiss it. */
    public BaseDialogFragment mergeDialog;

    public static HomeRepository getInstance() {
        return INSTANCE;
    }

    /**
     * The flag shown after the name of a home shared with the user ("family" role): the Chinese
     * flag for the Chinese languages, the English one otherwise, sized for setCompoundDrawables.
     *
     * @param context context of the list
     * @return the flag, or null when it cannot be loaded
     */
    public Drawable getRoleDrawable(Context context) {
        boolean isChinese = LanguageUtil.isSimplifiedChinese() || LanguageUtil.isTraditionalChinese()
            || LanguageUtil.isHongKongChinese();
        Drawable drawable = ContextCompat.getDrawable(context, isChinese ? R.drawable.share_flag : R.drawable.share_flag_en);
        if (drawable != null) {
            drawable.setBounds(0, 0, AppContextHelper.getDimensionPixelSize(R.dimen.cs_28_dp),
                AppContextHelper.getDimensionPixelSize(R.dimen.cs_16_dp));
        }
        return drawable;
    }

    /**
     * Forgets a home the cloud reported as deleted: its record of the signed-in user is removed.
     *
     * @param homeId id of the deleted home
     */
    public void removeHome(String homeId) {
        HomeDataBaseApi.deleteHomeInfo(DataBaseApi.getInternalStorage("last_id"), homeId);
    }

    /**
     * The name of a home as the home dialogs show it; "" when it has none.
     *
     * @param home the home record
     * @return its name
     */
    public String getHomeDisplayName(HomeInfoTable home) {
        String name = home == null ? null : home.getName();
        return name == null ? "" : name;
    }
    /**
     * Asks for a new name of the home, prefilled with the current one. A confirmed name that is
     * empty, unchanged or taken by another home of the user is not passed on.
     */
    public void showHomeNameDialog(String name, String homeId, TextResultCallback callback, FragmentActivity activity) {
        EditText editText = new EditText(activity);
        editText.setSingleLine(true);
        editText.setText(name);
        PromptDialogParams params = new PromptDialogParams();
        params.contentView = editText;
        params.setNegativeText(activity.getString(com.huawei.smarthome.R.string.common_ui_sdk_dialog_cancel_text));
        params.confirmListener = view -> {
            String newName = editText.getText().toString().trim();
            if (TextUtils.isEmpty(newName) || TextUtils.equals(newName, name)) {
                return;
            }
            for (HomeInfoTable home : HomeDataBaseApi.getOwnerHomeInfo()) {
                if (home != null && !TextUtils.equals(homeId, home.getHomeId())
                    && TextUtils.equals(newName, home.getName())) {
                    ToastUtil.showToast(activity, com.huawei.smarthome.R.string.smarthome_home_home_foldername_exist);
                    return;
                }
            }
            callback.onResult(newName);
        };
        DialogHelper2.showDialog(activity, params);
    }

    /**
     * The home to show when the main page opens next (e.g. the home of a shortcut's device): it
     * becomes the current home.
     */
    public void setTargetHomeId(String homeId) {
        if (!TextUtils.isEmpty(homeId) && !HomeDataBaseApi.isCurrentHome(homeId)) {
            DataBaseApi.setCurrentHomeId(homeId);
        }
    }

    /**
     * The user accepted the invitation to a home: the homes are read again and the accepted one
     * is shown.
     */
    public void acceptHome(String homeId) {
        HomeMemberManager.getInstance().refreshHomeInfo();
        setTargetHomeId(homeId);
    }

    /**
     * A home the user finished creating: the homes are read again from the cloud.
     */
    public void onHomeCreated(Context context) {
        HomeMemberManager.getInstance().refreshHomeInfo();
    }

    /**
     * Creates a home in the cloud. Without a name the home is named as the first home is (the
     * account's nickname, else "home_one"); the new home is stored locally before the callback gets
     * the cloud result, so its management page can read it.
     */
    public void createHome(String name, String description, BaseResultCallback callback, FragmentActivity activity) {
        String userId = DataBaseApi.getInternalStorage("last_id");
        String homeName = name;
        if (TextUtils.isEmpty(homeName)) {
            LoginInfoTable loginInfo = LoginInfoManager.get(userId);
            homeName = loginInfo == null || TextUtils.isEmpty(loginInfo.getHwNickName()) ? "home_one"
                : loginInfo.getHwNickName();
        }
        AiLifeHomeEntity home = new AiLifeHomeEntity();
        home.setName(homeName);
        home.setDescription(description);
        CloudServiceControl.getInstance().createHome(home, (errorCode, msg, obj) -> {
            if (errorCode == 0 && obj instanceof AiLifeHomeEntity) {
                HomeInfoManager.insert(HomeDataBaseApi.entityToTable(userId, (AiLifeHomeEntity) obj));
            } else {
                AppLogger.warn(true, TAG, "create home failed ", errorCode);
            }
            callback.onResult(errorCode, msg, obj);
        }, 3);
    }

    /**
     * Deletes, leaves, splits off or drops (while it is still being created) the home; the
     * callback gets the cloud result on the page's thread, and a failure shows a toast.
     */
    public void handleHomeAction(int action, String homeId, BaseResultCallback callback, FragmentActivity activity) {
        BaseResultCallback uiCallback = (errorCode, msg, obj) -> activity.runOnUiThread(() -> {
            if (errorCode == 0 && action != ACTION_SPLIT) {
                removeHome(homeId);
            } else if (errorCode != 0) {
                AppLogger.warn(true, TAG, "home action ", action, " failed ", errorCode);
                ToastUtil.showToast(activity, com.huawei.smarthome.R.string.smarthome_home_action_fail_tip);
            }
            callback.onResult(errorCode, msg, obj);
        });
        switch (action) {
            case ACTION_QUIT:
                TaskExecutor.execute(new QuitHomeTask(HomeMemberManager.getInstance(),
                    AiLifeDeviceApi.toDeviceEntityList(DeviceInfoManager.get(homeId)), homeId, uiCallback));
                break;
            case ACTION_SPLIT:
                HomeManageUtils.splitHomes(homeId, HomeDataBaseApi.getMergedHomeIdByMemberId(homeId), uiCallback);
                break;
            default:
                HomeManageUtils.deleteHome(homeId, uiCallback);
                break;
        }
    }

    /**
     * Tells why a home action cannot be done (one of the TIP_ codes).
     */
    public void showErrorTip(Context context, int tip) {
        int textId;
        if (tip == TIP_HOME_HAS_DEVICES) {
            textId = com.huawei.smarthome.R.string.smarthome_home_delete_has_devices_tip;
        } else if (tip == TIP_NO_SELECTABLE_HOME) {
            textId = com.huawei.smarthome.R.string.smarthome_home_merge_no_selectable_tip;
        } else {
            textId = com.huawei.smarthome.R.string.smarthome_home_merge_no_owner_home_tip;
        }
        ToastUtil.showToast(context, textId);
    }

    /**
     * Merges the member home into the owner home picked in the merge dialog.
     */
    public void onMergeConfirm(AtomicReference<HomeInfoTable> selectedHome, HomeInfoTable memberHome,
        FragmentActivity activity, View view) {
        dismissMergeDialog();
        HomeInfoTable ownerHome = selectedHome.get();
        if (ownerHome == null || memberHome == null) {
            return;
        }
        HomeManageUtils.mergeHomes(ownerHome.getHomeId(), memberHome.getHomeId(), (errorCode, msg, obj) -> {
            if (errorCode != 0) {
                activity.runOnUiThread(() -> ToastUtil.showToast(activity, com.huawei.smarthome.R.string.smarthome_home_action_fail_tip));
                return;
            }
            onHomeCreated(activity);
        });
    }

    public void onMergeCancel(View view) {
        dismissMergeDialog();
    }

    private void dismissMergeDialog() {
        if (mergeDialog != null) {
            mergeDialog.dismissAllowingStateLoss();
            mergeDialog = null;
        }
    }

    /**
     * One owner home of the merge dialog; a disabled one cannot be picked.
     */
    public static class MergeHomeItem {
        public final HomeInfoTable home;
        public final boolean isDisabled;
        public final String summary;

        public MergeHomeItem(HomeInfoTable home, boolean isDisabled, @Nullable String summary) {
            this.home = home;
            this.isDisabled = isDisabled;
            this.summary = summary;
        }
    }

    /**
     * The owner homes of the merge dialog, one checked row each.
     */
    public class MergeHomeAdapter extends BaseAdapter {
        public final List<MergeHomeItem> items;
        public final Context context;
        public int selectedPosition;

        public MergeHomeAdapter(List<MergeHomeItem> items, Context context) {
            this.items = items;
            this.context = context;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public MergeHomeItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            return !items.get(position).isDisabled;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CheckedTextView row = (CheckedTextView) (convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false));
            MergeHomeItem item = items.get(position);
            row.setText(getHomeDisplayName(item.home));
            row.setChecked(position == selectedPosition);
            row.setEnabled(!item.isDisabled);
            return row;
        }
    }
}
