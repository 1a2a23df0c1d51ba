/*
 * Maps each message kind to a dark platform color resource id, which getMessageColor returns to
 * tint that message.
 */
package com.brivinia.tsoftpay.message;

public enum MessageType
{
  success(android.R.color.holo_green_dark),
  failure(android.R.color.holo_red_dark),
  warning(android.R.color.holo_orange_dark);
  
  private final int messageColor;
  
  private MessageType(int messageColor)
  {
    this.messageColor = messageColor;
  }
  
  public final int getMessageColor()
  {
    return messageColor;
  }
}
