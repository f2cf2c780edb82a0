/*
 * Removes stored authentication info on the peer over an already established session key, in one
 * request and one reply. The initiating side is built with a remove type and id. In doStart it
 * serializes them, encrypts them with AES-GCM and sends message 51. The responder decrypts the
 * request, deletes the entry through the key manager and replies with the encrypted result code as
 * message 32819. The initiator decrypts that code into mOperationResult, and processReceived stops
 * the task once the status object reports it finished.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.task;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.util.CommonUtil;
import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.CallbackMethods;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.KeyManagerImpl;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.TaskBase;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.status.RemoveTaskStatus;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.interfaces.TaskFeedback;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.CallerInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.KeyStruct;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.ProcessedSessionInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.RemoveInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.RemoveRequestData;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.RemoveResponseData;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.utils.BlockCipherUtils;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.utils.Deserializer;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.utils.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoveAuthInfoTask extends TaskBase
{
  /**
   * Bound as AAD to the encrypted request, while replies use RESPONSE_AAD. GCM authenticates the
   * AAD, so a request ciphertext cannot be decrypted as a response, or the other way round.
   */
  public static final byte[] REQUEST_AAD =
    CommonUtil.stringToBytes("hichain_remove_info_request");
  
  public static final byte[] RESPONSE_AAD =
    CommonUtil.stringToBytes("hichain_remove_info_response");
  
  /**
   * Set by the initiating constructor. On the responder it is set only after a request decrypts in
   * sendRemoveInfoResponse, and until then it stays null.
   */
  public RemoveInfo mRemoveInfo;
  
  /**
   * Constructor for the responding side: it has no remove target yet and passes false to
   * RemoveTaskStatus, where the initiating constructor passes true.
   */
  public RemoveAuthInfoTask(@NonNull ProcessedSessionInfo sessionInfo, @NonNull CallbackMethods methods, @NonNull TaskFeedback feedback)
  {
    super(sessionInfo, methods, feedback);
    this.mTaskStatus = new RemoveTaskStatus(false);
  }
  
  public RemoveAuthInfoTask(@NonNull ProcessedSessionInfo sessionInfo, @NonNull CallbackMethods methods, @NonNull TaskFeedback feedback, int removeType, @NonNull byte[] removeId)
  {
    super(sessionInfo, methods, feedback);
    this.mRemoveInfo = new RemoveInfo();
    this.mRemoveInfo.setRemoveId(removeId);
    this.mRemoveInfo.setRemoveType(removeType);
    this.mTaskStatus = new RemoveTaskStatus(true);
  }
  
  private void parseRemoveResult(JSONObject jsonObject)
  {
    try
    {
      RemoveResponseData responseData = RemoveResponseData.extractRmvResponseData(jsonObject);
      // The reply holds only the encrypted result code. Decrypting it needs the same session key
      // and RESPONSE_AAD that the responder used to encrypt it.
      byte[] resultBytes = BlockCipherUtils.decryptAesGcm(responseData.getEncRmvResult(), this.mSessionKey, RESPONSE_AAD);
      this.mOperationResult = CommonUtil.bytesToInt(resultBytes);
    }
    catch (JSONException e)
    {
      LogUtil.error("TaskBase", "parseRemoveResult bad payload in passThrough data");
      // A malformed reply is recorded as failure code 1, but the status still advances below, so
      // the task can still finish.
      this.mOperationResult = 1;
    }
    this.mTaskStatus.nextStatus();
  }
  
  private void sendRemoveInfoRequest()
  {
    RemoveRequestData requestData = new RemoveRequestData();
    try
    {
      // The request is serialized and then encrypted. The responder reverses this order,
      // decrypting before it deserializes.
      byte[] removeInfoBytes = Serializer.serializeToBytes(this.mRemoveInfo);
      removeInfoBytes = BlockCipherUtils.encryptAesGcm(removeInfoBytes, this.mSessionKey, REQUEST_AAD);
      requestData.setRemoveInfo(removeInfoBytes);
      // The peer's processReceived sends type 51 to sendRemoveInfoResponse.
      sendPassThroughData(51, requestData.getRmvRequestJsonObj());
      return;
    }
    catch (JSONException e)
    {
      LogUtil.error("TaskBase", "cannot generate removeInfo request data");
      this.mOperationResult = 1;
      informPeerAndCancel();
    }
  }
  
  private void sendRemoveInfoResponse(JSONObject jsonObject)
  {
    try
    {
      RemoveRequestData requestData = RemoveRequestData.extractRmvRequestData(jsonObject);
      byte[] removeInfoBytes = requestData.getRemoveInfo();
      removeInfoBytes = BlockCipherUtils.decryptAesGcm(removeInfoBytes, this.mSessionKey, REQUEST_AAD);
      this.mRemoveInfo = Deserializer.deserializeRemoveInfo(removeInfoBytes);
    }
    catch (JSONException e)
    {
      LogUtil.error("TaskBase", "sendRemoveInfoResponse bad payload in passThrough data");
      // A bad request payload gets error code -268435445 rather than 1, and the peer is told
      // before the task cancels. Returning here skips the deletion.
      this.mOperationResult = -268435445;
      informPeerAndCancel();
      return;
    }
    CallerInfo callerInfo = new CallerInfo(this.mServiceId, this.mCallerPkgName);
    // The deletion is scoped to this caller's service id and package name and to mPeerId, with the
    // type and id taken from the decrypted request.
    KeyStruct.OperationResult result = KeyManagerImpl.getInstance().deleteAuthInfo(callerInfo, this.mRemoveInfo.getRemoveType(), this.mRemoveInfo.getRemoveId(), this.mPeerId);
    this.mReturnData = result.getAdditionalInfo();
    this.mOperationResult = result.getResult();
    // The result code is encrypted and sent whether the deletion succeeded or not, so the
    // initiator gets the outcome either way.
    byte[] encResult = BlockCipherUtils.encryptAesGcm(CommonUtil.intToBytes(this.mOperationResult), this.mSessionKey, RESPONSE_AAD);
    RemoveResponseData responseData = new RemoveResponseData();
    try
    {
      responseData.setEncRmvResult(encResult);
      // 32819 is 51 plus 0x8000, the same request and reply pairing StsTask uses (17/32785,
      // 18/32786). The initiator handles it in parseRemoveResult.
      sendPassThroughData(32819, responseData.getRmvResponseJsonObj());
      return;
    }
    catch (JSONException e)
    {
      LogUtil.error("TaskBase", "cannot generate removeInfo response data");
      this.mOperationResult = 1;
      informPeerAndCancel();
    }
  }
  
  public void doStart()
  {
    // Starts the initiating side by sending the encrypted remove request.
    sendRemoveInfoRequest();
  }
  
  public void processReceived(int targetPeerType, @NonNull JSONObject jsonObject)
  {
    // Unknown message types are ignored. After either handler runs, doStop is called only when the
    // status object reports the task finished.
    switch (targetPeerType)
    {
    default: 
      return;
    case 51: 
      sendRemoveInfoResponse(jsonObject);
      if (this.mTaskStatus.isFinished()) {
        doStop();
      }
      return;
    case 32819: 
      parseRemoveResult(jsonObject);
      if (this.mTaskStatus.isFinished()) {
        doStop();
      }
      return;
    }
  }
}
