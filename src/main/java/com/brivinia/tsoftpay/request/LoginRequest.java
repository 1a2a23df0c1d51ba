/*
 * Carries the domain, user name and password of a login attempt, with value equality over all
 * three. The no-argument constructor passes mask 7, so each field starts as an empty string.
 * Setters reject null and notify no one, so changes must be read back rather than observed.
 */
package com.brivinia.tsoftpay.request;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoginRequest
{
  private String domain;
  private String password;
  private String userName;
  
  public LoginRequest()
  {
    // 7 sets all three mask bits, which blanks every argument.
    this(null, null, null, 7, null);
  }
  
  public LoginRequest(String domain, String userName, String password)
  {
    this.domain = domain;
    this.userName = userName;
    this.password = password;
  }
  
  // Each set bit in mask replaces the matching argument with an empty string.
  public LoginRequest(String domain, String userName, String password, int mask, DefaultConstructorMarker marker)
  {
    // Bit 1 covers the domain, bit 2 the user name and bit 4 the password; for example, mask 5
    // keeps only the given user name.
    this((mask & 1) != 0 ? "" : domain, (mask & 2) != 0 ? "" : userName, (mask & 4) != 0 ? "" : password);
  }
  
  public final String getDomain()
  {
    return domain;
  }
  
  public final String getPassword()
  {
    return password;
  }
  
  public final String getUserName()
  {
    return userName;
  }
  
  public final void setDomain(String domain)
  {
    Intrinsics.checkParameterIsNotNull(domain, "<set-?>");
    this.domain = domain;
  }
  
  public final void setPassword(String password)
  {
    Intrinsics.checkParameterIsNotNull(password, "<set-?>");
    this.password = password;
  }
  
  public final void setUserName(String userName)
  {
    Intrinsics.checkParameterIsNotNull(userName, "<set-?>");
    this.userName = userName;
  }
  
  @Override
  public boolean equals(Object object)
  {
    if (this != object)
    {
      if ((object instanceof LoginRequest))
      {
        LoginRequest other = (LoginRequest)object;
        if ((Intrinsics.areEqual(domain, other.domain)) && (Intrinsics.areEqual(userName, other.userName)) && (Intrinsics.areEqual(password, other.password))) {
          return true;
        }
      }
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode()
  {
    String str = domain;
    int i = 0;
    int j;
    if (str != null) {
      j = str.hashCode();
    } else {
      j = 0;
    }
    // Folds as (h(domain)*31 + h(userName))*31 + h(password), nulls counting as 0; for example, a
    // domain with hash 2 and nothing else gives 2*31*31 = 1922.
    j *= 31;
    str = userName;
    int k;
    if (str != null) {
      k = str.hashCode();
    } else {
      k = 0;
    }
    k = (j + k) * 31;
    str = password;
    if (str != null) {
      i = str.hashCode();
    }
    return k + i;
  }
  
  @Override
  public String toString()
  {
    // The printed label is LoginRequestItem rather than the class name.
    return "LoginRequestItem(domain=" + domain + ", userName=" + userName + ", password=" + password + ")";
  }
}
