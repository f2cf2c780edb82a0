/*
 * Holds the Status of a flow reported as a sign-out result; isSuccess reads its flag.
 */
package com.huawei.hwidauth.api;

public class SignOutResult
  implements Result
{
  public Status status;

  public SignOutResult(Status paramStatus)
  {
    this.status = paramStatus;
  }

  @Override
  public Status getStatus()
  {
    return this.status;
  }

  public boolean isSuccess() {
    return this.status.isSuccess();
  }
}
