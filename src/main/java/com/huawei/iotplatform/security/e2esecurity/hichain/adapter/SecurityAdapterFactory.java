/*
 * Chooses which SecurityAdapter serves a request. A single lazily created instance checks at
 * construction whether the device runs EMUI 10 or later. If so, it holds a HiChain adapter as the
 * main one and a tripartite adapter as the alternate; otherwise it holds only a tripartite main
 * adapter. The static helpers initialize, clear and destroy both adapters when present, and both
 * getSecurityAdapter overloads can route to the alternate.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.impl.HiChainSecurityAdapterImpl;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.impl.TripartiteSecurityAdapterImpl;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.IdentityInfo;
import com.huawei.iotplatform.security.e2esecurity.trustcircle.TrustCircleAdapter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * use to do adapter factory
 * Implementation of SecurityAdapterFactory.
 */
public class SecurityAdapterFactory {
    public static final String TAG = "SecurityAdapterFactory";

    /**
     * EMOTION_UI_10 version
     */
    public static final int EMOTION_UI_10 = 10;
    /**
     * Written only by the constructor, so it means something only after
     * SecurityAdapterInstance.INSTANCE exists. Every read of mTempSecurityAdapter is guarded by
     * this flag, because that field stays null off EMUI 10.
     */
    public static boolean sIsEmui;

    /**
     * main adapter: hichain on EMUI 10 or later, tripartite otherwise
     */
    public SecurityAdapter mSecurityAdapter;

    /**
     * tripartite adapter, only set on EMUI 10 or later
     */
    public SecurityAdapter mTempSecurityAdapter;

    private SecurityAdapterFactory() {
        sIsEmui = isEmui();
        if (sIsEmui) {
            mSecurityAdapter = new HiChainSecurityAdapterImpl();
            mTempSecurityAdapter = new TripartiteSecurityAdapterImpl();
        } else {
            mSecurityAdapter = new TripartiteSecurityAdapterImpl();
        }
    }

    public static void cleanMemory() {
        // Reading INSTANCE here creates the factory if needed, which sets sIsEmui before the next
        // line reads it; destroy and initSecurityAdapter use the same order.
        SecurityAdapterInstance.INSTANCE.mSecurityAdapter.clear();
        if (sIsEmui) {
            SecurityAdapterInstance.INSTANCE.mTempSecurityAdapter.clear();
        }
    }

    /**
     * use to destroy security adapter
     *
     * @param context context
     * @param localIdentityInfo LocalIdentityInfo
     */
    public static void destroy(@NonNull Context context, @NonNull IdentityInfo localIdentityInfo) {
        SecurityAdapterInstance.INSTANCE.mSecurityAdapter.destroy(context, localIdentityInfo);
        if (sIsEmui) {
            SecurityAdapterInstance.INSTANCE.mTempSecurityAdapter.destroy(context, localIdentityInfo);
        }
    }

    /**
     * The checks run in order: forced alternate, a peer the alternate trusts under the HiChain
     * check, a temporary HiLink ID on the default adapter, then missing trust-circle support. The
     * first that holds returns the alternate. On EMUI 10 with trust circle supported, a null peer,
     * no force and no temporary HiLink ID, the HiChain adapter is returned. Off EMUI the main
     * adapter is returned whatever the arguments.
     */
    public static SecurityAdapter getSecurityAdapter(@Nullable IdentityInfo peerIdentityInfo, boolean isForceTemp) {
        // Touches the singleton first, so sIsEmui is set before it is read.
        SecurityAdapterFactory factory = SecurityAdapterInstance.INSTANCE;
        if (sIsEmui) {
            if (isForceTemp) {
                return SecurityAdapterInstance.INSTANCE.mTempSecurityAdapter;
            }
            if (peerIdentityInfo != null) {
                if (SecurityAdapterInstance.INSTANCE.mTempSecurityAdapter.isTrustPeer(peerIdentityInfo, true)) {
                    return SecurityAdapterInstance.INSTANCE.mTempSecurityAdapter;
                }
            }
            if (getSecurityAdapter().isTempHiLinkId()) {
                return SecurityAdapterInstance.INSTANCE.mTempSecurityAdapter;
            }
            if (!TrustCircleAdapter.getInstance().isTrustCircleSupported()) {
                return SecurityAdapterInstance.INSTANCE.mTempSecurityAdapter;
            }
        }
        return SecurityAdapterInstance.INSTANCE.mSecurityAdapter;
    }

