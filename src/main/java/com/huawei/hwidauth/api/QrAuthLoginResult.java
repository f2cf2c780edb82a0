/*
 * Wraps the Status of a QR-code login; isSuccess throws a NullPointerException if the status is
 * null.
 */
package com.huawei.hwidauth.api;

public class QrAuthLoginResult
  implements Result
{
  public Status status;

  public QrAuthLoginResult(Status paramStatus)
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
