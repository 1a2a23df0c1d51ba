/*
 * Carries the fields of a new-customer request, with value equality over all eight fields. The
 * no-argument constructor passes mask 255, so every field starts as an empty string rather than
 * null, and the masked constructor then delegates to the plain one. Setters reject null but notify
 * no one, and the password is the only field without a getter.
 */
package com.brivinia.tsoftpay.request;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AddCustomerRequest
{
  private String CompanyName;
  private String Email;
  private String Mobile;
  private String Name;
  private String OfficePhone;
  private String Password;
  private String Phone;
  private String Surname;
  
  public AddCustomerRequest()
  {
    // 255 sets all eight mask bits, so each field defaults to an empty string.
    this(null, null, null, null, null, null, null, null, 255, null);
  }
  
  public AddCustomerRequest(String name, String surname, String password, String email, String phone, String mobile, String companyName, String officePhone)
  {
    Name = name;
    Surname = surname;
    Password = password;
    Email = email;
    Phone = phone;
    Mobile = mobile;
    CompanyName = companyName;
    OfficePhone = officePhone;
  }
  
  // Each set bit in mask replaces the matching argument with an empty string.
  public AddCustomerRequest(String name, String surname, String password, String email, String phone, String mobile, String companyName, String officePhone, int mask, DefaultConstructorMarker marker)
  {
    // Bit n covers argument n+1; for example, mask 0x81 blanks the name and the office phone but
    // keeps the other six arguments. The last test is written the other way round but gives the
    // same mapping.
    this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? "" : surname, (mask & 4) != 0 ? "" : password, (mask & 8) != 0 ? "" : email, (mask & 0x10) != 0 ? "" : phone, (mask & 0x20) != 0 ? "" : mobile, (mask & 0x40) != 0 ? "" : companyName, (mask & 0x80) == 0 ? officePhone : "");
  }
  
  public final String getCompanyName()
  {
    return CompanyName;
  }
  
  public final String getEmail()
  {
    return Email;
  }
  
  public final String getMobile()
  {
    return Mobile;
  }
  
  public final String getName()
  {
    return Name;
  }
  
  public final String getOfficePhone()
  {
    return OfficePhone;
  }
  
  public final String getSurname()
  {
    return Surname;
  }
  
  public final void setCompanyName(String value)
  {
    // Each setter throws on null, so once set a field stays non-null; none of them notifies
    // observers.
    Intrinsics.checkParameterIsNotNull(value, "<set-?>");
    CompanyName = value;
  }
  
  public final void setEmail(String value)
  {
    Intrinsics.checkParameterIsNotNull(value, "<set-?>");
    Email = value;
  }
  
  public final void setMobile(String value)
  {
    Intrinsics.checkParameterIsNotNull(value, "<set-?>");
    Mobile = value;
  }
  
  public final void setName(String value)
  {
    Intrinsics.checkParameterIsNotNull(value, "<set-?>");
    Name = value;
  }
  
  public final void setOfficePhone(String value)
  {
    Intrinsics.checkParameterIsNotNull(value, "<set-?>");
    OfficePhone = value;
  }
  
  public final void setPassword(String value)
  {
    Intrinsics.checkParameterIsNotNull(value, "<set-?>");
    Password = value;
  }
  
  public final void setSurname(String value)
  {
    Intrinsics.checkParameterIsNotNull(value, "<set-?>");
    Surname = value;
  }
  
  @Override
  public boolean equals(Object object)
  {
    if (this != object)
    {
      if ((object instanceof AddCustomerRequest))
      {
        AddCustomerRequest other = (AddCustomerRequest)object;
        // Compares all eight fields with null-safe equality, so a null field matches only another
        // null.
        if ((Intrinsics.areEqual(Name, other.Name)) && (Intrinsics.areEqual(Surname, other.Surname)) && (Intrinsics.areEqual(Password, other.Password)) && (Intrinsics.areEqual(Email, other.Email)) && (Intrinsics.areEqual(Phone, other.Phone)) && (Intrinsics.areEqual(Mobile, other.Mobile)) && (Intrinsics.areEqual(CompanyName, other.CompanyName)) && (Intrinsics.areEqual(OfficePhone, other.OfficePhone))) {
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
    String str = Name;
    int j = 0;
    int i;
    if (str != null) {
      i = str.hashCode();
    } else {
      i = 0;
    }
    // Folds the eight fields as h = h*31 + fieldHash, with nulls counting as 0, using i and k in
    // turn as the running total. For example, if only Name is set and its hash is 5, the result is
    // 5*31^7.
    i *= 31;
    str = Surname;
    int k;
    if (str != null) {
      k = str.hashCode();
    } else {
      k = 0;
    }
    k = (i + k) * 31;
    str = Password;
    if (str != null) {
      i = str.hashCode();
    } else {
      i = 0;
    }
    i = (k + i) * 31;
    str = Email;
    if (str != null) {
      k = str.hashCode();
    } else {
      k = 0;
    }
    k = (i + k) * 31;
    str = Phone;
    if (str != null) {
      i = str.hashCode();
    } else {
      i = 0;
    }
    i = (k + i) * 31;
    str = Mobile;
    if (str != null) {
      k = str.hashCode();
    } else {
      k = 0;
    }
    k = (i + k) * 31;
    str = CompanyName;
    if (str != null) {
      i = str.hashCode();
    } else {
      i = 0;
    }
    i = (k + i) * 31;
    str = OfficePhone;
    if (str != null) {
      j = str.hashCode();
    }
    // j stays 0 when OfficePhone is null, so the last field then adds nothing.
    return i + j;
  }
  
  @Override
  public String toString()
  {
    // The printed label is AddCustomerItem rather than the class name.
    return "AddCustomerItem(Name=" + Name + ", Surname=" + Surname + ", Password=" + Password + ", Email=" + Email + ", Phone=" + Phone + ", Mobile=" + Mobile + ", CompanyName=" + CompanyName + ", OfficePhone=" + OfficePhone + ")";
  }
}
