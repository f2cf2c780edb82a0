package com.huawei.smarthome.family.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cafebabe.JsonUtils;
import cafebabe.Logger2;
import cafebabe.QrCameraManager;

import com.alibaba.fastjson.JSON;
import com.google.zxing.Result;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;
import com.huawei.smarthome.common.entity.entity.model.home.AiLifeMemberEntity;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceQrCodeScanActivity;

/**
 * 扫描成员二维码界面: scans the member code another account shows on its "my QR" page and hands the
 * member back with result code 20009.
 * The code holds the member as MemberInfoEntity writes it ("memberUUID", "name").
 * Extras returned: "200010" (the member, encrypted JSON, read by WaitingDialogUtils.decryptMember),
 * "memberUUID" and "nickName" (each encrypted, read by the group-mode list).
 */
public class HomeGroupQrCodeActivity extends AddDeviceQrCodeScanActivity {
    public static final String TAG = HomeGroupQrCodeActivity.class.getSimpleName();

    /**
     * Message 5 (sent by QrCodeRefreshTask) refreshes the scan: the following frames are decoded
     * again.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 5) {
            requestPreviewFrame();
            return true;
        }
        return false;
    });

    @Override
    public void onScanResult(Result result) {
        String text = result == null ? null : result.getText();
        AiLifeMemberEntity member = TextUtils.isEmpty(text) ? null : JsonUtils.fromJson(text, AiLifeMemberEntity.class);
        if (member == null || TextUtils.isEmpty(member.getMemberUuid())) {
            Logger2.warn(true, TAG, "not a member code");
            requestPreviewFrame();
            return;
        }
        QrCameraManager manager = QrCameraManager.getInstance();
        if (manager != null) {
            manager.decodeSuccess = true;
        }
        // The member's UUID serves as its user id, as the group list does for a scanned member.
        member.setUserId(member.getMemberUuid());
        Intent data = new Intent();
        data.putExtra("200010", AesCryptUtils.aesEncrypt(JSON.toJSONString(member)));
        data.putExtra("memberUUID", AesCryptUtils.aesEncrypt(member.getMemberUuid()));
        data.putExtra("nickName", AesCryptUtils.aesEncrypt(member.getName()));
        runOnUiThread(() -> {
            setResult(20009, data);
            finish();
        });
    }

    /**
     * The camera could not be opened: back to the member page.
     */
    @Override
    public void onFailure() {
        finish();
    }
}
