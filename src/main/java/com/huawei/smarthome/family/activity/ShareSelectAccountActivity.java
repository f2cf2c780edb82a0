/*
 * Lets the user name the account to share with or add to a family group, either by typing it into
 * the edit box or by picking a phone contact. onCreate binds the views and calls initData, which
 * reads the intent extras into the fromType, shareEntrance, shareType and groupEntrance fields and
 * takes the selected devices from DeviceListHelper. When fromType is "group", the chosen name and
 * number are AES-encrypted and handed back with setResult(1001) before the screen closes.
 * Otherwise goToPhoneNumInfo passes them on to SharedPhoneMemberInfoActivity. On API 23 and up,
 * picking a contact first needs READ_CONTACTS: the permission request uses code 1 and leads to
 * goToContacts, whose result with code 0 is read in onActivityResult.
 */
package com.huawei.smarthome.family.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.StaleDataException;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.OperationCanceledException;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cafebabe.DialogHelper;
import cafebabe.Logger;
import cafebabe.DialogParams;
import cafebabe.ShareSelectBackHandler;
import cafebabe.ShareAccountClickListener;
import cafebabe.ShareCancelClickListener;
import cafebabe.ListUtils;
import cafebabe.DeviceListHelper;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceGroupChecker;
import cafebabe.HomeAppUtils;

import com.huawei.smarthome.common.db.utils.AesCryptUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.family.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.util.ArrayList;
import java.util.Locale;
import cafebabe.DialogHelper2;
import cafebabe.StringUtils2;

/**
 * 手动输入帐号
 */
