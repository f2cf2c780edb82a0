/*
 * Holds one grant flag for scene data sync, built through Lombok's builder, a no-argument
 * constructor or an all-arguments constructor.
 */
package com.huawei.hiscenario.network.bean.discovery;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 场景授权Tips提示(是否授权)
 *
 */
@Data
@NoArgsConstructor
@Builder
@AllArgsConstructor
public class WhetherToDisplaySceneDataSyncTips {
    /**
     * 授权标识  true:已经授权 false:未授权
     */
    public boolean grantFlag;

    public static class WhetherToDisplaySceneDataSyncTipsBuilder {
        /**
         * Declared public so code in other packages can create the builder directly; Lombok's
         * generated builder constructor would be package-private.
         */
        public WhetherToDisplaySceneDataSyncTipsBuilder() {
        }
    }
}
