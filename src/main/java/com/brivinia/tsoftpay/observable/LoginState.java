/*
 * Observable login-screen state: wraps the login request given at construction, which can't be
 * replaced, and a remind-password flag whose setter notifies data-binding observers so bound views
 * refresh.
 */
package com.brivinia.tsoftpay.observable;

import androidx.databinding.BaseObservable;

import com.brivinia.tsoftpay.request.LoginRequest;

public final class LoginState
  extends BaseObservable
{
  private final LoginRequest loginRequestItem;
  /**
   * Starts false and changes only through the setter, so observers are always told.
   */
  private boolean remindPasswordActive;
  
  public LoginState(LoginRequest loginRequestItem)
  {
    this.loginRequestItem = loginRequestItem;
  }
  
  public final LoginRequest getLoginRequestItem()
  {
    return loginRequestItem;
  }
  
  public final boolean isRemindPasswordActive()
  {
    return remindPasswordActive;
  }
  
  public final void setRemindPasswordActive(boolean remindPasswordActive)
  {
    this.remindPasswordActive = remindPasswordActive;
    notifyPropertyChanged(43);
  }
}