    /**
     * Ignores the peer, and picks the alternate only when EMUI 10 or later lacks trust-circle
     * support.
     */
    public static SecurityAdapter getSecurityAdapter() {
        SecurityAdapterFactory factory = SecurityAdapterInstance.INSTANCE;
        if (sIsEmui && !TrustCircleAdapter.getInstance().isTrustCircleSupported()) {
            return factory.mTempSecurityAdapter;
        }
        return factory.mSecurityAdapter;
    }

    public static boolean initSecurityAdapter(@NonNull Context context, IdentityInfo localIdentityInfo) {
        if (localIdentityInfo == null) {
            LogUtil.error(TAG, "the local identity info is null");
            return false;
        }
        // The alternate adapter is initialized only if the main one succeeded, and its result then
        // becomes the overall result.
        boolean result = SecurityAdapterInstance.INSTANCE.mSecurityAdapter
            .init(context, localIdentityInfo.getAuthId(), localIdentityInfo);
        if (sIsEmui && result) {
            return SecurityAdapterInstance.INSTANCE.mTempSecurityAdapter
                .init(context, localIdentityInfo.getAuthId(), localIdentityInfo);
        }
        return result;
    }

    /**
     * Reads ro.build.version.emui through the non-public SystemProperties.get by reflection;
     * invoke ignores its receiver because the method is static. For "EmotionUI_10.0.0" the split
     * gives "" and "10.0.0", and the leading 10 meets the threshold, while "EmotionUI_9.1.0" gives
     * 9 and false. A missing prefix, an empty value or any caught reflection or parse error yields
     * false.
     */
    public static boolean isEmui() {
        Class[] parameterTypes = {String.class};
        try {
            // read the EMUI version from system properties via reflection
            Class clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getDeclaredMethod("get", parameterTypes);
            Object version = get.invoke(clazz, "ro.build.version.emui");
            String systemVersion;
            if (version instanceof String) {
                systemVersion = (String) version;
            } else {
                systemVersion = "";
            }
            if (TextUtils.isEmpty(systemVersion)) {
                LogUtil.error(TAG, "version is empty");
                return false;
            }
            String[] versionArray = systemVersion.split("EmotionUI_");
            if (versionArray.length > 1) {
                String[] emuiVersions = versionArray[1].split("\\.");
                int emuiVersion = Integer.parseInt(emuiVersions[0]);
                return emuiVersion >= EMOTION_UI_10;
            }
            LogUtil.error(TAG, "the version array length is less than 2");
        } catch (ClassNotFoundException e) {
            LogUtil.error(TAG, " getEmuiVersion wrong, ClassNotFoundException");
        } catch (LinkageError e) {
            LogUtil.error(TAG, " getEmuiVersion wrong, LinkageError");
        } catch (NoSuchMethodException e) {
            LogUtil.error(TAG, " getEmuiVersion wrong, NoSuchMethodException");
        } catch (IllegalAccessException e) {
            LogUtil.error(TAG, " getEmuiVersion wrong, IllegalAccessException");
        } catch (InvocationTargetException e) {
            LogUtil.error(TAG, " getEmuiVersion wrong, InvocationTargetException");
        } catch (NumberFormatException e) {
            LogUtil.error(TAG, " getEmuiVersion wrong, NumberFormatException");
        }
        return false;
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, thread-safely, when this class is first used.
     */
    public static final class SecurityAdapterInstance {
        public static final SecurityAdapterFactory INSTANCE = new SecurityAdapterFactory();
    }
}
