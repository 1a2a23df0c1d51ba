/*
 * Query for the installment options of a card: price, card bin, a fixed module type, and a
 * business flag held as a string. The no-argument constructor passes mask 15, giving price 0.0, an
 * empty bin, module type 1 and business flag "0". Equality and hashing cover all four fields, with
 * prices compared through Double.compare.
 */
package com.brivinia.tsoftpay.request;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InstallmentListRequest
{
  private String Bin;
  private final int ModuleType;
  private double Price;
  private String IsBusiness;
  
  public InstallmentListRequest()
  {
    // 15 sets all four mask bits, so every argument takes its default.
    this(0.0D, null, 0, null, 15, null);
  }
  
  public InstallmentListRequest(double price, String bin, int moduleType, String isBusiness)
  {
    Price = price;
    Bin = bin;
    ModuleType = moduleType;
    IsBusiness = isBusiness;
  }
  
  // Each set bit in mask replaces the matching argument with its default value.
  public InstallmentListRequest(double price, String bin, int moduleType, String isBusiness, int mask, DefaultConstructorMarker marker)
  {
    this((mask & 1) != 0 ? 0.0D : price, (mask & 2) != 0 ? "" : bin, (mask & 4) != 0 ? 1 : moduleType, (mask & 8) != 0 ? "0" : isBusiness);
  }
  
  public final String getBin()
  {
    return Bin;
  }
  
  public final double getPrice()
  {
    return Price;
  }
  
  public final void setBin(String value)
  {
    Intrinsics.checkParameterIsNotNull(value, "<set-?>");
    Bin = value;
  }
  
  public final void setPrice(double price)
  {
    Price = price;
  }
  
  @Override
  public boolean equals(Object object)
  {
    if (this != object)
    {
      if ((object instanceof InstallmentListRequest))
      {
        InstallmentListRequest other = (InstallmentListRequest)object;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        if ((Double.compare(Price, other.Price) == 0) && (Intrinsics.areEqual(Bin, other.Bin)) && (ModuleType == other.ModuleType) && (Intrinsics.areEqual(IsBusiness, other.IsBusiness))) {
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
    long l = Double.doubleToLongBits(Price);
    String str = Bin;
    int i = 0;
    int j;
    if (str != null) {
      j = str.hashCode();
    } else {
      j = 0;
    }
    // Folds as ((priceHash*31 + binHash)*31 + ModuleType)*31 + businessHash. priceHash xors the
    // high and low 32 bits of the double's bit pattern, and a null bin or flag adds 0.
    j = ((int)(l ^ l >>> 32) * 31 + j) * 31 + ModuleType;
    str = IsBusiness;
    if (str != null) {
      i = str.hashCode();
    }
    return j * 31 + i;
  }
  
  @Override
  public String toString()
  {
    return "InstallmentListRequestItem(Price=" + Price + ", Bin=" + Bin + ", ModuleType=" + ModuleType + ", IsBusiness=" + IsBusiness + ")";
  }
}
