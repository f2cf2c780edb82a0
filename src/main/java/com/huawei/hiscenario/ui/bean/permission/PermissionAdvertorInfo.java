/*
 * Holds one permission entry as a Lombok data bean: a description, a link attribute, value and
 * URL, and an ordering key.
 */
package com.huawei.hiscenario.ui.bean.permission;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class PermissionAdvertorInfo {
    public String permissionDesc;
    public String linkAttr;
    public String linkValue;
    public String linkUrl;
    public String orderKey;
}
