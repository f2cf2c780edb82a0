/*
 * Drives the add-room flow. showAddRoomDialog checks the network, the room cap of 32 and the
 * current room count, then opens a text dialog. The dialog's listeners hold the name to a weight
 * of 30 and, on confirm, validate it before handing it to a background device query with
 * RoomAddCallback. getTextWeight counts a character as 3 when it encodes to three UTF-8 bytes and
 * as 1 otherwise. The static lastText carries the latest text from the change callback to the
 * after-change callback.
 */
package cafebabe;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.othertable.RoomInfoTable;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.dialog.EditTextDialogFragment;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class RoomNameChecker {
    /**
     * Static and shared by every dialog this class opens; only onTextChanged writes it.
     */
    public static CharSequence lastText;

    public static int getTextWeight(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        int weight = 0;
        int length = text.length();
        for (int i = 0; i < length; i++) {
            // Weight is measured per char. For example "ab" weighs 2, while a CJK character, three
            // bytes in UTF-8, weighs 3, so ten of them reach the limit of 30.
            String temp = text.substring(i, i + 1);
            try {
                if (temp.getBytes("utf-8").length == 3) {
                    weight += 3;
                } else {
                    weight++;
                }
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this branch only logs, and the
                // character adds nothing to the weight.
                Logger2.warn(false, "d92", "UnsupportedEncoding");
            }
        }
        return weight;
    }

    public static void showAddRoomDialog(Activity activity, String homeId) {
        if (activity == null) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtil.showToast(activity, activity.getString(R.string.feedback_no_network_connection_prompt));
        } else if (!checkRoomLimit(activity, homeId)) {
        } else {
            // When checkRoomLimit returned false it already showed its own toast. This second
            // check counts only the user's room list against 32.
            if (DataBaseApiBase.getUserAllRoom(homeId).size() >= 32) {
                ToastUtil.showToast(activity, activity.getResources().getString(R.string.smarthome_rooms_num_reached_upper_limit));
                return;
            }
            EditTextDialogFragment editTextDialogFragment = new EditTextDialogFragment();
            editTextDialogFragment.titleText = activity.getResources().getString(R.string.smarthome_add_room);
            editTextDialogFragment.hintText = "";
            // The text listener below enforces the 30 limit itself, so the dialog's own byte limit
            // stays off.
            editTextDialogFragment.byteLimitMode = false;
            editTextDialogFragment.filterEnabled = true;
            editTextDialogFragment.maxBytes = 30;
            editTextDialogFragment.defaultWarning = activity.getString(R.string.common_ui_naming_prompt);
            editTextDialogFragment.cancelOnTouchOutside = true;
            editTextDialogFragment.warningMessage = activity.getString(R.string.modify_family_name_can_not_contains_special_characters);
            // The dialog is shown only for a FragmentActivity; for any other activity nothing
            // happens after the checks.
            if (activity instanceof FragmentActivity) {
                editTextDialogFragment.textChangeListener = new EditTextDialogFragment.TextChangeListener() {

                    @Override // com.huawei.smarthome.common.ui.dialog.EditTextDialogFragment.TextChangeListener
                    public void onTextChanged(CharSequence text, int start, int before, int count) {
                        RoomNameChecker.lastText = text;
                    }

                    @Override // com.huawei.smarthome.common.ui.dialog.EditTextDialogFragment.TextChangeListener
                    public void onAfterTextChanged(Editable editable, EditText editText) {
                        if (editable != null && editText != null && activity != null && RoomNameChecker.lastText != null) {
                            // The whole text is weighed after each edit. Above 30, the character
                            // just before the cursor is removed together with any selection, and a
                            // toast is shown.
                            if (RoomNameChecker.getTextWeight(RoomNameChecker.lastText.toString()) > 30) {
                                ToastUtil.showAppToast(activity.getResources().getString(R.string.modify_device_name_max_word_limit_exceeded));
                                editable.delete(editText.getSelectionStart() - 1, editText.getSelectionEnd());
                            }
                        }
                    }
                };
                DialogShowUtil.showDialog((FragmentActivity) activity, editTextDialogFragment, new OnTextResultListener() {

                    @Override // cafebabe.OnTextResultListener
                    public void onResult(String roomName) {
                        // This is reset on every confirm, and only the duplicate-name branch below
                        // sets it back to false.
                        editTextDialogFragment.dismissOnConfirm = true;
                        if (TextUtils.isEmpty(roomName)) {
                            ToastUtil.showToastWithId(activity, R.string.smarthome_room_name_not_empty);
                        } else if (RoomInfoMapper.findUserRoomInHome(homeId, roomName) != null) {
                            editTextDialogFragment.dismissOnConfirm = false;
                            ToastUtil.showToastWithId(activity, R.string.smarthome_home_room_name_same);
                        } else if (RoomNameChecker.getTextWeight(roomName) > 30) {
                            ToastUtil.showAppToast(activity.getResources().getString(R.string.modify_device_name_max_word_limit_exceeded));
                        } else if (((RoomInfoMapper.findInitRoomByName(homeId, roomName) == null ? 0 : 1) != 0 || RoomNameChecker.checkRoomLimit(activity, homeId)) && !EditTextDialogFragment.containsInvalidChars(roomName) && NetworkUtil.isNetworkAvailable(AppContext2.getAppContext())) {
                            BackgroundWorker.getInstance().queryDeviceInHome(homeId, roomName, new RoomAddCallback(activity, roomName));
                        }
                    }
                }, null, null);
            }
        }
    }

    /**
     * Counts all initial rooms, plus each user room whose name is not among them, and rejects with
     * a toast once the total reaches 32. Example: 10 initial rooms and 25 user rooms, 8 of which
     * share initial names, give 10 + 17 = 27, which is still allowed.
     */
    public static boolean checkRoomLimit(Activity activity, String homeId) {
        List<RoomInfoTable> initRooms = RoomInfoMapper.getInitRooms(homeId);
        List<RoomInfoTable> userAllRoom = DataBaseApiBase.getUserAllRoom(homeId);
        int size = initRooms.size();
        ArrayList initRoomNames = new ArrayList(size);
        for (RoomInfoTable roomInfoTable : initRooms) {
            if (roomInfoTable != null) {
                initRoomNames.add(roomInfoTable.getRoomName());
            }
        }
        int extraRoomCount = 0;
        for (RoomInfoTable userRoom : userAllRoom) {
            if (userRoom != null && !initRoomNames.contains(userRoom.getRoomName())) {
                extraRoomCount++;
            }
        }
        if (size + extraRoomCount >= 32) {
            ToastUtil.showAppToast(activity.getResources().getString(R.string.smarthome_rooms_num_reached_upper_limit));
            return false;
        }
        return true;
    }
}
