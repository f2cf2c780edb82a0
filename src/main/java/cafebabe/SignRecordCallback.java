/*
 * Handles the three-in-one sign posted by SignRecordTask. Code 0 dispatches the
 * SPEAKER_RECORD_REPORT event and reports 0 to the task's callback, if there is one. Any other
 * code goes to PrivacySignHelper.retrySign with the task's terms id and callback.
 */
package cafebabe;

import androidx.annotation.Nullable;

/**
 * 内部条款回调类
 *
 */
public class SignRecordCallback implements BaseResultCallback {

  public final SignRecordTask task;

  public SignRecordCallback(SignRecordTask task) {
    this.task = task;
  }

  @Override
  public void onResult(int resultCode, String result, @Nullable Object data) {
    if (resultCode == 0) {
      PrivacySignHelper.getLogTag();
      // 上报签署记录事件
      EventDispatcher.dispatch(new EventDispatcher.Event2(PrivacySignHelper.SPEAKER_RECORD_REPORT));
      BaseResultCallback callback = task.callback;
      if (callback != null) {
        callback.onResult(0, "", null);
      }
    } else {
      PrivacySignHelper.retrySign(task.termsFlagType, task.callback);
    }
  }
}
