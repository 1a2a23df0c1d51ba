package com.brivinia.tsoftpay.event;

import com.brivinia.tsoftpay.message.Customer;

/**
 * Triggered when a customer is clicked.
 *
 * @property customer Customer that is clicked.
 */
public final class CustomerClick {
    /**
     * There is no equals or hashCode override, so instances compare by identity.
     */
    private final Customer customer;

    public CustomerClick(Customer customer) {
        this.customer = customer;
    }

    public final Customer getCustomer() {
        return this.customer;
    }
}
