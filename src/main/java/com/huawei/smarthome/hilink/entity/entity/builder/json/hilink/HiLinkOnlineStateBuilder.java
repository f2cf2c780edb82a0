/*
 * Builds the online-update-state query for one device and turns the reply into a
 * HiLinkOnlineUpdateStatusOutputEntityModel. makeResponseEntity checks the body in order: empty,
 * then an XML error (first character '<'), then a JSON list. The list's last element supplies the
 * error code. Each element that converts to a map becomes an OnlineUpdateStatusOutputEntityModel
 * appended to the upgrade list.
 */
package com.huawei.smarthome.hilink.entity.entity.builder.json.hilink;

import android.text.TextUtils;

import cafebabe.EntityFiller;
import cafebabe.StringUtils2;
import cafebabe.XmlUtils;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.lib.json.JsonParser;
import com.huawei.smarthome.hilink.entity.entity.model.HiLinkOnlineUpdateStatusOutputEntityModel;
import com.huawei.smarthome.hilink.entity.entity.model.OnlineUpdateStatusOutputEntityModel;

import java.util.List;
import java.util.Map;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

public class HiLinkOnlineStateBuilder extends BaseBuilder {
    /**
     * DEFAULT ERROR CODE FOR NORMAL JSON
     */
    public static final int DEFAULT_ERROR_CODE = 0;

    public static final String URI_DEVICE_ID = "?devid=";

    public static final long serialVersionUID = 151626488088193831L;

    public static final String LESS_THAN = "<";

    public static final int START_INDEX = 0;

    public static final int STRING_SECOND_ELEMENT = 1;

    public HiLinkOnlineStateBuilder(String devId) {
        // The device id is appended directly after the devid= query parameter.
        this.mUri = StringUtils2.concatPair("/api/system/onlinestate?devid=", devId);
    }

    public BaseEntityModel handleXmlErrorCode(BaseEntityModel baseEntityModel, String stream) {
        // Fills the passed model from the parsed XML and returns that same instance, so the
        // caller's model type is kept.
        Map<String, Object> objectMap = XmlUtils.parseResponse(stream);

        EntityFiller.fillEntity(objectMap, baseEntityModel);
        return baseEntityModel;
    }

    /**
     * Checks whether the stream is an xml error body, which starts with '&lt;'.
     *
     * @param httpStream httpStream
     * @return whether the stream starts with '&lt;'
     */
    public boolean isXmlErrorCodeFormate(final String httpStream) {
        // Only the first character is compared: "<error>" returns true, while null, "" or a body
        // starting with '[' or '{' returns false.
        return !(httpStream == null || httpStream.length() < 1)
                   && TextUtils.equals(StringUtils2.safeSubstring(httpStream, START_INDEX, STRING_SECOND_ELEMENT),
                LESS_THAN);
    }

    @Override
    public String makeRequestStream() {
        return "";
    }

    @Override
    public BaseEntityModel makeResponseEntity(String httpStream) {
        HiLinkOnlineUpdateStatusOutputEntityModel responseEntity = new HiLinkOnlineUpdateStatusOutputEntityModel();
        if (TextUtils.isEmpty(httpStream)) {
            return responseEntity;
        }

        // xml error
        if (isXmlErrorCodeFormate(httpStream)) {
            return handleXmlErrorCode(responseEntity, httpStream);
        }

        // An empty parsed list returns the output with no error code set.
        List<Object> onlineDirList = JsonParser.toListWithErrorCode(httpStream);
        if (onlineDirList.isEmpty()) {
            return responseEntity;
        }

        int onlineListSize = onlineDirList.size();
        Object lastObj = onlineDirList.get(onlineListSize - 1);
        // A last element that is not an Integer gives error code -1.
        if (lastObj instanceof Integer) {
            responseEntity.errorCode = (Integer) lastObj;
        } else {
            responseEntity.errorCode = -1;
        }

        // A one-element list whose only element is code 0 means the body was a single JSON object,
        // not an array. The body is parsed again as a map and appended, so [0] becomes [0, map]
        // and yields one upgrade entry.
        if (onlineListSize == 1 && responseEntity.errorCode == DEFAULT_ERROR_CODE) {
            // Normal Json is not a json array so need to special processing
            onlineDirList.add(JsonParser.toMapWithErrorCode(httpStream));
        }

        // size is read after the optional append, so the added map is included; elements whose
        // conversion yields null add no entry.
        for (int index = 0, size = onlineDirList.size(); index < size; index++) {
            Map<String, Object> onlineDir = ObjectConvertUtil.convertToMapObject(onlineDirList.get(index));
            if (onlineDir != null) {
                OnlineUpdateStatusOutputEntityModel onlineUpdateStatusOutputEntityModel
                    = new OnlineUpdateStatusOutputEntityModel();
                EntityFiller.fillEntityFromMap(onlineDir, onlineUpdateStatusOutputEntityModel);
                responseEntity.getOnlineUpgradeList().add(onlineUpdateStatusOutputEntityModel);
            }
        }

        return responseEntity;
    }
}
