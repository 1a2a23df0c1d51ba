/*
 * Declares an empty final class with no members or behavior.
 */
package com.brivinia.tsoftpay.apdu;

public final class Placeholder {
}
