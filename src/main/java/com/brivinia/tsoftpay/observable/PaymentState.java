/*
 * Observable payment-screen state that gathers the card request, the customer, the installment
 * query and the offered installment list. The card, customer and installment getters throw a
 * NullPointerException when their field is null, so those fields must be set before anything reads
 * them. Reading the installment list also recomputes the show-installment-layout flag, which
 * becomes true exactly when the list is non-empty, and notifies observers.
 */
package com.brivinia.tsoftpay.observable;

import androidx.databinding.BaseObservable;

import com.brivinia.tsoftpay.message.Customer;
import com.brivinia.tsoftpay.message.Installment;
import com.brivinia.tsoftpay.request.CardPaymentRequest;
import com.brivinia.tsoftpay.request.InstallmentListRequest;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentState
  extends BaseObservable
{
  private CardPaymentRequest card;
  private Customer customer;
  private String currency;
  private boolean displayInstallmentLayout;
  private boolean focusExpiry;
  private InstallmentListRequest installment;
  private List<Installment> installmentList;
  
  public PaymentState(CardPaymentRequest card, Customer customer, InstallmentListRequest installment, List<Installment> installmentList)
  {
    this.card = card;
    this.customer = customer;
    this.installment = installment;
    this.installmentList = installmentList;
    // Currency is fixed to TL at construction and has no setter.
    currency = "TL";
  }
  
  private final void setDisplayInstallmentLayout(boolean displayInstallmentLayout)
  {
    this.displayInstallmentLayout = displayInstallmentLayout;
    notifyPropertyChanged(19);
  }
  
  private final void updateDisplayInstallmentLayout()
  {
    // XOR with true negates the test, so an empty list hides the layout and any entry shows it; a
    // null list throws here.
    setDisplayInstallmentLayout(installmentList.isEmpty() ^ true);
  }
  
  public final CardPaymentRequest getCard()
  {
    if (card == null) {
      Intrinsics.throwNpe();
    }
    return card;
  }
  
  public final Customer getCustomer()
  {
    if (customer == null) {
      Intrinsics.throwNpe();
    }
    return customer;
  }
  
  public final InstallmentListRequest getInstallment()
  {
    if (installment == null) {
      Intrinsics.throwNpe();
    }
    return installment;
  }
  
  public final List<Installment> getInstallmentList()
  {
    updateDisplayInstallmentLayout();
    return installmentList;
  }
  
  public final boolean isDisplayInstallmentLayout()
  {
    return displayInstallmentLayout;
  }
  
  public final boolean isFocusExpiry()
  {
    return focusExpiry;
  }
  
  public final void setCustomer(Customer customer)
  {
    // Rejects a null customer with an exception before storing it or notifying observers.
    Intrinsics.checkParameterIsNotNull(customer, "customer");
    this.customer = customer;
    notifyPropertyChanged(12);
  }
  
  public final void setFocusExpiry(boolean focusExpiry)
  {
    this.focusExpiry = focusExpiry;
    notifyPropertyChanged(26);
  }
}
