package com.brivinia.tsoftpay;

/**
 * Ids of the bindable properties. The bindings and models use the ids as plain numbers; only the
 * id for "every property changed" is named, as the bindings compare against it.
 */
public final class BR {
    public static final int _all = 0;

    private BR() {
    }
}
