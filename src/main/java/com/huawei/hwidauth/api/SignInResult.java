/*
 * Pairs the authorization code from a sign-in with its Status, and either may be null.
 */
package com.huawei.hwidauth.api;

public class SignInResult
  implements Result
{
  public String authorizationCode;
  public Status status;

  public SignInResult(String paramString, Status paramStatus)
  {
    this.authorizationCode = paramString;
    this.status = paramStatus;
  }

  public String getAuthorizationCode() {
    return this.authorizationCode;
  }

  @Override
  public Status getStatus() {
    return this.status;
  }

  public boolean isSuccess() {
    // Reads the status's success flag, not its code.
    return this.status.isSuccess();
  }
}
