/*
 * Observable installment-query state for data binding: the amount starts at 1000.0, and each
 * setter stores its value and then notifies observers of that property. The business flag and
 * installment list have no getters here.
 */
package com.brivinia.tsoftpay.observable;

import androidx.databinding.BaseObservable;

import com.brivinia.tsoftpay.api.response.InstallmentCardsResponseItem;

import java.util.List;

public final class InstallmentAmountState
  extends BaseObservable
{
  private double amount = 1000.0D;
  private boolean business;
  private List<InstallmentCardsResponseItem.CardInfo> installmentList;
  
  public final double getAmount()
  {
    return amount;
  }
  
  public final void setAmount(double amount)
  {
    this.amount = amount;
    notifyPropertyChanged(1);
  }
  
  public final void setBusiness(boolean business)
  {
    this.business = business;
    notifyPropertyChanged(4);
  }
}
