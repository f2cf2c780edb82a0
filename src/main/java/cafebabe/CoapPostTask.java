/*
 * Runnable that sends one CoAP POST over a DTLS client and hands the parsed reply to a listener.
 * run holds CoapClientManager.clientLock while it creates the DTLS client and posts, so tasks on
 * different threads cannot interleave on the shared client.
 */
package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.homebase.coap.builder.BaseBuilder;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

import java.io.IOException;

import org.eclipse.californium.core.CoapResponse;
import org.eclipse.californium.elements.exception.ConnectorException;

/**
 * CoAP post请求
 */
public final class CoapPostTask implements Runnable
{
    public final BaseBuilder builder;

    public final PskCredentials statusListener;

    public final EntityModelListener resultListener;

    public final int requestId;

    /**
     * 构造函数
     *
     * @param builder 请求Builder
     * @param requestId 请求ID
     * @param statusListener 获取DTLS状态回调
     * @param resultListener 获取请求结果回调
     */
    public CoapPostTask(BaseBuilder builder, int requestId, PskCredentials statusListener,
            EntityModelListener resultListener)
    {
        this.builder = builder;
        this.requestId = requestId;
        this.statusListener = statusListener;
        this.resultListener = resultListener;
    }

    @Override
    public void run()
    {
        // The lock spans both client creation and the post. Posting outside it could use a client
        // another task has just recreated.
        synchronized (CoapClientManager.clientLock)
        {
            CoapClientManager.createDtlsClient(builder, requestId, statusListener);
            BaseEntityModel entityModel = null;
            try
            {
                // The reply text goes through the builder's makeResponseEntity; 50 is passed as
                // the second post argument.
                CoapResponse response = CoapClientManager.coapClient.post(builder.makeRequestStream(), 50);
                if (response == null)
                {
                    Log.error(true, CoapClientManager.logTag, "post: response is null");
                }
                else
                {
                    entityModel = builder.makeResponseEntity(response.getResponseText());
                }
            }
            catch (ConnectorException connectorException)
            {
                Log.error(true, CoapClientManager.logTag, "Coapclient get() ConnectorException.");
            }
            catch (IOException ioException)
            {
                Log.error(true, CoapClientManager.logTag, "Coapclient get() exception.");
            }
            // On a null response, or a caught ConnectorException or IOException, the listener
            // receives null. Other runtime exceptions skip the listener.
            resultListener.onEntityModelReceived(entityModel);
        }
    }
}
