/*
 * Each adapter keeps its source in val$authId and answers every getter by reading that source on
 * each call, storing nothing else.
 */
package com.huawei.hiscenario.smarthome;

import android.text.TextUtils;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;

/**
 * Common account view over two sources: a HMS AuthHuaweiId (HmsAccount) or a LoginInfoEntity
 * (LoginInfoAccount).
 */
public interface IAuthHuaweiId {

    String getAccessToken();

    String getAvatarUri();

    String getNickName();

    String getServiceCountryCode();

    String getUid();

    /**
     * Backed by an HMS AuthHuaweiId; the values come straight from its getters.
     */
    final class HmsAccount implements IAuthHuaweiId {
        public final AuthHuaweiId val$authId;

        public HmsAccount(AuthHuaweiId authHuaweiId) {
            this.val$authId = authHuaweiId;
        }

        public String getAccessToken() {
            return this.val$authId.getAccessToken();
        }

        public String getAvatarUri() {
            // Converts the avatar Uri to its string form.
            return this.val$authId.getAvatarUri().toString();
        }

        public String getNickName() {
            String displayName = this.val$authId.getDisplayName();
            // TextUtils.isEmpty treats null and "" alike, so a missing or blank display name falls
            // back to the email.
            return TextUtils.isEmpty(displayName) ? this.val$authId.getEmail() : displayName;
        }

        public String getServiceCountryCode() {
            return this.val$authId.getServiceCountryCode();
        }

        public String getUid() {
            return this.val$authId.getUid();
        }
    }

    /**
     * Backed by a LoginInfoEntity. The access token comes from the entity itself, and the other
     * four values come from the user-info record's headPictureURL, nickName, srvNationalCode and
     * userId fields.
     */
    final class LoginInfoAccount implements IAuthHuaweiId {
        public final LoginInfoEntity val$authId;

        public LoginInfoAccount(LoginInfoEntity loginInfoEntity) {
            this.val$authId = loginInfoEntity;
        }

        public String getAccessToken() {
            return this.val$authId.getAccessToken();
        }

        public String getAvatarUri() {
            return this.val$authId.getUserInfo().getHeadPictureUrl();
        }

        public String getNickName() {
            return this.val$authId.getUserInfo().getNickName();
        }

        public String getServiceCountryCode() {
            return this.val$authId.getUserInfo().getServiceNationalCode();
        }

        public String getUid() {
            return this.val$authId.getUserInfo().getUserId();
        }
    }
}
