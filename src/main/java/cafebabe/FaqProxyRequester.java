package cafebabe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.smarthome.local.faq.FaqBaseActivity;
import com.huawei.smarthome.local.faq.model.FaqApi;
import com.huawei.smarthome.local.faq.model.response.FaqBaseResponse;
import com.huawei.smarthome.local.faq.model.response.FaqMyDevicesResponse;
import com.huawei.smarthome.local.faq.model.response.FaqOfferingKnowledgeResponse;

/**
 * Loads the FAQ knowledge of a product by its offering code and opens the offering page with it.
 * A failure is shown on the calling FAQ page.
 */
public class FaqProxyRequester {
    public static final String TAG = FaqProxyRequester.class.getSimpleName();

    public static final String OFFERING_PAGE = "com.huawei.smarthome.local.faq.ui.FaqOfferingCodeActivity";

    /**
     * Requests the FAQ of one product and opens the offering page when it arrives.
     *
     * @param prodId       product id
     * @param deviceId     device id, may be null
     * @param faqTitle     title of the page to open
     * @param offeringCode offering code of the product
     * @param activity     calling page
     */
    public void requestFaq(String prodId, String deviceId, String faqTitle, String offeringCode,
        Activity activity) {
        Intent intent = new Intent();
        intent.putExtra("prodId", prodId);
        intent.putExtra("device_id", deviceId);
        intent.putExtra("faqTitle", faqTitle);
        load(offeringCode, intent, activity, 0);
    }

    /**
     * Requests the FAQ of one of the user's devices and opens the offering page when it arrives.
     *
     * @param device   the device picked in a FAQ list
     * @param activity calling page
     * @param flag     type reported with a failure
     */
    public void requestDeviceFaq(FaqMyDevicesResponse.FaqMyDevice device, Activity activity, int flag) {
        if (device == null) {
            Logger2.warn(true, TAG, "requestDeviceFaq device is null");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("prodId", device.getProdId());
        intent.putExtra("device_id", device.getDeviceId());
        intent.putExtra("faqTitle", device.getDeviceName());
        intent.putExtra("device_type", device.getDeviceType());
        intent.putExtra("device_platform", device.getPlatform());
        load(device.getOfferingCode(), intent, activity, flag);
    }

    private void load(final String offeringCode, final Intent intent, final Activity activity, final int flag) {
        if (activity == null || TextUtils.isEmpty(offeringCode)) {
            Logger2.warn(true, TAG, "load param invalid");
            showError(activity, flag, 400);
            return;
        }
        FaqApi.getInstance().getOfferingKnowledge(offeringCode, 1, new FaqPresenterCallback() {
            @Override
            public void onRequestSuccess(int statusCode, FaqBaseResponse response, int resultFlag) {
                if (activity.isFinishing() || !(response instanceof FaqOfferingKnowledgeResponse)) {
                    return;
                }
                FaqOfferingKnowledgeResponse.ResponseData data =
                    ((FaqOfferingKnowledgeResponse) response).getResponseData();
                Bundle bundle = new Bundle();
                bundle.putBoolean("clickDeviceToCategory", true);
                bundle.putSerializable("offering", data.getOfferingKnowledge());
                intent.setClassName(activity.getPackageName(), OFFERING_PAGE);
                intent.putExtra("offeringCode", offeringCode);
                intent.putExtra("totalPage", data.getTotalPage());
                intent.putExtra("bundle", bundle);
                NotificationUtils.safeStartActivity(activity, intent);
            }

            @Override
            public void onRequestFailure(int statusCode, int resultFlag) {
                Logger2.warn(true, TAG, "load failed ", statusCode);
                showError(activity, flag, statusCode);
            }
        });
    }

    private static void showError(Activity activity, int flag, int errorCode) {
        if (activity instanceof FaqBaseActivity && !activity.isFinishing()) {
            activity.runOnUiThread(() -> ((FaqBaseActivity) activity).showException(flag, errorCode));
        }
    }
}
