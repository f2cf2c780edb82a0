/*
 * Common contract for callback results: each exposes a Status.
 */
package com.huawei.hwidauth.api;

public abstract interface Result
{
  public abstract Status getStatus();
}
