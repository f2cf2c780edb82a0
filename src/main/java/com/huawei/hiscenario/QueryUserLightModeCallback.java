/*
 * Handles the reply to the light-mode query started from a fragment. On success it opens
 * MusicLightActivity for a result, passing the response body, the serialized dialog params, the
 * card id and the source, then hides the progress bar. On a bad response or a failure it shows a
 * network toast and hides the bar. All view updates pass through runOnView.
 */
package com.huawei.hiscenario;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.musiclight.MusicLightActivity;

public final class QueryUserLightModeCallback implements ResultCallback<String> {

    public final Fragment fragment;

    public final DialogParams dialogParams;

    public final String cardId;

    public final String from;

    @Override
    public void onResponse(Response<String> response) {
        if (response.isOK()) {
            MusicLightHelper.LOG.info("QueryUserLightMode success.");
            // Without an activity there is nothing to launch from, so the result is discarded and
            // the progress bar is left as is.
            if (fragment.getActivity() == null) {
                return;
            }
            String lightModeJson = response.getBody();
            Intent intent = new Intent(fragment.getActivity(), MusicLightActivity.class);
            intent.putExtra("lightModeJson", lightModeJson);
            intent.putExtra("dialogParamsJson", GsonUtils.toJson(dialogParams));
            intent.putExtra("cardId", cardId);
            intent.putExtra("from", from);
            // Request code 205 marks this launch when the result returns to the fragment.
            ActivityLauncher.safeStartActivityForResult(fragment, intent, 205);
            // Success removes the bar from layout (GONE), while the error paths only hide it
            // (INVISIBLE), keeping its space.
            runOnView(view -> view.findViewById(R.id.progress_bar).setVisibility(View.GONE));
        } else {
            MusicLightHelper.LOG.error("QueryUserLightMode not OK, responseCode = "
                    + response.getCode());
            runOnView(view -> {
                ToastUtils.showToast(fragment.getString(R.string.hiscenario_network_not_ready));
                view.findViewById(R.id.progress_bar).setVisibility(View.INVISIBLE);
            });
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        MusicLightHelper.LOG.error("QueryUserLightMode error");
        runOnView(view -> {
            ToastUtils.showToast(fragment.getString(R.string.hiscenario_network_no));
            view.findViewById(R.id.progress_bar).setVisibility(View.INVISIBLE);
        });
    }

    /**
     * Runs the action with the fragment's view on the UI thread; a result that arrives after the
     * user left the screen (fragment detached or its view destroyed) is dropped.
     */
    private void runOnView(ValueConsumer<View> action) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        // The fragment is checked again inside the posted task because it can be detached between
        // posting and running.
        activity.runOnUiThread(() -> {
            View view = fragment.getView();
            if (fragment.isAdded() && view != null) {
                action.accept(view);
            }
        });
    }

    public QueryUserLightModeCallback(Fragment fragment, DialogParams dialogParams, String cardId, String from) {
        this.fragment = fragment;
        this.dialogParams = dialogParams;
        this.cardId = cardId;
        this.from = from;
    }
}
