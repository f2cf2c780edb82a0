/*
 * Handles a tap on a row of the personal page's list. A tap is dropped when the adapter is missing
 * or the tap counts as repeated; otherwise the row's menu item is resolved and the click is
 * reported with the key mapped from the item's type. The page is then opened through open, whose
 * switch maps each type to a page. Some pages are gated by network and login checks, and a missing
 * target activity is only logged.
 */
package cafebabe;

import android.content.ActivityNotFoundException;
import android.view.View;
import android.widget.AdapterView;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.family.activity.FamilyActivity;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.mine.MineFragment;
import com.huawei.smarthome.mine.adapter.MineListAdapter;
import com.huawei.smarthome.vmall.activity.MyVmallActivity;

/**
 * A tap on a row of the "mine" list: reports the row's key, then opens the row's page (the share
 * row with the same checks as the share button of the page).
 */
public class MineItemClickListener implements AdapterView.OnItemClickListener {
    public final MineFragment fragment;

    public MineItemClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MineListAdapter adapter = fragment.listAdapter;
        // A tap flagged by isRepeatedClick stops here, before anything is read or reported.
        if (adapter == null || NetworkStateHelper.isRepeatedClick()) {
            return;
        }
        MineListAdapter.MenuItem item = adapter.getMenuItem(position);
        // Taps on positions with no item, or on items without a type, do nothing.
        if (item == null || item.type == null) {
            return;
        }
        // The key comes from the fragment's map; a type with no entry passes null to the reporter.
        BiReporter.reportMineClick(fragment.enumKeyMap.get(item.type));
        // Catching ActivityNotFoundException keeps a missing target page from crashing the tap;
        // only the item's type is logged.
        try {
            open(item.type);
        } catch (ActivityNotFoundException exception) {
            AppLogger.error(true, MineFragment.TAG, "mine item page not found: ", item.type);
        }
    }

    private void open(MineListAdapter.MineEnum type) {
        switch (type) {
            // Network is checked before login, and only the first failed check shows its toast.
            // The family page opens only when both checks pass, with the source tag
            // group_from_mine.
            case SHARE:
                if (!NetworkUtil.isNetworkAvailable(fragment.context)) {
                    ToastUtil.showShortToast(fragment.context,
                        fragment.getString(R.string.feedback_no_network_connection_prompt));
                } else if (!AccountLoginHelper.isHmsLoggedIn()) {
                    ToastUtil.showShortToast(fragment.context,
                        fragment.getString(R.string.smarthome_msg_not_login_to_share));
                } else {
                    FamilyActivity.start(fragment.context, "group_from_mine");
                }
                break;
            case SCAN:
                fragment.startInnerActivity("com.huawei.smarthome.family.activity.ShowMyQrActivity");
                break;
            case MY_MALL:
                MyVmallActivity.start(fragment.context);
                break;
            case WE_CHAT_PUSH_MSG:
                fragment.startInnerActivity("com.huawei.smarthome.social.activity.WeChatMsgSettingActivity");
                break;
            case SECURITY_SKILL:
                // The page opens only when checkNetworkAndLogin returns true; the third-party
                // device row below follows the same rule.
                if (fragment.checkNetworkAndLogin()) {
                    fragment.startInnerActivity("com.huawei.smarthome.homeskill.security.activity.SecuritySkillActivity");
                }
                break;
            case LABORATORY:
                fragment.startInnerActivity("com.huawei.smarthome.laboratory.activity.LaboratoryMainActivity");
                break;
            case THIRD_DEVICE_MGR:
                if (fragment.checkNetworkAndLogin()) {
                    fragment.startInnerActivity("com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdDeviceActivity");
                }
                break;
            case SETTINGS:
                fragment.startInnerActivity("com.huawei.smarthome.mine.SettingsActivity");
                break;
            case FAQ:
                fragment.startInnerActivity("com.huawei.smarthome.local.faq.ui.FaqMainActivity");
                break;
            default:
                // The forum address is not in the tree; the other kinds are not rows of this list.
                AppLogger.warn(true, MineFragment.TAG, "no page for mine item ", type);
                break;
        }
    }
}
