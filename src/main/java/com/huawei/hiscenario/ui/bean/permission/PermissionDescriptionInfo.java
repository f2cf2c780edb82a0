/*
 * Pairs a result code and message with a list of PermissionAdvertorRespInfoItem entries as its
 * data.
 */
package com.huawei.hiscenario.ui.bean.permission;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class PermissionDescriptionInfo {
    public int resCode;
    public String resMsg;
    public List<PermissionAdvertorRespInfoItem> resData;
}
