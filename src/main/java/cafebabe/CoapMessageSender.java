/*
 * Sends one CoAP POST to a device on port 5686 and returns the parsed reply with an error code
 * that reports the outcome. sendMessage first sets up the inherited client: NON messages when the
 * URI contains the multicast group string and CON otherwise, the builder's timeout, the global ACK
 * settings and an endpoint. The builder then makes the request, checks the reply and parses it,
 * while timeRecord collects build, send and parse timings. Codes are 0 for success, 1 when the
 * option sequence check fails, 2 when the integrity check fails, 3 when parsing gives null, 4 when
 * no reply arrived and -1 when the builder is null.
 */
package cafebabe;

import android.content.Context;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.homebase.R;
import com.huawei.iotplatform.appcommon.homebase.coap.builder.CoapBaseBuilder;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;
import com.huawei.iotplatform.appcommon.localcontrol.model.control.ControlTimeRecord;

import java.io.IOException;

import org.eclipse.californium.core.CoapClient;
import org.eclipse.californium.core.coap.Request;
import org.eclipse.californium.core.coap.Response;
import org.eclipse.californium.core.network.CoapEndpoint;
import org.eclipse.californium.core.network.Endpoint;
import org.eclipse.californium.core.network.config.NetworkConfig;
import org.eclipse.californium.core.network.config.NetworkConfig.Keys;

/**
 * socket发送分发
 *
 */
public class CoapMessageSender extends CoapClient {
    /**
     * Filled during each send; it is created on the first call and then reused, so each call
     * overwrites the timings of the previous one.
     */
    public ControlTimeRecord timeRecord;

    /**
     * 构造CoAP请求发送到设备，并解析设备返回的数据
     *
     * @param ip       设备ip
     * @param response 信令对象，拼装好uri以及payload内容，用于构造request请求并解析响应
     * @return 由对应的信令对象解析设备返回的数据，errorCode为发送结果
     */
    public BaseEntityModel sendMessage(String ip, CoapBaseBuilder response) {
        if (response != null) {
            String tempUri = "coap://" + ip + ":" + 5686 + response.uri;
            Context context = AppContext2.appContext;
            boolean isMulticast = tempUri.contains(context == null ? "" : context.getString(R.string.multicast_group));

            // 组播使用NON报文，单播使用CON报文
            if (isMulticast) {
                useNONs();
            } else {
                useCONs();
            }
            setURI(tempUri);
            setTimeout(response.defaultTimeout);
            // These values live in the process-wide standard NetworkConfig, so they are written
            // only when the timeout differs from 400 ms, and they affect every client using that
            // config. With them, the first retransmission wait is 400 ms with no random spread,
            // each later wait is 1.5 times longer, and there are at most 3 retries.
            if (NetworkConfig.getStandard().getInt(Keys.ACK_TIMEOUT) != 400) {
                NetworkConfig.getStandard().setInt(Keys.ACK_TIMEOUT, 400);
                NetworkConfig.getStandard().setFloat(Keys.ACK_RANDOM_FACTOR, 1.0F);
                NetworkConfig.getStandard().setFloat(Keys.ACK_TIMEOUT_SCALE, 1.5F);
                NetworkConfig.getStandard().setInt(Keys.MAX_RETRANSMIT, 3);
            }
            // A missing endpoint is replaced by a default-built one, and a stopped endpoint is
            // restarted; a failed start is only logged.
            Endpoint endpoint = getEndpoint();
            if (endpoint == null) {
                setEndpoint(new CoapEndpoint.Builder().build());
            } else if (!endpoint.isStarted()) {
                Log.debug(true, "LocalControl-CoapMessageSender", "endpoint not start");
                try {
                    endpoint.start();
                } catch (IOException exception) {
                    Log.debug(true, "LocalControl-CoapMessageSender", "Could not start new default endpoint");
                }
            }
        }

        // A null builder gives errorCode -1 at once, and no timing field is touched.
        if (response == null) {
            BaseEntityModel responseEntity = new BaseEntityModel();
            responseEntity.setErrorCode(-1);
            return responseEntity;
        }
        if (timeRecord == null) {
            timeRecord = new ControlTimeRecord();
        }

        int errorCode = 0;
        long startTime = System.currentTimeMillis();
        CoapResponseWrapper responseWrapper = null;
        Request request = response.makeCoapRequest(Request.newPost().setURI(super.getURI()), 50);
        timeRecord.setCoapRequestBuildCost(System.currentTimeMillis() - startTime);
        timeRecord.setCoapSendBeginTime(System.currentTimeMillis());
        // If there is no endpoint or it has no bound address, nothing is sent and responseWrapper
        // stays null, so errorCode becomes 4.
        Endpoint endpoint = getEffectiveEndpoint(request);
        if (endpoint != null && endpoint.getAddress() != null) {
            int port = endpoint.getAddress().getPort();
            Log.info(true, "LocalControl-CoapMessageSender", "command random port:", port);
            try {
                // Blocks for up to the client timeout; a null reply means none arrived in time, so
                // the request is cancelled.
                Response coapResponse = send(request, endpoint).waitForResponse(getTimeout());
                if (coapResponse == null) {
                    Log.error(true, "LocalControl-CoapMessageSender", "command response is null");
                    request.cancel();
                } else {
                    responseWrapper = new CoapResponseWrapper(coapResponse);
                }

            } catch (InterruptedException exception) {
                Log.error(true, "LocalControl-CoapMessageSender", "synchronous error");
                request.cancel();
                // Restores the interrupt flag so the caller can still see the interruption.
                Thread.currentThread().interrupt();
            } finally {
                // The endpoint is destroyed after every attempt, whether or not a reply arrived.
                endpoint.destroy();
            }
        }
        timeRecord.setCoapSendEndTime(System.currentTimeMillis());
        long endTime = System.currentTimeMillis();

        // The checks run in order and the first failure sets the code; for example, a reply that
        // passes the sequence check but fails the integrity check gives 2.
        if (responseWrapper == null) {
            errorCode = 4;
        } else if (!response.checkOptSeq(responseWrapper)) {
            errorCode = 1;
        } else if (!response.checkDataIntegrity(responseWrapper)) {
            errorCode = 2;
        } else if (response.makeResponseEntityEx(responseWrapper) == null) {
            errorCode = 3;
        }
        Log.info(true, "LocalControl-CoapMessageSender", "sendCoapMessageToDevice ", errorCode);

        // Parsing runs again here, after the call made in the check chain; a null result becomes
        // an empty entity so that the error code can always be attached.
        BaseEntityModel responseEntity = response.makeResponseEntityEx(responseWrapper);
        if (responseEntity == null) {
            responseEntity = new BaseEntityModel();
        }
        responseEntity.setErrorCode(errorCode);
        // Measured from endTime, so this cost covers both the checks and the parsing.
        timeRecord.setCoapResponseParseCost(System.currentTimeMillis() - endTime);
        return responseEntity;
    }
}