public class ShareSelectAccountActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Log tag taken from the class's simple name and used by every Logger call in this class.
     */
    public static final String SIMPLE_NAME_TAG = ShareSelectAccountActivity.class.getSimpleName();

    /**
     * Devices chosen on an earlier screen. initData sets this only when DeviceListHelper holds a
     * non-null list, and it is used only to show a single device image.
     */
    public ArrayList<AiLifeDeviceEntity> deviceList;
    public EditText accountNumEdit;
    public ImageView deviceIcon;
    public HwButton okButton;
    public HwAppBar appBar;
    public RelativeLayout phoneNumItem;
    public ImageView selectNumButton;
    public RelativeLayout rootLayout;
    /**
     * These three defaults last only when the activity has no intent. Otherwise initData
     * overwrites them from the extras, so shareType and groupEntrance can become null.
     */
    public String shareEntrance = "upperRightAddShare";
    public String shareType = "personal_share";
    public String groupEntrance = "mine_family";
    /**
     * Stays "share" unless the intent's "from" extra is exactly "group". onClick and
     * onActivityResult branch on this value.
     */
    public String fromType = "share";
    public ImageView memberIcon;
    public TextView realNameText;
    public TextView versionText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or every lookup would return
        // null.
        setContentView(R.layout.activity_select_account_info);
        changeAbStatusBar(ContextCompat.getColor(this, R.color.common_emui_background_color));
        // This finds the same view as deviceIcon below, so in group mode initData leaves the
        // group member image in place and does not show a device image.
        memberIcon = (ImageView) findViewById(R.id.img_device_arrow);
        realNameText = (TextView) findViewById(R.id.tv_member_real_name);
        versionText = (TextView) findViewById(R.id.multi_home_support_version);
        // The version line is filled here in both modes, but only initData makes it visible, and
        // only in group mode. In share mode its visibility is whatever the layout sets.
        versionText.setText(String.format(Locale.ROOT, getString(com.huawei.smarthome.family.R.string.house_support_version), "12.0.1.300"));
        selectNumButton = (ImageView) findViewById(R.id.img_right_num_select);
        okButton = (HwButton) findViewById(R.id.ok_btn);
        deviceIcon = (ImageView) findViewById(R.id.img_device_arrow);

        // The width and padding set here depend on the screen, so onConfigurationChanged repeats
        // the same three calls.
        DeviceLayoutUtils.setWidthByScreen(okButton, this);
        appBar = (HwAppBar)findViewById(R.id.select_account_bar);
        DeviceLayoutUtils.applyPadding8(appBar);
        appBar.setAppBarListener(new ShareSelectBackHandler(this));

        accountNumEdit = (EditText) findViewById(R.id.account_num_edit);

        // The edit box, the contact button and the OK button all route to onClick, which tells
        // them apart by view id. Clicks on the edit box match no branch and do nothing.
        accountNumEdit.setOnClickListener(this);
        selectNumButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        accountNumEdit.setEnabled(true);
        phoneNumItem = (RelativeLayout) findViewById(R.id.item_account_phone_num);
        DeviceLayoutUtils.applyDefaultPadding(phoneNumItem);
        rootLayout = (RelativeLayout) findViewById(R.id.select_account_root);
        updateRootViewMargin(rootLayout, 0, 0);
        initData();
    }

    /**
     * Reads the launch extras into the mode fields and, in share mode with exactly one selected
     * device, shows that device's image. It must run after onCreate has bound memberIcon,
     * realNameText, versionText and deviceIcon.
     */
    private void initData() {
        final Intent intent = getIntent();
        if (intent != null) {
            SafeIntent safeIntent = new SafeIntent(intent);
            String from = safeIntent.getStringExtra("from");
            // Only an exact "group" extra switches the screen to group mode. In that case the tip
            // text and member image change and the version line is shown.
            if (TextUtils.equals(from, "group")) {
                fromType = from;
                memberIcon.setImageResource(R.drawable.group_member);
                realNameText.setText(com.huawei.smarthome.family.R.string.group_input_account_tips);
                versionText.setText(String.format(Locale.ROOT, getString(com.huawei.smarthome.family.R.string.house_support_version), "12.0.1.300"));
                versionText.setVisibility(View.VISIBLE);
            }
            String entrance = safeIntent.getStringExtra("key_share_entrance");
            // A missing or empty entrance becomes "", so the entrance forwarded later is never
            // null.
            shareEntrance = (TextUtils.isEmpty(entrance)) ? "" : entrance;
            shareType = safeIntent.getStringExtra("share_type");
            groupEntrance = safeIntent.getStringExtra("key_group_entrance");
            // A share type of "personal_share" forces groupEntrance to "native", whatever the
            // extra said. Any other type, null included, keeps the extra as read.
            groupEntrance = StringUtils2.equalsNullSafe(shareType, "personal_share") ? "native" :groupEntrance;
            // The list is read from a static field on DeviceListHelper rather than from the
            // intent. A null there leaves deviceList unchanged.
            final ArrayList<AiLifeDeviceEntity> deviceEntityList = DeviceListHelper.selectedDevices;
            if (deviceEntityList != null) {
                deviceList = deviceEntityList;
            }
        }

        // The image is shown only outside group mode and only for exactly one device. For example,
        // two selected devices leave deviceIcon as the layout set it.
        if (!TextUtils.equals(fromType, "group") && deviceList != null && deviceList.size() == 1) {
            AiLifeDeviceEntity deviceEntity = ListUtils.getFirstElement(deviceList);
            if (deviceEntity != null) {
                // The value from getDeviceId is what gets passed as the product id for the display
                // image lookup.
                String productId = deviceEntity.getDeviceId();
                String aiDisplayImgUrl = DeviceGroupChecker.getDisplayImageUrl(productId, null);
                DeviceGroupChecker.showDeviceImage(deviceIcon, productId, aiDisplayImgUrl);
            }
        }
    }

    /**
     * Handles the OK button and the contact picker button. A null view or any other id does
     * nothing.
     */
    @Override
    public void onClick(final View buttonView) {
        if (buttonView == null) {
            return;
        }
        int viewId = buttonView.getId();
        if (viewId == R.id.ok_btn) {
            if (TextUtils.equals(fromType, "group")) {
                // Group mode checks the raw, untrimmed text with HomeAppUtils.isValidAccount
                // before the empty check. An entry that fails shows the format error toast and
                // stops here.
                if (!HomeAppUtils.isValidAccount(accountNumEdit.getText().toString())) {
                    ToastUtil.showShortTip(this, getResources().getString(com.huawei.smarthome.feedback.R.string.format_error_toast));
                    return;
                }
                Editable editable = accountNumEdit.getText();
                if (!TextUtils.isEmpty(editable)) {
                    String groupRemarkName = editable.toString().trim();
                    Intent data = new Intent();
                    // Both extras carry the same encrypted, trimmed text: for example, "  user01 "
                    // is sent as the encryption of "user01". The caller receives them with result
                    // code 1001.
                    data.putExtra("nickName", AesCryptUtils.aesEncrypt(groupRemarkName));
                    data.putExtra("accountName", AesCryptUtils.aesEncrypt(groupRemarkName));
                    setResult(1001, data);
                    finish();
                } else {
                    ToastUtil.showShortNotice(this, com.huawei.smarthome.family.R.string.toast_family_account_is_null);
                }
            } else {
                Editable editable = accountNumEdit.getText();
                if (!TextUtils.isEmpty(editable)) {
                    // Share mode has no local format check and forwards the trimmed text with a
                    // null contact name.
                    goToPhoneNumInfo(null, editable.toString().trim());
                } else {
                    ToastUtil.showShortNotice(this, com.huawei.smarthome.family.R.string.toast_family_account_is_null);
                }
            }
        } else if (viewId == R.id.img_right_num_select) {
            // Runtime permission checks exist only from API 23 (M). On older versions
            // READ_CONTACTS is granted at install, so the picker opens directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 1 is the one onRequestPermissionsResult waits for, and the
                    // picker opens from there once the permission is granted.
                    requestPermissions(new String[] { Manifest.permission.READ_CONTACTS },
                            0 + 1);
                } else {
                    goToContacts();
                }
            } else {
                goToContacts();
            }
        }
    }

    /**
     * Reapplies the screen-dependent padding and button width from onCreate so they match the new
     * configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DeviceLayoutUtils.applyPadding8(appBar);
        DeviceLayoutUtils.applyDefaultPadding(phoneNumItem);
        DeviceLayoutUtils.setWidthByScreen(okButton, this);
    }

    /**
     * Opens SharedPhoneMemberInfoActivity with the contact name and number plus the three share
     * fields from initData, using request code 1000. onActivityResult ignores that code. A failed
     * launch is only logged, which leaves the user on this screen.
     */
    public final void goToPhoneNumInfo(String name, String num) {
        Logger.info(true, SIMPLE_NAME_TAG, new Object[] {"goToPhoneNumInfoActivity start "});
        try {
            Intent intent = new Intent();
            // The target class is named explicitly within this app's own package, so the intent
            // cannot resolve to another app.
            intent.setClassName(getPackageName(), SharedPhoneMemberInfoActivity.class.getName());
            intent.putExtra("phoneName", name);
            intent.putExtra("phoneNum", num);
            intent.putExtra("key_share_entrance", shareEntrance);
            intent.putExtra("share_type", shareType);
            intent.putExtra("key_group_entrance", groupEntrance);
            startActivityForResult(intent, 1000);
        } catch (IllegalArgumentException exception) {
            Logger.error(true, SIMPLE_NAME_TAG, new Object[] {"goToPhoneNumInfoActivity IllegalArgumentException"});
        } catch (ActivityNotFoundException exception) {
            Logger.error(true, SIMPLE_NAME_TAG, new Object[] {"goToPhoneNumInfoActivity ActivityNotFoundException"});
        }
    }

    /**
     * Opens the system contact picker with request code 0, the only code onActivityResult handles.
     * Launch errors are logged and not rethrown.
     */
    public final void goToContacts() {
        try {
            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),
                    0);
        } catch (IllegalArgumentException exception) {
            Logger.error(false, SIMPLE_NAME_TAG, new Object[] {"goToContactsNumActivity IllegalArgumentException"});
        } catch (ActivityNotFoundException exception) {
            Logger.error(false, SIMPLE_NAME_TAG, new Object[] {"goToContactsNumActivity ActivityNotFoundException"});
        }
    }

    /**
     * Continues the contacts flow after the permission prompt and acts only on request code 1.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was interrupted, so nothing is shown or opened.
        if (grantResults.length <= 0) {
            return;
        }
        switch (requestCode) {
            case 0 + 1:
                boolean shouldRequest = ActivityCompat.shouldShowRequestPermissionRationale(this,
                        permissions[0]);
                // Denied with no rationale to show means the system will not prompt again. The
                // only way forward is then the dialog built below, which offers to go to settings.
                if (grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldRequest) {
                    Logger.info(true, SIMPLE_NAME_TAG, new Object[]{" showPermissionDeniedDialog"});
                    String title = getResources().getString(R.string.app_permission_contacts_title);
                    String message = getResources().getString(R.string.app_permission_contacts);
                    LayoutInflater inflater = LayoutInflater.from(this);
                    if (inflater != null) {
                        View subView = inflater.inflate(R.layout.permission_goto_setting, null);
                        HwTextView alertTitle = (HwTextView) subView.findViewById(R.id.title);
                        alertTitle.setText(title);
                        HwTextView alertMsg = (HwTextView) subView.findViewById(R.id.message);
                        alertMsg.setText(message);
                        DialogParams dialogParams = new DialogParams();
                        dialogParams.contentView = subView;
                        dialogParams.setNegativeText(getResources().getString(R.string.app_cancel));
                        dialogParams.okText = getResources().getString(R.string.app_go_to_seting);
                        // The confirm and cancel buttons of the dialog are handled by
                        // ShareAccountClickListener and ShareCancelClickListener, each given this
                        // activity.
                        ShareAccountClickListener settingListener = new ShareAccountClickListener(this);
                        ShareCancelClickListener cancelListener = new ShareCancelClickListener(this);
                        dialogParams.confirmListener = settingListener;
                        dialogParams.cancelListener = cancelListener;
                        DialogHelper2.showDialog(this, dialogParams);
                    }
                } else {
                    // Reached when the permission is granted, or when it is denied while a
                    // rationale could still be shown. Only the granted case opens the picker; a
                    // denial returns silently.
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        return;
                    }
                    goToContacts();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 手机联系人
     */
    @SuppressWarnings("checkstyle:InnerAssignment")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reads a picked contact into a two-slot array holding the name, then the number. The
        // result is returned to the caller in group mode or forwarded in share mode. A null
        // intent, such as from a picker closed without data, ends here.
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 0) {
            Uri contactsData = data.getData();
            String[] phoneNumName;
            if (contactsData == null) {
                phoneNumName = ListUtils.emptyStringArray();
            } else {
                ContentResolver resolver = getContentResolver();
                // The array keeps two slots only when a resolver exists. Every lookup path that
                // finds nothing replaces it with the empty array, so the final length check skips
                // it.
                phoneNumName = (resolver == null) ? ListUtils.emptyStringArray() : (new String[2]);
                if (resolver != null) {
                    Cursor cursor = null;
                    Cursor cursorNum = null;
                    try {
                        // The picked URI points at one contact, so only its first row is read for
                        // the display name and _ID.
                        cursor = resolver.query(contactsData, null, null, null,
                                null);
                        if (cursor != null && cursor.moveToFirst()) {
                            // 得到显示名称下标值
                            String name = cursor
                                    .getString(cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));
                            phoneNumName[0] = name;
                            // 取得手机本地通讯录中ID值
                            String phoneId = cursor
                                    .getString(cursor.getColumnIndex(ContactsContract.Data._ID));
                            // 查询电话号码
                            cursorNum = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                                    new String[] {String.valueOf(phoneId)},
                                    null);
                            // The _ID is matched against CONTACT_ID in the phone table. When a
                            // contact has several numbers, only the first returned row is used.
                            if (cursorNum != null && cursorNum.moveToFirst()) {
                                String num = cursorNum
                                        .getString(cursorNum
                                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                phoneNumName[1] = num;
                            } else if (TextUtils.equals(fromType, "group")) {
                                // In group mode a contact with no phone rows resets the result to
                                // the empty array, so no null account is returned. In share mode
                                // the null number goes on to the info screen, which refuses it
                                // with a toast.
                                phoneNumName = ListUtils.emptyStringArray();
                            }
                        } else {
                            phoneNumName = ListUtils.emptyStringArray();
                        }
                    } catch (OperationCanceledException | StaleDataException | IllegalStateException | SQLiteException
                        | IndexOutOfBoundsException exception) {
                        // After a query failure in share mode, the array keeps whatever slots were
                        // already filled, so a name may go on with a null number. Group mode drops
                        // the whole result.
                        Logger.error(false, SIMPLE_NAME_TAG, new Object[] {"get Contacts error"});
                        if (TextUtils.equals(fromType, "group")) {
                            phoneNumName = ListUtils.emptyStringArray();
                        }
                    } finally {
                        // Runs on every path, including the exception ones, so neither cursor is
                        // left open.
                        closeCursors(cursor, cursorNum);
                    }
                }

            }
            // Only a two-slot array gets past this check. An empty array from any failed lookup
            // ends the method with no result and no navigation.
            if (phoneNumName.length >= 2) {
                String name = phoneNumName[0];
                String num = phoneNumName[1];
                //选择分组家庭
                if (TextUtils.equals(fromType, "group")) {
                    Intent data1 = new Intent();
                    String accountName = null;
                    // Spaces are stripped before encrypting, so a number shown as "555 0100" is
                    // sent as the encryption of "5550100". A null number leaves accountName null.
                    if (num != null) {
                        accountName = AesCryptUtils.aesEncrypt(num.replaceAll(" ", ""));
                    }
                    data1.putExtra("nickName", AesCryptUtils.aesEncrypt(name));
                    data1.putExtra("accountName", accountName);
                    // The "from" extra marks this result as coming from a picked contact. The
                    // typed path in onClick does not set it.
                    data1.putExtra("from", "show_nickname");
                    setResult(1001, data1);
                    finish();
                } else {
                    goToPhoneNumInfo(name, num);
                }
            }
        }
    }

    /**
     * Closes the phone-number cursor and then the contact cursor. Either may be null when its
     * query was skipped or failed.
     */
    public final void closeCursors(Cursor cursor, Cursor cursorNum) {
        if (cursorNum != null) {
            cursorNum.close();
        }
        if (cursor != null) {
            cursor.close();
        }
    }
}
