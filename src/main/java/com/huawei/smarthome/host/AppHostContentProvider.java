/*
 * Routes plugin requests to host handlers by URI path. The constructor fills two static
 * registries: every "/call/..." path maps to a synchronous handler that returns a Bundle, and
 * every "/async/..." path maps to a handler that answers later. call() looks the method string up
 * first in the synchronous table, then in the asynchronous one. query() accepts only asynchronous
 * paths, and only after removing the provider's base address from the URI. When the caller put a
 * reply binder in its Bundle, an AsyncCall sends it a one-time status reply for empty, misrouted
 * or unknown requests.
 */
package com.huawei.smarthome.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cafebabe.AsyncUriHandler;
import cafebabe.CallResult;
import cafebabe.DeviceHandler;
import cafebabe.Logger2;
import cafebabe.LoginInfoBundleProvider;
import cafebabe.MusicPlayedHandler;
import cafebabe.PluginBroadcastSender;
import cafebabe.PluginHandler;
import cafebabe.UriCallHandler;
import cafebabe.UriRegistry;

import com.alibaba.fastjson.JSONObject;

public class AppHostContentProvider extends ContentProvider {
    public static final UriRegistry<UriCallHandler> callRegistry = new UriRegistry<>();

    public static final UriRegistry<AsyncUriHandler> asyncRegistry = new UriRegistry<>();

    public static final String TAG = AppHostContentProvider.class.getSimpleName();

    public final LoginInfoBundleProvider accountHandler = new LoginInfoBundleProvider();

    public final PluginHandler pluginHandler = new PluginHandler();

    public final DeviceHandler deviceHandler = new DeviceHandler();

    public AppHostContentProvider() {
        // 注册 call
        callRegistry.register("/call/account/getLoginInfo", accountHandler::getLoginInfoBundle);

        callRegistry.register("/call/plugin/hasNewVersion", pluginHandler::hasNewVersion);
        callRegistry.register("/call/plugin/reportRejectService", pluginHandler::reportRejectService);
        callRegistry.register("/call/plugin/getSharedPreferencesValue", pluginHandler::getSharedPreferencesValue);
        callRegistry.register("/call/plugin/startMeetimePlugin", pluginHandler::startMeetimePlugin);
        callRegistry.register("/call/plugin/startPluginDownload", pluginHandler::startPluginDownload);
        callRegistry.register("/call/plugin/createActivityPendingIntent", pluginHandler::createActivityPendingIntent);
        callRegistry.register("/call/plugin/createBroadcastPendingIntent", pluginHandler::createBroadcastPendingIntent);
        callRegistry.register("/call/plugin/createNotification", pluginHandler::createNotification);
        callRegistry.register("/call/plugin/startForeground", pluginHandler::startForeground);
        callRegistry.register("/call/plugin/stopForeground", pluginHandler::stopForeground);

        callRegistry.register("/call/device/getAllSpeakers", deviceHandler::getAllSpeakers);
        callRegistry.register("/call/device/createShortcut", deviceHandler::createShortcut);
        callRegistry.register("/call/device/startDeviceShare", deviceHandler::startDeviceShare);
        callRegistry.register("/call/device/requestUpdateDeviceList", deviceHandler::requestUpdateDeviceList);
        callRegistry.register("/call/plugin/hasEntityMainActivity", pluginHandler::hasEntityMainActivity);
        callRegistry.register("/call/plugin/swichSpeakerDevice", pluginHandler::swichSpeakerDevice);
        callRegistry.register("/call/plugin/getAilifeAppCode", pluginHandler::getAilifeAppCode);

        // 注册 async uri
        asyncRegistry.register("/async/device/moveDeviceToRoom", deviceHandler::moveDeviceToRoom);

        asyncRegistry.register("/async/plugin/storeCustomerData", pluginHandler::storeCustomerData);
        asyncRegistry.register("/async/plugin/getCustomerData", pluginHandler::getCustomerData);

        asyncRegistry.register("/async/plugin/subscribePluginDownload", pluginHandler::subscribePluginDownload);
        asyncRegistry.register("/async/plugin/notifyMusicPlayed", new MusicPlayedHandler(pluginHandler));
    }

