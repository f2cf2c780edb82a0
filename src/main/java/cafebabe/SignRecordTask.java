/*
 * Re-saves the local sign record for a three-in-one terms id, then reports the sign to the
 * service. The cached agreement and privacy versions, or a fixed default per terms id, go through
 * saveLocalSignRecord. signThreeInOnePrivacy then posts the sign, with a SignRecordCallback that
 * retries on failure.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApi;

/**
 * 三合一上报签署记录
 *
 */
public final class SignRecordTask  implements Runnable {

  public final String termsFlagType;

  public final BaseResultCallback callback;

  public SignRecordTask(String termsFlagType, BaseResultCallback callback) {
    this.termsFlagType = termsFlagType;
    this.callback = callback;
  }

  @Override
  public void run() {
    // 本地签署版本号的存储key
    String localPrivacyVersionKey = termsFlagType + "localPrivacyVersion" + SecurityHelper.sha256OfHexString(
        DataBaseApi.getInternalStorage("last_id"));
    String localAgreementVersionKey = termsFlagType + "localAgreementVersion" + SecurityHelper.sha256OfHexString(
        DataBaseApi.getInternalStorage("last_id"));
    // 查询本地缓存的版本号，如果是null，说明是旧版本签署记录或者未有签署记录，使用默认版本号上报
    String defaultThreeInOnePrivacyVersion;
    defaultThreeInOnePrivacyVersion = "";
    // Any terms id other than these two keeps the empty default. signThreeInOnePrivacy then logs
    // and returns without calling back, so SignRecordCallback never runs.
    if (TextUtils.equals(termsFlagType, "terms_speaker")) {
      defaultThreeInOnePrivacyVersion = "20201030";
    }
    if (TextUtils.equals(termsFlagType, "terms_aiscreen")) {
      defaultThreeInOnePrivacyVersion = "20190629";
    }
    // Only a null stored value falls back to the default; an empty stored string is kept.
    String privacyVersion =
        DataBaseApi.getInternalStorage(localPrivacyVersionKey) != null ? DataBaseApi.getInternalStorage(localPrivacyVersionKey) : defaultThreeInOnePrivacyVersion;
    String agreementVersion =
        DataBaseApi.getInternalStorage(localAgreementVersionKey) != null ? DataBaseApi.getInternalStorage(localAgreementVersionKey) : defaultThreeInOnePrivacyVersion;
    ParamHolder localParamInfo = new ParamHolder();
    localParamInfo.value = privacyVersion;
    localParamInfo.label = agreementVersion;
    PrivacySignHelper.saveLocalSignRecord(termsFlagType, localParamInfo);

    System.currentTimeMillis();

    PrivacySignHelper.signThreeInOnePrivacy(termsFlagType, new SignRecordCallback(this));
  }
}
