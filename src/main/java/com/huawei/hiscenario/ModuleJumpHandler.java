/*
 * Carries out module jumps by intent type. Device jumps open the add-module page with an event,
 * action or alarm-play module type, or show a device's scenarios or its device page; type 1006
 * opens a scenario's edit page and 1005 opens the log view. Each branch checks the params type of
 * the JumpIntent and only logs when it does not match, so a wrong payload never navigates.
 */
package com.huawei.hiscenario;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hiscenario.message.dto.HiLinkDeviceInfo;
import com.huawei.hiscenario.message.dto.LogFilteringInfo;
import com.huawei.hiscenario.smarthome.IAuthHuaweiId;
import com.huawei.wisescenario.fragment.create.logic.AddModuleType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModuleJumpHandler extends JumpHandler {
    public static final Logger LOG = LoggerFactory.getLogger(ModuleJumpHandler.class);

    public ModuleJumpHandler(Context context, JumpPayload jumpPayload) {
        super(context, jumpPayload);
    }

    @Override // com.huawei.hiscenario.JumpHandler
    public void handle() {
        // A null payload is ignored; a non-null one must be a JumpIntent for the cast below.
        if (this.jumpInfo == null) {
            return;
        }
        // Any type not listed below is only logged.
        switch (((JumpIntent) this.jumpInfo).getIntentType()) {
            case 1001:
            case 1002:
                // Types 1001 and 1002 both open the add-module page for an event.
                jumpToDevice(AddModuleType.ADD_EVENT.getType());
                return;
            default:
                LOG.error("the intent type is illegal");
                return;
            case 1005:
                jumpToLogView();
                return;
            case 1006: {
                LOG.debug("jump to edit page");
                Object params = ((JumpIntent) this.jumpInfo).mParams;
                // TextJumpIntent turns a missing or non-String param into an empty string, so that
                // case ends at the empty check below rather than in the else branch.
                if (params instanceof String) {
                    String scenarioId = params.toString();
                    if (TextUtils.isEmpty(scenarioId)) {
                        LOG.debug("the scenario about device is empty, may jump to mine fragment");
                        return;
                    } else {
                        SceneNavigator.openEditPage(this.mContext, scenarioId);
                        return;
                    }
                } else {
                    LOG.error("the jump params is wrong, it should be a HiLinkDeviceInfo");
                    return;
                }
            }
            case 1007: {
                Object params = ((JumpIntent) this.jumpInfo).mParams;
                if (params instanceof HiLinkDeviceInfo) {
                    // Passing false here and true for 1010 is the only difference between the two
                    // device-scenario jumps.
                    SceneNavigator.openDeviceScenarios(this.mContext, (HiLinkDeviceInfo) params, false);
                    return;
                } else {
                    LOG.error("the jump params is wrong, it should be a HiLinkDeviceInfo");
                    return;
                }
            }
            case 1008:
                jumpToDevice(AddModuleType.ADD_ACTION.getType());
                return;
            case 1009:
                jumpToDevice(AddModuleType.ADD_HORN_PLAY_ALARM.getType());
                return;
            case 1010: {
                Object params = ((JumpIntent) this.jumpInfo).mParams;
                if (params instanceof HiLinkDeviceInfo) {
                    SceneNavigator.openDeviceScenarios(this.mContext, (HiLinkDeviceInfo) params, true);
                    return;
                } else {
                    LOG.error("the jump params is wrong, it should be a HiLinkDeviceInfo");
                    return;
                }
            }
            case 1011: {
                Object params = ((JumpIntent) this.jumpInfo).mParams;
                if (params instanceof HiLinkDeviceInfo) {
                    SceneNavigator.openDevicePage(this.mContext, (HiLinkDeviceInfo) params);
                    return;
                } else {
                    LOG.error("the jump params is wrong, it should be a HiLinkDeviceInfo");
                    return;
                }
            }
        }
    }

    /**
     * Token refresh callback for jumpToLogView; it only logs, so the refresh outcome does not
     * change what the jump does.
     */
    public static void onAuthRefreshed(IAuthHuaweiId iAuthHuaweiId) {
        LOG.info("DEEP_LINK refresh AT ok");
    }

    /**
     * moduleType comes from AddModuleType and is passed unchanged to the add-module page along
     * with the device info.
     */
    public final void jumpToDevice(int moduleType) {
        Object params = ((JumpIntent) this.jumpInfo).mParams;
        if (params instanceof HiLinkDeviceInfo) {
            SceneNavigator.openAddModule(this.mContext, (HiLinkDeviceInfo) params, moduleType);
        } else {
            LOG.error("the jump params is wrong, it should be a HiLinkDeviceInfo");
        }
    }

    public final void jumpToLogView() {
        LOG.debug("jump to log view");
        // When no account is logged in, a token refresh is requested first, but the code below
        // does not depend on its outcome.
        if (!HiScenario.INSTANCE.isAccountLoggedIn()) {
            TokenRefresher.INSTANCE.refreshToken(ModuleJumpHandler::onAuthRefreshed);
        }
        Object params = ((JumpIntent) this.jumpInfo).mParams;
        if (params instanceof LogFilteringInfo) {
            LogFilteringInfo logFilteringInfo = (LogFilteringInfo) params;
            LOG.info("parse logFiltering info success");
            if (logFilteringInfo != null) {
                SceneNavigator.openLogView(this.mContext);
                return;
            } else {
                LOG.debug("the scenario about device is empty, may jump to mine fragment");
                return;
            }
        } else {
            LOG.error("the jump params is wrong, it should be a LogFilteringInfo");
        }
    }
}
