/*
 * Deletes the stored auth info for the current peer locally in a single step, with no messages
 * exchanged. The result also takes into account the outcome of the operation before it, and
 * processReceived ignores all input.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.task;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.CallbackMethods;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.KeyManagerImpl;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.TaskBase;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.status.UnbindTaskStatus;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.interfaces.TaskFeedback;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.CallerInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.KeyStruct;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.ProcessedSessionInfo;

import org.json.JSONObject;

public class UnbindTask
  extends TaskBase
{
  /**
   * Result of the operation that ran before the unbind, recorded by init.
   */
  public int mPreviousOperationResult;
  
  public UnbindTask(@NonNull ProcessedSessionInfo sessionInfo, @NonNull CallbackMethods methods, @NonNull TaskFeedback feedback)
  {
    super(sessionInfo, methods, feedback);
    this.mTaskStatus = new UnbindTaskStatus();
  }
  
  public void doStart()
  {
    CallerInfo callerInfo = new CallerInfo(this.mServiceId, this.mCallerPkgName);
    KeyManagerImpl keyManager = KeyManagerImpl.getInstance();
    KeyStruct.OperationResult result = keyManager.deleteAuthInfo(callerInfo, this.mPeerType, this.mPeerId, null);
    // A successful earlier step followed by a failed deletion is reported as 2, and otherwise the
    // deletion's own code is kept. For example, previous 0 with deletion 5 gives 2, and previous 1
    // with deletion 0 gives 0.
    if ((this.mPreviousOperationResult == 0) && (result.getResult() != 0)) {
      this.mOperationResult = 2;
    } else {
      this.mOperationResult = result.getResult();
    }
    this.mReturnData = result.getAdditionalInfo();
    // The status advances and doStop runs at once, so the task finishes inside doStart.
    this.mTaskStatus.nextStatus();
    doStop();
  }
  
  public void init(int previousOperationResult, @NonNull byte[] signData, @NonNull byte[] sessionKey)
  {
    // The base init runs first, then the previous result is kept for doStart.
    super.init(previousOperationResult, signData, sessionKey);
    this.mPreviousOperationResult = previousOperationResult;
  }
  
  public void processReceived(int targetPeerType, @NonNull JSONObject jsonObject) {}
}
