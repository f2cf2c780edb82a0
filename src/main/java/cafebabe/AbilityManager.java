/*
 * Static helpers for the cloud ability service: fetch the ability list filtered by type and
 * subtype with retries, store the terms and privacy versions, and post ability state. Each method
 * builds a RequestCallback3 and checks it with HttpRequestManager.checkCallback first. A rejected
 * callback is logged and no request is sent; otherwise a GET or POST goes out through
 * HttpRequester. reportAbilityListState unpacks a list from a Bundle and hands it to
 * reportAbilityList, whose outcome sets AbilityCache's isRetryReport flag.
 */
package cafebabe;

import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApi;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AbilityManager
{
    /**
     * A null callback returns before any request. Only failures with status -2 are retried, each
     * by a recursive call with retryCount - 1, so retryCount 2 allows up to three requests; any
     * other failure code is reported at once.
     */
    public static void getServicesList(final String typeName, final String subTypeName,
                                       final BaseResultCallback callback, final int retryCount)
    {
        if (callback == null)
        {
            return;
        }
        HttpRequestManager httpClient = HttpRequestManager.getInstance();
        RequestCallback3 abilityInfoListCallback = new RequestCallback3() {
            @Override
            public void onRequestFailure(int statusCode, Object response)
            {
                Logger2.error(true, "di3", new Object[] {"getAbilityList onRequestFailure, statusCode = ", statusCode});
                // Status 0 is treated as -2, so it is retried too and, once retries run out,
                // reported to the caller as -2.
                if (statusCode == 0)
                {
                    statusCode = -2;
                }
                if (statusCode == -2 && retryCount > 0)
                {
                    AbilityManager.getServicesList(typeName, subTypeName, callback, retryCount - 1);
                }
                else
                {
                    callback.onResult(statusCode, "Error", response);
                }
            }

            @Override
            public void onRequestSuccess(int statusCode, Object response)
            {
                Logger2.info(true, "di3", new Object[] {"getAbilityList success"});
                // The tag tells the caller which query answered: empty typeName gives
                // "getAllService", typeName "A" gives "getFirstTyeService,A", and subtype "B" as
                // well gives "getSecondTyeService,A,B".
                String dataId;
                if (TextUtils.isEmpty(typeName))
                {
                    dataId = "getAllService";
                }
                else
                {
                    if (TextUtils.isEmpty(subTypeName))
                    {
                        dataId = StringUtils2.newBuilderFrom("getFirstTyeService,").append(typeName).toString();
                    }
                    else
                    {
                        dataId = StringUtils2.newBuilderFrom("getSecondTyeService,").append(typeName).append(",").append(subTypeName).toString();
                    }
                }
                // Only a 200 with a non-null body counts as success and is reported as code 0.
                // Otherwise the original status goes back with the "Error" tag.
                if (statusCode == 200 && response != null)
                {
                    callback.onResult(0, dataId, response);
                }
                else
                {
                    callback.onResult(statusCode, "Error", response);
                }
            }
        };
        if (!httpClient.checkCallback(abilityInfoListCallback, true))
        {
            Logger2.warn(true, "oz3", new Object[] {"getServicesList callback error: typeName = ", typeName,
                " subTypeName = ", subTypeName});
            return;
        }
        // The subtype is added only when a type is present, e.g. "...infos?type=A&subType=B". With
        // no type the URL ends in a bare "?".
        String url = httpClient.getCloudDomain() + "/smart-life/v2/hag/ability/infos?";
        if (!TextUtils.isEmpty(typeName))
        {
            url = StringUtils2.concatThree(url, "type=", typeName);
            if (!TextUtils.isEmpty(subTypeName))
            {
                url = StringUtils2.concatThree(url, "&subType=", subTypeName);
            }
        }
        HttpRequester.get(url, abilityInfoListCallback);
    }

    /**
     * Fire-and-forget: the caller gets no result. The fetched versions are only written to
     * internal storage.
     */
    public static void getPrivacyVersion()
    {
        HttpRequestManager httpClient = HttpRequestManager.getInstance();
        RequestCallback3 fastAppCallback = new RequestCallback3() {
            @Override
            public void onRequestFailure(int statusCode, Object obj)
            {
                Logger2.error(true, "di3", new Object[] {"getPrivacyVersion fail."});
            }

            @Override
            public void onRequestSuccess(int statusCode, Object obj)
            {
                if (obj != null && statusCode == 200)
                {
                    try
                    {
                        JSONObject object = new JSONObject(obj.toString());

                        // 协议版本
                        String termsVersionKey = "termsVersion";
                        // getString throws if termsVersion is absent, so the privacyVersion is
                        // then not stored either; the catch below only logs.
                        String termsVersion = object.getString(termsVersionKey);
                        if (!TextUtils.isEmpty(termsVersion))
                        {
                            DataBaseApi.setInternalStorage(termsVersionKey, termsVersion);
                        }

                        // 隐私声明版本
                        String privacyVersionKey = "privacyVersion";
                        String privacyVersion = object.getString(privacyVersionKey);
                        if (privacyVersion != null)
                        {
                            DataBaseApi.setInternalStorage(privacyVersionKey, privacyVersion);
                        }
                    }
                    catch (JSONException exception)
                    {
                        Logger2.error(true, "di3", new Object[] {"getPrivacyVersion fail."});
                    }
                }
            }
        };
        if (!httpClient.checkCallback(fastAppCallback, true))
        {
            Logger2.warn(true, "oz3", new Object[] {"getFastAppPrivacyVersion callback error"});
            return;
        }
        String url = httpClient.getOperationDomain() + "operation/hag/fastapp_version.json";
        HttpRequester.get(url, fastAppCallback);
    }

    /**
     * Does nothing for a null bundle or when no "abilityEntity" list can be read.
     */
    public static void reportAbilityListState(final Bundle data)
    {
        if (data == null)
        {
            return;
        }
        ArrayList abilityList;
        try
        {
            abilityList = data.getParcelableArrayList("abilityEntity");
        }
        catch (ArrayIndexOutOfBoundsException exception)
        {
            abilityList = null;
            Logger2.error(true, "di3", new Object[] {"Array IndexOutOfBounds Exception."});
        }
        if (abilityList == null)
        {
            return;
        }
        reportAbilityList(abilityList);
    }

    /**
     * Posts the list as the request body. The outcome only toggles AbilityCache.isRetryReport:
     * true after a failure, false after a success.
     */
    public static void reportAbilityList(final ArrayList abilityList)
    {
        HttpRequestManager httpClient = HttpRequestManager.getInstance();
        RequestCallback3 serviceStatusNotifyCallback = new RequestCallback3() {
            @Override
            public void onRequestFailure(int statusCode, Object response)
            {
                Logger2.error(true, "di3", new Object[] {"report ability state fail statusCode = ", statusCode});
                // A failed report is sent again when the user leaves the service gallery.
                AbilityCache.getInstance().isRetryReport = true;
            }

            @Override
            public void onRequestSuccess(int statusCode, Object response)
            {
                Logger2.info(true, "di3", new Object[] {"report ability state success statusCode = ", statusCode});
                AbilityCache.getInstance().isRetryReport = false;
            }
        };
        if (!httpClient.checkCallback(serviceStatusNotifyCallback, true))
        {
            Logger2.warn(true, "oz3", new Object[] {"reportAbilityListState callback error"});
            return;
        }
        String url = httpClient.getCloudDomain() + "/smart-life/v2/hag/modify/ability";
        HttpRequester.post(url, abilityList, serviceStatusNotifyCallback);
    }
}
