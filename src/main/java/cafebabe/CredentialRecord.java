package cafebabe;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

/**
 * One device credential of the trust circle as JSON text; two records are equal when every field
 * of the credential is the same, so a requested credential equal to a local one needs no update.
 */
public class CredentialRecord {
    private final String json;

    public String deviceId;

    public int credentialType;

    public String udid;

    public String authCodeInfo;

    public String pkInfoSignature;

    public String ownerUserId;

    public String pkInfo;

    public CredentialRecord(String json) {
        this.json = json;
    }

    /**
     * Reads the fields from the JSON text; a record without "devId" is not a credential.
     */
    public void parse() throws JSONException {
        JSONObject object = new JSONObject(json);
        deviceId = object.getString("devId");
        credentialType = object.optInt("credentialType");
        udid = object.optString("udid", null);
        Object authCode = object.opt("authCodeId");
        authCodeInfo = authCode == null || authCode == JSONObject.NULL ? null : authCode.toString();
        pkInfoSignature = object.optString("pkInfoSignature", null);
        ownerUserId = object.optString("ownerUserId", null);
        pkInfo = object.optString("pkInfo", null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CredentialRecord)) {
            return false;
        }
        CredentialRecord record = (CredentialRecord) other;
        return credentialType == record.credentialType && Objects.equals(deviceId, record.deviceId)
                && Objects.equals(udid, record.udid) && Objects.equals(authCodeInfo, record.authCodeInfo)
                && Objects.equals(pkInfoSignature, record.pkInfoSignature)
                && Objects.equals(ownerUserId, record.ownerUserId) && Objects.equals(pkInfo, record.pkInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(deviceId, credentialType, udid, authCodeInfo, pkInfoSignature, ownerUserId, pkInfo);
    }
}
