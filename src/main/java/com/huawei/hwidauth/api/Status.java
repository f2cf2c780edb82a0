/*
 * Outcome of an operation: a numeric code, a message and a success flag. The flag is set only
 * through setSuccessFlag and defaults to false.
 */
package com.huawei.hwidauth.api;

public final class Status
  implements Result
{
  /**
   * Kept separate from statusCode; the reporting helpers pair 200 with true and 404 with false.
   */
  public boolean successFlag;
  public int statusCode;
  public String statusMessage;

  public Status(int paramInt)
  {
  }

  public Status(int paramInt, String paramString)
  {
    this.statusCode = paramInt;
    this.statusMessage = paramString;
  }

  @Override
  public Status getStatus()
  {
    return null;
  }

  public int getStatusCode() {
    return this.statusCode;
  }

  public String getStatusMessage() {
    return this.statusMessage;
  }

  public boolean isSuccess() {
    return this.successFlag;
  }

  public void setSuccessFlag(boolean paramBoolean) {
    this.successFlag = paramBoolean;
  }
}
