/*
 * Request holder for a device type and product id; Lombok generates equals, hashCode, toString and
 * both constructors, with fields in that order.
 */
package com.huawei.hiscenario;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class SceneQueryReq {
    public String devType;

    public String prodId;
}