    @Nullable
    @Override
    public Bundle call(@NonNull String method, @Nullable String arg, @Nullable Bundle extras) {
        // An empty method gets the "empty method" result twice: once through the caller's reply
        // binder, if any, and once as the return value.
        if (TextUtils.isEmpty(method)) {
            // The AsyncCall constructor removes "_replyBinder" from extras and keeps it, so this
            // reply reaches a caller that waits on the binder instead of the return value.
            AsyncCall emptyMethodCall = new AsyncCall(extras) {
                @Override
                public void accept(JSONObject jsonObject) {
                    CallResult result = CallResult.create();
                    result.message = "empty method";
                    setResult(result.build());
                }
            };
            emptyMethodCall.accept(emptyMethodCall.params);
            CallResult result = CallResult.create();
            result.message = "empty method";
            return result.build();
        }
        // The method string is used as a path, e.g. "/call/device/getAllSpeakers", and is matched
        // against both registries.
        Uri uri = Uri.parse(method);
        UriCallHandler syncHandler = callRegistry.find(uri);
        if (syncHandler != null) {
            // A caller that also sent a reply binder is told over the binder to use the
            // synchronous route. Building this AsyncCall also strips "_replyBinder" from extras
            // before the handler below receives them.
            AsyncCall syncCall = new AsyncCall(extras) {
                @Override
                public void accept(JSONObject jsonObject) {
                    CallResult result = CallResult.create();
                    result.message = "should call synchronize";
                    setResult(result.build());
                }
            };
            syncCall.accept(syncCall.params);
            // The handler's own Bundle is the real answer for synchronous paths.
            return syncHandler.call(uri, arg, extras);
        }
        AsyncUriHandler asyncHandler = asyncRegistry.find(uri);
        if (asyncHandler != null) {
            // Extras are passed on unchanged, reply binder included, so the handler can answer
            // later by itself. The returned bundle only tells the caller that this path is
            // asynchronous.
            asyncHandler.handle(uri, extras);
            CallResult result = CallResult.create();
            result.message = "should call asynchronous";
            return result.build();
        }
        // A path found in neither registry gets the default result, both over the binder and as
        // the return value.
        AsyncCall unknownCall = new AsyncCall(extras) {
            @Override
            public void accept(JSONObject jsonObject) {
                setResult(CallResult.createDefault().build());
            }
        };
        unknownCall.accept(unknownCall.params);
        return CallResult.createDefault().build();
    }

    /**
     * Only call() and the Bundle-based query() are served. The other provider operations,
     * including the selection-based query, throw UnsupportedOperationException.
     */
    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getType(@NonNull Uri uri) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean onCreate() {
        Logger2.info(true, TAG, "onCreate");

        // This runs when the provider is created, before it serves any call() or query().
        // Returning true reports a successful start.
        PluginBroadcastSender.start();
        return true;
    }

    @Nullable
    @Override
    public Cursor query(
            @NonNull Uri uri, @Nullable String[] projection, @Nullable Bundle queryArgs,
            @Nullable CancellationSignal cancellationSignal) {

        // Without queryArgs there is no reply binder and no parameters, so the request is dropped
        // with only a log entry.
        if (uri == null || queryArgs == null) {
            Logger2.warn(true, TAG, "query: empty uri or queryArgs");
            return null;
        }

        // uri 必须以 provider 基地址开头
        String uriString = uri.toString();
        // The base address is the provider's content URI with no path. Everything after it is
        // treated as a registry path.
        int baseLength = "content://com.huawei.smarthome.host.AppHostContentProvider".length();
        // A URI that does not start with the base address gets an "illegal uri" reply over the
        // binder from queryArgs.
        if (uriString.indexOf("content://com.huawei.smarthome.host.AppHostContentProvider") != 0
            || uriString.length() < baseLength) {
            AsyncCall illegalUriCall = new AsyncCall(queryArgs) {
                @Override
                public void accept(JSONObject jsonObject) {
                    CallResult result = CallResult.create();
                    result.message = "illegal uri";
                    setResult(result.build());
                }
            };
            illegalUriCall.accept(illegalUriCall.params);
            return null;
        }

        // 去掉基地址前缀
        String shortUri = uriString.substring(baseLength);
        uri = Uri.parse(shortUri);

        // 获取handler 处理 uri
        AsyncUriHandler handler = asyncRegistry.find(uri);
        if (handler == null) {
            AsyncCall unknownCall = new AsyncCall(queryArgs) {
                @Override
                public void accept(JSONObject jsonObject) {
                    setResult(CallResult.createDefault().build());
                }
            };
            unknownCall.accept(unknownCall.params);
            return null;
        }

        // The handler gets the stripped URI and queryArgs with the reply binder still inside. This
        // query never returns a cursor, so any answer goes back only through that binder.
        handler.handle(uri, queryArgs);
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        throw new UnsupportedOperationException();
    }
}
