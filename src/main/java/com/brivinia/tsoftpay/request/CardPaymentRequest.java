/*
 * Observable card-payment request bound to a payment form. Each setter stores its value and
 * notifies data-binding observers. It then either calls validate or clears ok when its field is
 * incomplete, so ok tracks whether the whole form is ready. validate needs a nonzero price, a
 * non-empty holder, a 19-character card number, a 3-character CVC, a two-character month and year,
 * and a non-blank customer id. The constructor reads the customer id from user preferences and
 * seeds the expiry month and year from a new expiry-date watcher.
 */
package com.brivinia.tsoftpay.request;

import androidx.databinding.BaseObservable;

import com.brivinia.tsoftpay.UserPreferences;
import com.brivinia.tsoftpay.helper.watcher.CardNumberWatcher;
import com.brivinia.tsoftpay.helper.watcher.ExpiryDateWatcher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CardPaymentRequest
  extends BaseObservable
{
  private String CardHolder;
  private String CardNumber;
  private int InstallmentId;
  private double Price;
  private int Secure3d;
  /**
   * Fixed return scheme sent with every request; it has a getter but no setter.
   */
  private final String ReturnScheme = "Android_TSoft_Close";
  private String CustomerId;
  /**
   * Transient fields are left out of Java serialisation; BaseSecure3d is set to 1 in the
   * constructor.
   */
  private transient int BaseSecure3d;
  private String Description;
  private transient boolean ok;
  private String Cvc;
  /**
   * These start empty so that the constructor's expiry-date check sees empty strings.
   */
  private String ExpireMonth = "";
  private String ExpireYear = "";
  private String redactedCardNumber;
  private transient String expiryDate;
  private final transient CardNumberWatcher cardNumberFormatWatcher;
  private final transient ExpiryDateWatcher expiryDateFormatWatcher;
  
  public CardPaymentRequest()
  {
    BaseSecure3d = 1;
    CustomerId = UserPreferences.INSTANCE.getCustomerId();
    Description = "";
    CardHolder = "";
    CardNumber = "";
    Cvc = "";
    String str;
    // Month and year are still empty at this point, so this branch always yields an empty
    // expiryDate; the month/year join happens only when both are set.
    if ((ExpireMonth.length() == 0) || (ExpireYear.length() == 0)) {
      str = "";
    } else {
      str = ExpireMonth + "/" + ExpireYear;
    }
    expiryDate = str;
    cardNumberFormatWatcher = new CardNumberWatcher();
    expiryDateFormatWatcher = new ExpiryDateWatcher();
    // The watchers must exist before this runs. Each setter validates or clears ok depending on
    // whether its value has two characters.
    setExpireMonth(expiryDateFormatWatcher.getMonth());
    setExpireYear(expiryDateFormatWatcher.getYear());
  }
  
  public final int getBaseSecure3d()
  {
    return BaseSecure3d;
  }
  
  public final String getCardHolder()
  {
    return CardHolder;
  }
  
  public final String getCardNumber()
  {
    return CardNumber;
  }
  
  public final String getCustomerId()
  {
    return CustomerId;
  }
  
  public final String getCvc()
  {
    return Cvc;
  }
  
  public final String getDescription()
  {
    return Description;
  }
  
  public final String getExpireMonth()
  {
    return ExpireMonth;
  }
  
  public final String getExpireYear()
  {
    return ExpireYear;
  }
  
  public final String getExpiryDate()
  {
    return expiryDate;
  }
  
  public final int getInstallmentId()
  {
    return InstallmentId;
  }
  
  public final boolean getOk()
  {
    return ok;
  }
  
  public final double getPrice()
  {
    return Price;
  }
  
  public final String getRedactedCardNumber()
  {
    return redactedCardNumber;
  }
  
  public final String getReturnScheme()
  {
    return ReturnScheme;
  }
  
  public final int getSecure3d()
  {
    return Secure3d;
  }
  
  public final void setBaseSecure3d(int baseSecure3d)
  {
    BaseSecure3d = baseSecure3d;
    notifyPropertyChanged(3);
  }
  
  public final void setCardHolder(String cardHolder)
  {
    Intrinsics.checkParameterIsNotNull(cardHolder, "CardHolder");
    boolean empty = false;
    CardHolder = cardHolder;
    notifyPropertyChanged(6);
    // An empty holder clears ok instead of running the full check.
    if (CardHolder.length() == 0) {
      empty = true;
    }
    if (!empty) {
      validate();
    } else {
      setOk(false);
    }
  }
  
  public final void setCardNumber(String cardNumber)
  {
    Intrinsics.checkParameterIsNotNull(cardNumber, "CardNumber");
    CardNumber = cardNumber;
    notifyPropertyChanged(8);
    // Only a 19-character value counts as complete; any other length clears ok without calling
    // validate.
    if (CardNumber.length() == 19) {
      validate();
    } else {
      setOk(false);
    }
  }
  
  public final void setCustomerId(String customerId)
  {
    Intrinsics.checkParameterIsNotNull(customerId, "CustomerCode");
    CustomerId = customerId;
    // Unlike the other setters, this one validates unconditionally, and before it notifies
    // observers.
    validate();
    notifyPropertyChanged(15);
  }
  
  public final void setCvc(String cvc)
  {
    Intrinsics.checkParameterIsNotNull(cvc, "Cvc");
    Cvc = cvc;
    notifyPropertyChanged(16);
    if (Cvc.length() == 3) {
      validate();
    } else {
      setOk(false);
    }
  }
  
  public final void setDescription(String description)
  {
    Intrinsics.checkParameterIsNotNull(description, "Description");
    Description = description;
    notifyPropertyChanged(18);
  }
  
  public final void setExpireMonth(String expireMonth)
  {
    Intrinsics.checkParameterIsNotNull(expireMonth, "expireMonth");
    ExpireMonth = expireMonth;
    notifyPropertyChanged(22);
    if (ExpireMonth.length() == 2) {
      validate();
    } else {
      setOk(false);
    }
  }
  
  public final void setExpireYear(String expireYear)
  {
    Intrinsics.checkParameterIsNotNull(expireYear, "expireYear");
    ExpireYear = expireYear;
    notifyPropertyChanged(23);
    if (ExpireYear.length() == 2) {
      validate();
    } else {
      setOk(false);
    }
  }
  
  public final void setExpiryDate(String expiryDate)
  {
    Intrinsics.checkParameterIsNotNull(expiryDate, "expiryDate");
    // Setting expiryDate doesn't split it into month and year and doesn't touch ok.
    this.expiryDate = expiryDate;
    notifyPropertyChanged(24);
  }
  
  public final void setInstallmentId(int installmentId)
  {
    InstallmentId = installmentId;
    notifyPropertyChanged(31);
  }
  
  public final void setOk(boolean ok)
  {
    this.ok = ok;
    notifyPropertyChanged(36);
  }
  
  public final void setPrice(double price)
  {
    Price = price;
    notifyPropertyChanged(41);
    // A zero price clears ok; any nonzero value, negatives included, triggers the full check.
    if (Price != 0.0D) {
      validate();
    } else {
      setOk(false);
    }
  }
  
  public final void setRedactedCardNumber(String redactedCardNumber)
  {
    this.redactedCardNumber = redactedCardNumber;
    notifyPropertyChanged(42);
  }
  
  public final void setSecure3d(int secure3d)
  {
    Secure3d = secure3d;
    notifyPropertyChanged(44);
  }
  
  // The request is ok only when every card field is complete and a customer id is present.
  public final void validate()
  {
    boolean valid = true;
    // Repeats each setter's own rule, so ok is true only when all fields pass at once. For
    // example, price 100.0, a holder, a 19-character number, a 3-character CVC, month 05 and year
    // 27 still fail when the customer id is null or whitespace only.
    if ((Price != 0.0D) && (CardHolder.length() != 0) && (CardNumber.length() == 19) && (Cvc.length() == 3)
        && (ExpireMonth.length() == 2) && (ExpireYear.length() == 2))
    {
      String customerId = CustomerId;
      if ((customerId == null) || (StringsKt.isBlank(customerId))) {
        valid = false;
      }
    }
    else
    {
      valid = false;
    }
    // Always notifies observers, even when ok is unchanged.
    setOk(valid);
  }
}
