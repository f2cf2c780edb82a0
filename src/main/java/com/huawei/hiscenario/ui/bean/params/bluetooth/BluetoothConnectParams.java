/*
 * Lombok data bean that wraps one Select; builder and both constructors allow either construction
 * style.
 */
package com.huawei.hiscenario.ui.bean.params.bluetooth;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@NoArgsConstructor
@AllArgsConstructor
@Data
public class BluetoothConnectParams {

    public Select select;

}
