/*
 * Holds a message's type, code and text lines with value equality: two items are equal when type,
 * code and text all match, a null counting as equal only to null, and hashCode folds the same
 * three fields so equal items hash alike. Only the text has a getter.
 */
package com.brivinia.tsoftpay.message;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MessageItem
{
  private String code;
  private List<String> text;
  private String type;
  
  public final List<String> getText()
  {
    return text;
  }
  
  @Override
  public boolean equals(Object object)
  {
    if (this != object)
    {
      if ((object instanceof MessageItem))
      {
        MessageItem other = (MessageItem)object;
        boolean typeEqual = Intrinsics.areEqual(type, other.type);
        boolean result = false;
        if ((typeEqual) && (Intrinsics.areEqual(code, other.code)) && (Intrinsics.areEqual(text, other.text))) {
          result = true;
        }
        return result;
      }
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode()
  {
    String str = type;
    int i = 0;
    int j;
    if (str != null) {
      j = str.hashCode();
    } else {
      j = 0;
    }
    // Folds as (h(type)*31 + h(code))*31 + h(text), a null field counting as 0; for example, all
    // three null gives 0.
    j *= 31;
    str = code;
    int k;
    if (str != null) {
      k = str.hashCode();
    } else {
      k = 0;
    }
    k = (j + k) * 31;
    List<String> list = text;
    if (list != null) {
      i = list.hashCode();
    }
    return k + i;
  }
  
  @Override
  public String toString()
  {
    return "messageItem(type=" + type + ", code=" + code + ", text=" + text + ")";
  }
}
