/*
 * Holds a signed-in account's access token, uid, display name and photo URL, and copies them from
 * an HmsLoginInfoTable row in fromTable. For fastjson the getters rename every key with an m
 * prefix, such as mUid. The token and uid are written through AecFieldCodec, while the display
 * name and photo URL are written as plain values.
 */
package com.huawei.smarthome.host.dto;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import cafebabe.BaseDto;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.smarthome.common.db.dbtable.devicetable.HmsLoginInfoTable;
import com.huawei.smarthome.common.db.json.AecFieldCodec;

/**
 * 登录信息数据类
 *
 */
public class LoginInfoDto extends BaseDto {
    public String accessToken;

    public String uid;

    public String displayName;

    public String photoUrl;

    /**
     * HmsLoginInfoTable转LoginInfoDto
     *
     * @param hmsLoginInfoTable hmsLoginInfoTable
     * @return LoginInfoDto
     */
    public static @NonNull LoginInfoDto fromTable(HmsLoginInfoTable hmsLoginInfoTable) {
        LoginInfoDto loginInfoDto = new LoginInfoDto();
        // A null table gives an empty DTO with all four fields null instead of null, so the
        // @NonNull return holds for every input.
        if (hmsLoginInfoTable == null) {
            return loginInfoDto;
        }
        // Copies each value as the table getter returns it, with no check or default, so a null
        // column stays null in the DTO.
        loginInfoDto.accessToken = hmsLoginInfoTable.getAccessToken();
        loginInfoDto.uid = hmsLoginInfoTable.getUid();
        loginInfoDto.displayName = hmsLoginInfoTable.getDisplayName();
        loginInfoDto.photoUrl = hmsLoginInfoTable.getPhotoUrl();
        return loginInfoDto;
    }

    /**
     * 获取accessToken
     *
     * @return accessToken
     */
    @Keep
    @JSONField(name = "mAccessToken", serializeUsing = AecFieldCodec.class)
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * 获取uid
     *
     * @return uid
     */
    @Keep
    @JSONField(name = "mUid", serializeUsing = AecFieldCodec.class)
    public String getUid() {
        return uid;
    }

    /**
     * 获取displayName
     *
     * @return displayName
     */
    @Keep
    @JSONField(name = "mDisplayName")
    public String getDisplayName() {
        return displayName;
    }

    /**
     * 获取photoUrl
     *
     * @return photoUrl
     */
    @Keep
    @JSONField(name = "mPhotoUrl")
    public String getPhotoUrl() {
        return photoUrl;
    }
}
