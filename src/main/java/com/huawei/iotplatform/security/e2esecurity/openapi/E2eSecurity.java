package com.huawei.iotplatform.security.e2esecurity.openapi;

import android.content.Context;

import com.huawei.iotplatform.security.common.crypto.exception.CipherException;
import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.cloudapi.CloudOperateAdapterImpl;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.OperationCallbackMgr;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.SecurityAdapterFactory;
import com.huawei.iotplatform.security.e2esecurity.local.LocalHiLinkAssetMgmt;
import com.huawei.iotplatform.security.e2esecurity.local.assetexception.AssetUnknownException;
import com.huawei.iotplatform.security.e2esecurity.local.keystore.IotKeyStoreException;
import com.huawei.iotplatform.security.e2esecurity.local.keystore.KeyStoreManager;
import com.huawei.iotplatform.security.e2esecurity.local.keystore.util.DataType;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.IdentityInfo;

import okhttp3.OkHttpClient;

/**
 * 端到端加解密整个框架入口，对整个框架进行初始化，同时进行销毁<br>
 * 接口调用顺序：必须先调用init接口，然后才能进行密钥协商等相关操作<br>
 *
 */
public class E2eSecurity {

    public static final String TAG = "E2eSecurity";

    /**
     * Initializes the security service. This method must be called before the
     * HiLink security service is used.
     *
     * @param context         Context
     * @param localIdentityInfo identityInfo {@link IdentityInfo}
     * @param httpClient      httpClient {@link OkHttpClient}
     * @return 初始化是否成功
     */
    public static boolean init(Context context, IdentityInfo localIdentityInfo, OkHttpClient httpClient) {
        LogUtil.info(TAG, "start init E2eSecurity");
        // Each invalid argument only logs and returns false; no component has been touched yet at
        // this point.
        if (context == null) {
            LogUtil.error(TAG, "init E2eSecurity, context is null");
            return false;
        }

        if (!IdentityInfo.isValid(localIdentityInfo)) {
            LogUtil.error(TAG, "init E2eSecurity, localIdentityInfo is invalid");
            return false;
        }

        if (httpClient == null) {
            LogUtil.error(TAG, "init E2eSecurity, httpClient is null");
            return false;
        }

        // Order matters: the key store is set up first, then local assets, the HTTP client and
        // finally the security adapter; a failure at any step returns false without undoing
        // earlier steps.
        try {
            KeyStoreManager.getInstance().init(context);
        } catch (IotKeyStoreException e) {
            LogUtil.error(TAG,
                    "init E2eSecurity, init KeyStoreManager IotKeyStoreException " + e.getMessage());
            return false;
        }

        try {
            LocalHiLinkAssetMgmt.getInstance().init(localIdentityInfo.getAuthIdBytes());
        } catch (AssetUnknownException e) {
            LogUtil.error(TAG,
                    "init E2eSecurity, init LocalHiLinkAssetMgmt AssetUnknownException " + e.getMessage());
            return false;
        }

        // The client is set before initSecurityAdapter, so adapter setup can already reach the
        // cloud service.
        CloudOperateAdapterImpl.getInstance().setOkHttpClient(httpClient);

        if (!SecurityAdapterFactory.initSecurityAdapter(context, localIdentityInfo)) {
            LogUtil.error(TAG, "init E2eSecurity, SecurityAdapter init error");
            return false;
        }

        LogUtil.info(TAG, "finish init E2eSecurity");
        return true;
    }

    /**
     * Destroys the security service.
     *
     * @param context         Application Context
     * @param localIdentityInfo identityInfo {@link IdentityInfo}
     */
    public static void destroy(Context context, IdentityInfo localIdentityInfo) {
        LogUtil.info(TAG, "start destroy E2eSecurity");

        // A null context or invalid identity skips the whole teardown, leaving all components
        // initialized.
        if (context == null) {
            LogUtil.error(TAG, "destroy E2eSecurity, context is null");
            return;
        }

        if (!IdentityInfo.isValid(localIdentityInfo)) {
            LogUtil.error(TAG, "destroy E2eSecurity, identityInfo is invalid");
            return;
        }

        // Teardown runs roughly in reverse of init: assets, adapter, key store, then pending
        // callbacks.
        LocalHiLinkAssetMgmt.getInstance().destroy();

        SecurityAdapterFactory.destroy(context, localIdentityInfo);

        KeyStoreManager.getInstance().destroy(context);

        // remove pending operation callbacks
        OperationCallbackMgr.getInstance().clear();

        LogUtil.info(TAG, "finish destroy E2eSecurity");
    }

    /**
     * Update user accessToken used to access the cloud service.
     *
     * @param accessToken accessToken
     */
    public static void updateToken(String accessToken) {
        CloudOperateAdapterImpl.getInstance().updateToken(accessToken);
    }

    /**
     * Set cloud service domain.
     *
     * @param domain Cloud service domain.
     */
    public static void setDomain(String domain) {
        CloudOperateAdapterImpl.getInstance().updateDomain(domain);
    }

    /**
     * clean Security memory, used to remove business data.
     */
    public static void cleanMemory() {
        // local asset mgmt
        LocalHiLinkAssetMgmt.getInstance().clear();

        // HiChain adapter
        SecurityAdapterFactory.cleanMemory();

        // cloudOperate adapter
        CloudOperateAdapterImpl.getInstance().clear();

        // remove operation not finished
        OperationCallbackMgr.getInstance().clear();
    }

    /**
     * localEncrypt.
     *
     * @param sourceData sourceData
     * @return result.
     * @throws CipherException CipherException
     */
    public static byte[] localEncrypt(byte[] sourceData) throws CipherException {
        byte[] result;
        try {
            // Uses the business-data key in the local key store; key store errors are rethrown as
            // CipherException with only the message kept.
            result = KeyStoreManager.getInstance().encrypt(DataType.BUSINESS_DATA, sourceData);
        } catch (IotKeyStoreException e) {
            throw new CipherException(e.getMessage());
        }
        return result;
    }

    /**
     * localDecrypt.
     *
     * @param cipherData cipherData
     * @return result
     * @throws CipherException CipherException
     */
    public static byte[] localDecrypt(byte[] cipherData) throws CipherException {
        byte[] result;
        try {
            // Must use the same DataType as localEncrypt, or data encrypted there cannot be
            // decrypted here.
            result = KeyStoreManager.getInstance().decrypt(DataType.BUSINESS_DATA, cipherData);
        } catch (IotKeyStoreException e) {
            throw new CipherException(e.getMessage());
        }
        return result;
    }

    /**
     * encryptBusinessData
     *
     * @param sourceData sourceData
     * @return result
     * @throws CipherException CipherException
     */
    public static byte[] encryptBusinessData(byte[] sourceData) throws CipherException {
        // Goes through the security adapter rather than the local key store, so output is not
        // interchangeable with localEncrypt.
        return SecurityAdapterFactory.getSecurityAdapter().encryptBusinessData(sourceData);
    }

    /**
     * decryptBusinessData.
     *
     * @param sourceData sourceData
     * @return result
     * @throws CipherException CipherException
     */
    public static byte[] decryptBusinessData(byte[] sourceData) throws CipherException {
        return SecurityAdapterFactory.getSecurityAdapter().decryptBusinessData(sourceData);
    }
}
