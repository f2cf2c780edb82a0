/*
 * Holds small static helpers for the waiting dialog and for member data. Members are stored as
 * AES-encrypted JSON, and accounts are masked for display. The one static waitingDialog field
 * means that at most one waiting dialog is tracked at a time: showing a new one first dismisses
 * and forgets the old one.
 */
package cafebabe;

import android.content.Context;
import android.text.TextUtils;
import android.view.WindowManager;

import com.huawei.smarthome.common.db.utils.AesCryptUtils;
import com.huawei.smarthome.common.entity.entity.model.home.AiLifeMemberEntity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

/**
 * 等待弹窗工具类
 *
 */
public class WaitingDialogUtils {
    public static CustomDialog waitingDialog;

    /**
     * Encrypts the member entity as JSON.
     *
     * @param member member entity
     * @return the encrypted string
     */
    public static String encryptMember(final AiLifeMemberEntity member) {
        // A null member gives "" rather than an encrypted value.
        return member != null ? AesCryptUtils.aesEncrypt(JsonUtils.toJson(member)) : "";
    }

    /**
     * Decrypted string to member entity.
     *
     * @param encryptedStr encrypted str
     * @return the ai life member entity
     */
    public static AiLifeMemberEntity decryptMember(final String encryptedStr) {
        AiLifeMemberEntity member = new AiLifeMemberEntity();
        // Empty input gives a fresh, empty entity. Otherwise the result is whatever fromJson makes
        // of the decrypted text.
        return !TextUtils.isEmpty(encryptedStr)
            ? JsonUtils.fromJson(AesCryptUtils.aesDecrypt(encryptedStr), AiLifeMemberEntity.class)
            : member;
    }

    public static AiLifeMemberEntity parseMemberEntity(final String encryptedStr) {
        return decryptMember(encryptedStr);
    }

    public static String maskText(String text) {
        return maskAccount(text);
    }

    /**
     * Mask account string.
     *
     * @param account the account
     * @return the string
     */
    public static String maskAccount(String account) {
        String maskAccount = account;
        if (TextUtils.isEmpty(account)) {
            return maskAccount;
        }
        StringBuffer accountFormat = new StringBuffer(16);
        // Anything containing "@" is masked as an email, before the length rules below.
        if (account.contains("@")) {
            return LogMasker.maskEmail(account);
        }
        // An 11-character account keeps the first 3 and last 4 characters, e.g. "12345678901" ->
        // "123****8901".
        if (account.length() == 11) {
            String acountFirst = account.substring(0, 3);
            String acountLast = account.substring(7);
            accountFormat.append(acountFirst);
            accountFormat.append("****");
            accountFormat.append(acountLast);
        } else {
            String acountFirst2 = account.substring(0, 1);
            String in = "*";
            StringBuilder acountCenter = new StringBuilder(16);
            // Other lengths keep the first and last characters, e.g. "alice" -> "a***e". A single
            // character "a" stays "a", since the loop runs zero times and the last part is "".
            for (int i = 0; i < account.length() - 2; i++) {
                acountCenter.append(in);
            }
            String acountLast2 = account.length() > 1 ? account.substring(account.length() - 1) : "";
            accountFormat.append(acountFirst2);
            accountFormat.append(acountCenter);
            accountFormat.append(acountLast2);
        }
        return accountFormat.toString();
    }

    /**
     * 显示等待弹窗
     *
     * @param context 应用上下文
     * @param message 信息
     */
    public static void showWaitingDialog(Context context, String message) {
        if (context == null) {
            Logger2.warn(true, "eh3", new Object[]{"mShowWaitingDialog: context is null "});
            return;
        }
        // Dismissing first keeps the static field from losing track of a dialog that is still
        // showing.
        dismissWaitingDialog();
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.message = message;
        builder.style = CustomDialog.Style.PROGRESS;
        try {
            waitingDialog = builder.create();
            waitingDialog.setCancelable(true);
            // Back can cancel the dialog, but a tap outside it can't.
            waitingDialog.setCanceledOnTouchOutside(false);
            waitingDialog.show();
        } catch (WindowManager.BadTokenException e) {
            Logger2.error(false, "eh3", new Object[]{"showInviteWaitingDialog() Exception"});
        }
    }

    /**
     * 取消等待弹窗
     */
    public static void dismissWaitingDialog() {
        if (waitingDialog != null) {
            if (waitingDialog.isShowing()) {
                waitingDialog.dismiss();
            }
            // The field is cleared even when the dialog was not showing, so the next show always
            // starts fresh.
            waitingDialog = null;
        }
    }
}
