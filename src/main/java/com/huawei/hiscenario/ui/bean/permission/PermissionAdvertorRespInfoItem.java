/*
 * Groups a list of PermissionAdvertorInfo entries under one item's version, title, language type,
 * overall permission description and two update-time strings.
 */
package com.huawei.hiscenario.ui.bean.permission;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class PermissionAdvertorRespInfoItem {
    public String version;
    public String lastUpdateDate;
    public String title;
    public String updateTimeStr;
    public String langType;
    public String permissionDesc;
    public List<PermissionAdvertorInfo> permissionList;
}
