/*
 * ViewModel that supplies the family care home page with the account's display name and photo URL
 * as LiveData. The constructor loads them when the user is logged in, or sets both to empty
 * strings, and then subscribes to account state and account info events. A logged-in state event
 * or an info change reloads the values from the HMS login table. Any other login state clears
 * them, and onCleared unsubscribes the listener.
 */
package com.huawei.smarthome.laboratory.adapter;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cafebabe.EventBus;
import cafebabe.AccountLoginManager;
import cafebabe.Logger2;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.HmsLoginInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.HmsLoginInfoTableManager;
import com.huawei.smarthome.mvvm.UniqueData;

/**
 * 家庭关怀主页的帐号昵称及头像数据
 */
public class FamilyCareMainViewModel extends ViewModel {
    /**
     * Only the display name comes from the login table; an empty string stands for no account.
     */
    public final MutableLiveData<String> displayName = new UniqueData<>();

    public final MutableLiveData<String> photoUrl = new UniqueData<>();

    /**
     * Runs for the two event names registered in the constructor; any other name only logs a
     * warning.
     */
    public final EventBus.EventListener2 eventListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null || TextUtils.isEmpty(event.name)) {
                return;
            }
            String eventName = event.name;
            if (TextUtils.equals(eventName, "hw_account_state_changed")) {
                // Login state 1 reloads the account data; any other state clears both fields.
                if (DataBaseApi.getHmsLoginState() == 1) {
                    loadAccountInfo();
                } else {
                    displayName.setValue("");
                    photoUrl.setValue("");
                }
            } else if (TextUtils.equals(eventName, "hw_account_info_changed")) {
                loadAccountInfo();
            } else {
                Logger2.warn(true, "FamilyCareMainViewModel", "mEventHandler: not match");
            }
        }
    };

    /**
     * LiveData.setValue must run on the main thread, so the ViewModel has to be created there.
     */
    @MainThread
    public FamilyCareMainViewModel() {
        if (AccountLoginManager.isLoggedIn()) {
            loadAccountInfo();
        } else {
            displayName.setValue("");
            photoUrl.setValue("");
        }
        // The listener is registered after the initial values are set, so an event can only
        // overwrite them, never come before them.
        EventBus.register(eventListener, 2, "hw_account_state_changed",
                "hw_account_info_changed");
    }

    public final void loadAccountInfo() {
        // The account id is stored under "last_id"; with no id or no matching table row both
        // values stay as they were.
        String hwAccountId = DataBaseApi.getInternalStorage("last_id");
        if (TextUtils.isEmpty(hwAccountId)) {
            return;
        }
        HmsLoginInfoTable hmsLoginInfo = HmsLoginInfoTableManager.get(hwAccountId);
        if (hmsLoginInfo == null) {
            return;
        }
        displayName.setValue(hmsLoginInfo.getDisplayName());
        photoUrl.setValue(hmsLoginInfo.getPhotoUrl());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Without this the event bus would keep calling the listener, and through it this
        // ViewModel, after the page is gone.
        EventBus.unregister(eventListener);
    }
}
