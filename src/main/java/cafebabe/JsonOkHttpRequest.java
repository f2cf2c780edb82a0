/*
 * Runs a request asynchronously through the inherited OkHttp Call and passes the outcome to one
 * error-style callback on the main thread. Nothing is sent, and the callback is never called, when
 * the "vmall" feature is disabled or no call exists. A successful body is decoded as UTF-8 and,
 * unless resultClass is String, parsed by fastjson into resultClass. HTTP errors, IO failures,
 * parse errors and null results each call onError with a null value and a Throwable; success calls
 * it with the value and a null Throwable.
 */
package cafebabe;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.zhixuan.vmalldata.okhttp.Request;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class JsonOkHttpRequest<T> extends Request<T> {
    public JsonOkHttpRequest(String url) {
        super(url);
    }

    /**
     * The result is posted to the main thread, so the callback runs there whichever OkHttp thread
     * finished the call.
     */
    public final <T> void deliverResult(final ErrorCallbackHolder.ErrorCallback<T> errorCallback, final T t, final Throwable error) {
        ThreadHelper.executeInMainThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                errorCallback.onError(error, t);
            }
        });
    }

    @Override // com.huawei.zhixuan.vmalldata.okhttp.Request
    public void execute(final ErrorCallbackHolder.ErrorCallback<T> errorCallback) {
        if (!CustCommUtil.isFeatureEnabled("vmall")) {
            return;
        }
        if (getCall() != null) {
            getCall().enqueue(new Callback() {
                @Override // okhttp3.Callback
                public void onFailure(Call call, IOException iOException) {
                    JsonOkHttpRequest.this.deliverResult(errorCallback, null, iOException);
                }

                @Override // okhttp3.Callback
                public void onResponse(Call call, Response response) throws IOException {
                    Object parseObject;
                    // A null response returns without invoking the callback at all.
                    if (response == null) {
                        return;
                    }
                    if (!response.isSuccessful()) {
                        // The response is closed on this path because its body is never read; on
                        // the success path ResponseBody.bytes() reads and closes it.
                        response.close();
                        JsonOkHttpRequest.this.deliverResult(errorCallback, null, new IOException("request failed"));
                        return;
                    }
                    ResponseBody body = response.body();
                    if (body != null) {
                        parseObject = new String(body.bytes(), StandardCharsets.UTF_8);
                    } else {
                        parseObject = "";
                    }
                    // With a String result type the raw text is delivered as is, so even an empty
                    // body counts as success.
                    if (!JsonOkHttpRequest.this.resultClass.equals(String.class)) {
                        try {
                            parseObject = JSON.parseObject((String) parseObject, JsonOkHttpRequest.this.resultClass);
                        } catch (JSONException e) {
                            AppLogger.error(true, "mi6", "Syntax failed: json exception");
                            JsonOkHttpRequest.this.deliverResult(errorCallback, null, e);
                            return;
                        } catch (NumberFormatException e) {
                            AppLogger.error(true, "mi6", "Syntax failed: number format exception");
                            JsonOkHttpRequest.this.deliverResult(errorCallback, null, e);
                            return;
                        }
                    }
                    T t = (T) parseObject;
                    // A body that fastjson parses to null is reported as a failure with a generic
                    // IOException.
                    if (t != null) {
                        JsonOkHttpRequest.this.deliverResult(errorCallback, t, null);
                    } else {
                        JsonOkHttpRequest.this.deliverResult(errorCallback, null, new IOException("request failed"));
                    }
                }
            });
        }
    }
}
