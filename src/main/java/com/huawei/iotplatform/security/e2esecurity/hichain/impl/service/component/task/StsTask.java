/*
 * Runs a four-message authenticated key exchange between a client and a server, then optionally
 * derives an extra output key from the session key. The client sends its ephemeral public key and
 * a random challenge (17). The server derives the session key and salt, signs both public keys and
 * ids, and returns them encrypted (32785). The client derives the same key, verifies the signature
 * and signs back (18), and the server verifies it and returns the encrypted result code (32786).
 * Each side encrypts with the peer's challenge as AAD and decrypts with its own, and doStop hands
 * out mOutputKey only on success.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.task;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.util.CommonUtil;
import com.huawei.iotplatform.security.common.util.KeyDerivationUtils;
import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.sdk.OperationCode;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.CallbackMethods;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.KeyManagerImpl;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.TaskBase;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.status.StsTaskStatus;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.interfaces.TaskFeedback;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.AsymKeyPair;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.CallerInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.KeyStruct;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.ProcessedSessionInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.StsParams;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.StsResponseData;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.utils.BlockCipherUtils;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.utils.StsUtils;

import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class StsTask extends TaskBase
{
  public static final String AUTH_DATA = "authData";
  
  public static final byte[] AUTH_INFO = CommonUtil.stringToBytes("hichain_auth_info");
  
  public static final String CHALLENGE = "challenge";
  
  public static final String ED_PUBLIC_KEY = "epk";
  
  public static final byte[] RETURN_KEY_INFO = CommonUtil.stringToBytes("hichain_return_key");
  
  public static final String SALT = "salt";
  
  /**
   * Key handed to the caller, derived by HKDF from the session key and salt. It is empty when
   * mKeyLength is 0 and is zeroed in clear.
   */
  public byte[] mOutputKey;
  
  public byte[] mPeerChallenge;
  
  public byte[] mPeerPublicKey;
  
  public OperationCode mRequestOperation;
  
  public byte[] mSalt;
  
  /**
   * Random 16 bytes this side sends to the peer. The peer uses them as AAD for what it encrypts
   * back, so this side decrypts with them too.
   */
  public byte[] mSelfChallenge;
  
  public byte[] mSelfPrivateKey;
  
  public byte[] mSelfPublicKey;
  
  /**
   * Requested output key length, clamped by the constructor to the range 0 to 1024.
   */
  public int mKeyLength;
  
  public StsTask(@NonNull ProcessedSessionInfo sessionInfo, @NonNull CallbackMethods methods, @NonNull TaskFeedback feedback, @NonNull OperationCode requestOperation, @NonNull StsParams stsParam)
  {
    super(sessionInfo, methods, feedback);
    this.mTaskStatus = new StsTaskStatus(stsParam.isClient());
    // For example, a requested length of -5 becomes 0, 2000 becomes 1024 and 32 stays 32.
    if (stsParam.getKeyLength() < 0) {
      this.mKeyLength = 0;
    } else if (stsParam.getKeyLength() > 1024) {
      this.mKeyLength = 1024;
    } else {
      this.mKeyLength = stsParam.getKeyLength();
    }
    this.mRequestOperation = requestOperation;
  }
  
  /**
   * Client-side HKDF step. On failure it sets mOperationResult and returns false, so the caller
   * can cancel with the peer. sendAuthAckResponse repeats the same derivation for the server.
   */
  private boolean generateOutputKey()
  {
    LogUtil.info("TaskBase", "generateOutputKey");
    try
    {
      if (this.mKeyLength > 0) {
        this.mOutputKey = KeyDerivationUtils.hkdf(this.mSessionKey, this.mSalt, RETURN_KEY_INFO, this.mKeyLength);
      } else {
        // A length of zero skips HKDF and gives an empty array rather than null, so doStop returns
        // an empty key on success.
        this.mOutputKey = new byte[0];
      }
      return true;
    }
    catch (NoSuchAlgorithmException e)
    {
      LogUtil.error("TaskBase", "no support for HKDF");
      this.mOperationResult = -268435444;
    }
    catch (InvalidKeyException e)
    {
      LogUtil.error("TaskBase", "HKDF error : bad key of HMAC");
      this.mOperationResult = 1;
    }
    return false;
  }
  
  /**
   * Client side: combines the server's ephemeral public key, this side's private key and the
   * server's salt into a 16-byte session key. It needs sendAuthAckRequest to have stored those
   * values first.
   */
  private boolean generateSessionKey()
  {
    try
    {
      this.mSessionKey = StsUtils.stsAckRequest(this.mPeerPublicKey, this.mSelfPrivateKey, this.mSalt, AUTH_INFO, 16);
      return true;
    }
    catch (NoSuchAlgorithmException e)
    {
      LogUtil.error("TaskBase", "no support for STS");
      this.mOperationResult = -268435444;
    }
    catch (InvalidParameterException|InvalidKeyException e)
    {
      LogUtil.error("TaskBase", "STS error : bad parameters");
      this.mOperationResult = 1;
    }
    return false;
  }
  
  /**
   * Server side: one call creates this side's key pair and salt and the 16-byte session key from
   * the client's public key. The salt sent in 32785 is therefore the one the client needs.
   */
  private boolean generateStsParams()
  {
    try
    {
      StsResponseData responseData = StsUtils.stsResponse(this.mPeerPublicKey, AUTH_INFO, 16);
      this.mSessionKey = responseData.getSessionKey();
      this.mSelfPrivateKey = responseData.getPrivateKey();
      this.mSelfPublicKey = responseData.getPublicKey();
      this.mSalt = responseData.getSalt();
      return true;
    }
    catch (NoSuchAlgorithmException e)
    {
      LogUtil.error("TaskBase", "no support algorithm for STS");
      this.mOperationResult = -268435444;
    }
    catch (InvalidKeyException|InvalidParameterException e)
    {
      LogUtil.error("TaskBase", "STS error : invalid parameters");
      this.mOperationResult = 1;
    }
    return false;
  }
  
  private void parseAuthResult(JSONObject jsonObject)
  {
    try
    {
      String authReturn = jsonObject.getString("authReturn");
      byte[] resultBytes = CommonUtil.toBytesFromHex(authReturn);
      // Decrypting with mSelfChallenge as AAD matches the server's encryption, which used its
      // mPeerChallenge, the challenge this client sent in message 17.
      resultBytes = BlockCipherUtils.decryptAesGcm(resultBytes, this.mSessionKey, this.mSelfChallenge);
      this.mOperationResult = CommonUtil.bytesToInt(resultBytes);
    }
    catch (JSONException e)
    {
      LogUtil.error("TaskBase", "bad payload in auth return data");
      this.mOperationResult = 1;
    }
    // The status advances even when the payload was malformed, so a bad final message still ends
    // the task with failure code 1.
    this.mTaskStatus.nextStatus();
  }
  
  private void sendAuthAckRequest(JSONObject jsonObject)
  {
    byte[] encAuthData;
    try
    {
      // All four fields must be present. The server's challenge is kept to serve as AAD for the
      // signature sent back in message 18.
      this.mPeerChallenge = CommonUtil.toBytesFromHex(jsonObject.getString("challenge"));
      this.mPeerPublicKey = CommonUtil.toBytesFromHex(jsonObject.getString("epk"));
      this.mSalt = CommonUtil.toBytesFromHex(jsonObject.getString("salt"));
      encAuthData = CommonUtil.toBytesFromHex(jsonObject.getString("authData"));
    }
    catch (JSONException e)
    {
      LogUtil.error("TaskBase", "bad payload in ack data");
      this.mOperationResult = -268435445;
      informPeerAndCancel();
      return;
    }
    if (!determineVersion(jsonObject))
    {
      informPeerAndCancel();
      return;
    }
    // The session key has to exist before verifyPeerSignature can decrypt authData. Verification
    // then runs before the output key is derived and before this side signs.
    if (!generateSessionKey())
    {
      informPeerAndCancel();
      return;
    }
    CallerInfo callerInfo = new CallerInfo(this.mServiceId, this.mCallerPkgName);
    if (!verifyPeerSignature(encAuthData, callerInfo))
    {
      informPeerAndCancel();
      return;
    }
    if (!generateOutputKey())
    {
      informPeerAndCancel();
      return;
    }
    KeyStruct.OperationResult signResult = signStsInfo(callerInfo);
    if (signResult.getResult() != 0)
    {
      LogUtil.error("TaskBase", "sign STS failed");
      this.mOperationResult = signResult.getResult();
      informPeerAndCancel();
      return;
    }
    // The signature is encrypted with the peer's challenge as AAD, so it decrypts only with that
    // same challenge, which is the peer's own.
    byte[] encSignature = BlockCipherUtils.encryptAesGcm(signResult.getAdditionalInfo(), this.mSessionKey, this.mPeerChallenge);
    JSONObject ackRequest = new JSONObject();
    try
    {
      ackRequest.put("authData", CommonUtil.toHexString(encSignature));
      // The server handles message 18 in sendAuthAckResponse.
      sendPassThroughData(18, ackRequest);
      return;
    }
    catch (JSONException e)
    {
      LogUtil.error("TaskBase", "cannot generate STS ACK request data");
      this.mOperationResult = 1;
      informPeerAndCancel();
    }
  }
  
  /**
   * Server's final step: checks the client's signature, derives the output key and sends back the
   * current result code encrypted.
   */
  private void sendAuthAckResponse(JSONObject jsonObject)
  {
    byte[] encAuthData;
    try
    {
      String authData = jsonObject.getString("authData");
      encAuthData = CommonUtil.toBytesFromHex(authData);
    }
    catch (JSONException e)
    {
      LogUtil.error("TaskBase", "bad payload in ack response data");
      this.mOperationResult = -268435445;
      informPeerAndCancel();
      return;
    }
    CallerInfo callerInfo = new CallerInfo(this.mServiceId, this.mCallerPkgName);
    if (!verifyPeerSignature(encAuthData, callerInfo))
    {
      informPeerAndCancel();
      return;
    }
    try
    {
      // Same clamped-length derivation as generateOutputKey, except that each failure here also
      // informs the peer and cancels.
      if (this.mKeyLength > 0) {
        this.mOutputKey = KeyDerivationUtils.hkdf(this.mSessionKey, this.mSalt, RETURN_KEY_INFO, this.mKeyLength);
      } else {
        this.mOutputKey = new byte[0];
      }
    }
    catch (NoSuchAlgorithmException e)
    {
      LogUtil.error("TaskBase", "no support for HKDF");
      this.mOperationResult = -268435444;
      informPeerAndCancel();
      return;
    }
    catch (InvalidKeyException e)
    {
      LogUtil.error("TaskBase", "HKDF error : bad key of HMAC");
      this.mOperationResult = 1;
      informPeerAndCancel();
      return;
    }
    // Whatever mOperationResult holds here is what the client receives as its final result in
    // parseAuthResult.
    byte[] encResult = CommonUtil.intToBytes(this.mOperationResult);
    encResult = BlockCipherUtils.encryptAesGcm(encResult, this.mSessionKey, this.mPeerChallenge);
    JSONObject ackResponse = new JSONObject();
    try
    {
      ackResponse.put("authReturn", CommonUtil.toHexString(encResult));
      sendPassThroughData(32786, ackResponse);
      return;
    }
    catch (JSONException e)
    {
      LogUtil.error("TaskBase", "cannot generate STS ACK response data");
      this.mOperationResult = 1;
      informPeerAndCancel();
    }
  }
  
  /**
   * Client's first step. If the key pair cannot be created, or the JSON cannot be built, the task
   * halts locally rather than calling informPeerAndCancel.
   */
  private void sendAuthStartRequest()
  {
    AsymKeyPair keyPair;
    try
    {
      keyPair = StsUtils.stsStart();
    }
    catch (InvalidKeyException e)
    {
      LogUtil.error("TaskBase", "STS is not supported");
      this.mTaskStatus.halt();
      halt();
      return;
    }
    this.mSelfPrivateKey = keyPair.getPrivateKey();
    this.mSelfPublicKey = keyPair.getPublicKey();
    // A fresh challenge is made on each run, and the server encrypts its signature with it as AAD.
    this.mSelfChallenge = CommonUtil.getRandomBytes(16);
    JSONObject startRequest = new JSONObject();
    try
    {
      startRequest.put("challenge", CommonUtil.toHexString(this.mSelfChallenge));
      startRequest.put("epk", CommonUtil.toHexString(this.mSelfPublicKey));
      startRequest.put("operationCode", this.mRequestOperation.toInt());
      startRequest.put("version", getVersionInfo());
      startRequest.put("peerAuthId", CommonUtil.toHexString(this.mSelfId));
      startRequest.put("peerUserType", this.mSelfType);
      startRequest.put("keyLength", this.mKeyLength);
      sendPassThroughData(17, startRequest);
      return;
    }
    catch (JSONException e)
    {
      LogUtil.error("TaskBase", "cannot generate STS request data");
      this.mOperationResult = 1;
      halt();
    }
  }
  
  /**
   * Server's first step. Only challenge and epk are read here, and the version fields are checked
   * by parseAndCheckVersion.
   */
  private void sendAuthStartResponse(JSONObject jsonObject)
  {
    try
    {
      this.mPeerChallenge = CommonUtil.toBytesFromHex(jsonObject.getString("challenge"));
      this.mPeerPublicKey = CommonUtil.toBytesFromHex(jsonObject.getString("epk"));
    }
    catch (JSONException e)
    {
      LogUtil.error("TaskBase", "bad payload in start data");
      this.mOperationResult = -268435445;
      informPeerAndCancel();
      return;
    }
    if (!parseAndCheckVersion(jsonObject))
    {
      informPeerAndCancel();
      return;
    }
    if (!generateStsParams())
    {
      informPeerAndCancel();
      return;
    }
    KeyStruct.OperationResult signResult = signStsInfo(new CallerInfo(this.mServiceId, this.mCallerPkgName));
    if (signResult.getResult() != 0)
    {
      LogUtil.error("TaskBase", "sign STS failed");
      this.mOperationResult = signResult.getResult();
      informPeerAndCancel();
      return;
    }
    byte[] encSignature = BlockCipherUtils.encryptAesGcm(signResult.getAdditionalInfo(), this.mSessionKey, this.mPeerChallenge);
    // mSelfChallenge is set only after the signature above is encrypted with the client's
    // challenge. This new challenge is the AAD the client must use for its reply in message 18.
    this.mSelfChallenge = CommonUtil.getRandomBytes(16);
    JSONObject startResponse = new JSONObject();
    try
    {
      startResponse.put("challenge", CommonUtil.toHexString(this.mSelfChallenge));
      startResponse.put("epk", CommonUtil.toHexString(this.mSelfPublicKey));
      startResponse.put("salt", CommonUtil.toHexString(this.mSalt));
      startResponse.put("authData", CommonUtil.toHexString(encSignature));
      startResponse.put("version", getVersionInfo());
      startResponse.put("peerAuthId", CommonUtil.toHexString(this.mSelfId));
      startResponse.put("peerUserType", this.mSelfType);
      sendPassThroughData(32785, startResponse);
      return;
    }
    catch (JSONException e)
    {
      LogUtil.error("TaskBase", "cannot generate STS response data");
      this.mOperationResult = 1;
      informPeerAndCancel();
    }
  }
  
  private KeyStruct.OperationResult signStsInfo(CallerInfo callerInfo)
  {
    // Signs this side's public key and id followed by the peer's. verifyPeerSignature builds the
    // mirror order, so with client C and server S, both sides sign or check pkS|idS|pkC|idC for
    // S's signature.
    byte[] signData = CommonUtil.concatenateAll(this.mSelfPublicKey, this.mSelfId, this.mPeerPublicKey, this.mPeerId);
    KeyManagerImpl keyManager = KeyManagerImpl.getInstance();
    return keyManager.sign(callerInfo, this.mSelfId, signData);
  }
  
  private boolean verifyPeerSignature(byte[] encAuthData, CallerInfo callerInfo)
  {
    // Decrypts with mSelfChallenge as AAD, matching the peer's encryption with its mPeerChallenge.
    byte[] signature = BlockCipherUtils.decryptAesGcm(encAuthData, this.mSessionKey, this.mSelfChallenge);
    byte[] signedData = CommonUtil.concatenateAll(this.mPeerPublicKey, this.mPeerId, this.mSelfPublicKey, this.mSelfId);
    int verifyResult = KeyManagerImpl.getInstance().verify(callerInfo, this.mPeerType, this.mPeerId, signedData, signature);
    if (verifyResult != 0)
    {
      LogUtil.error("TaskBase", "verify peer's STS info signature failed");
      // The verify codes -268435449 and -268435450 are both reported as -268435451, and any other
      // nonzero code is kept as it is.
      if ((verifyResult != -268435449) && (verifyResult != -268435450)) {
        this.mOperationResult = verifyResult;
      } else {
        this.mOperationResult = -268435451;
      }
      return false;
    }
    return true;
  }
  
  /**
   * Zeroes the output key and the ephemeral private key after the base class clears its own state.
   * The null checks cover a task cleared before those keys exist.
   */
  public void clear()
  {
    super.clear();
    if (this.mOutputKey != null) {
      Arrays.fill(this.mOutputKey, (byte)0);
    }
    if (this.mSelfPrivateKey != null) {
      Arrays.fill(this.mSelfPrivateKey, (byte)0);
    }
  }
  
  public void doStart()
  {
    sendAuthStartRequest();
  }
  
  public void doStop()
  {
    LogUtil.info("TaskBase", "authenticate invoke callback return");
    // On failure the output key is not copied into mReturnData.
    if (this.mOperationResult == 0) {
      this.mReturnData = this.mOutputKey;
    }
    super.doStop();
  }
  
  public void processReceived(int targetPeerType, @NonNull JSONObject jsonObject)
  {
    // The client handles 32785 and 32786 and the server handles 17 and 18. Only the last message
    // each side receives (32786 on the client, 18 on the server) can lead to doStop here.
    switch (targetPeerType)
    {
    default: 
      return;
    case 32786: 
      parseAuthResult(jsonObject);
      if (this.mTaskStatus.isFinished()) {
        doStop();
      }
      return;
    case 32785: 
      sendAuthAckRequest(jsonObject);
      return;
    case 18: 
      sendAuthAckResponse(jsonObject);
      if (this.mTaskStatus.isFinished()) {
        doStop();
      }
      return;
    case 17: 
      sendAuthStartResponse(jsonObject);
      return;
    }
  }
}
