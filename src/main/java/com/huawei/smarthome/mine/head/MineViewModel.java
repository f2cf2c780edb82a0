/*
 * Exposes the signed-in account's display name, photo URL and login flag as LiveData for the
 * profile header. The constructor seeds these from the local login state, then registers
 * accountEventListener for the account state and account info events. Each event re-runs
 * loadLoginInfo or clearUserInfo, so observers see the refreshed values. onCleared unregisters the
 * listener so it stops writing into a discarded model.
 */
package com.huawei.smarthome.mine.head;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.arch.core.util.Function;
import androidx.core.util.Consumer;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cafebabe.EventBus;
import cafebabe.ListOps;
import cafebabe.AccountLoginManager;
import cafebabe.AppLogger;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.HmsLoginInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.HmsLoginInfoTableManager;
import com.huawei.smarthome.mvvm.UniqueData;

public class MineViewModel extends ViewModel {
    public final MutableLiveData<String> displayName = new UniqueData<>();
    public final MutableLiveData<String> photoUrl = new UniqueData<>();
    public final MutableLiveData<Boolean> loggedIn = new UniqueData<>();

    // 华为账号状态或信息变化时更新用户信息
    public final EventBus.EventListener2 accountEventListener = event -> {
        if (event == null || TextUtils.isEmpty(event.name)) {
            return;
        }
        final String eventCode = event.name;
        if (TextUtils.equals(eventCode, "hw_account_state_changed")) {
            // 华为账号登录状态变化事件
            if (DataBaseApi.getHmsLoginState() == 1) {
                loadLoginInfo();
            } else {
                clearUserInfo();
            }
        } else if (TextUtils.equals(eventCode, "hw_account_info_changed")) {
            // 账号信息变化事件
            loadLoginInfo();
        } else {
            AppLogger.warn(true, "MineViewModel", "mEventHandler: not match");
        }
    };

    /**
     * Runs on the main thread because it reaches LiveData.setValue through loadLoginInfo or
     * clearUserInfo, and setValue must be called on the main thread.
     */
    @MainThread
    public MineViewModel() {
        if (AccountLoginManager.isLoggedIn()) {
            loadLoginInfo();
        } else {
            clearUserInfo();
        }
        EventBus.register(accountEventListener, 2, "hw_account_state_changed", "hw_account_info_changed");
    }

    /**
     * Empty strings are set rather than null, so observers always receive a String, and loggedIn
     * becomes false.
     */
    public final void clearUserInfo() {
        this.displayName.setValue("");
        this.photoUrl.setValue("");
        this.loggedIn.setValue(Boolean.FALSE);
    }

    // 读取本地保存的华为账号登录信息，无记录时清空用户信息
    public final void loadLoginInfo() {
        String internalStorageName = DataBaseApi.getInternalStorage("last_id");
        ListOps loginInfo = ListOps.ofNullable(internalStorageName)
            .map((Function<String, HmsLoginInfoTable>) HmsLoginInfoTableManager::get);
        loginInfo.ifPresent((Consumer<HmsLoginInfoTable>) loginInformation -> {
            this.displayName.setValue(loginInformation.getDisplayName());
            this.photoUrl.setValue(loginInformation.getPhotoUrl());
            this.loggedIn.setValue(true);
        });
        // When nothing is stored under last_id, or the table has no row for that id, the mapped
        // value is null and all three fields are cleared instead of keeping the previous account's
        // values.
        if (loginInfo.value == null) {
            clearUserInfo();
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        EventBus.unregister(accountEventListener);
    }
}
