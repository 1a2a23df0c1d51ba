/*
 * Event carrying the selected customer and compared by value: two events are equal when their
 * customers are equal, including when both customers are null.
 */
package com.brivinia.tsoftpay.event;

import com.brivinia.tsoftpay.message.Customer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Triggered when a customer is selected.
 *
 * @property customer Customer that is selected.
 */
public final class CustomerSelected {
    private final Customer customer;

    public CustomerSelected(Customer customer) {
        this.customer = customer;
    }

    public final Customer getCustomer() {
        return this.customer;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CustomerSelected) {
                CustomerSelected other = (CustomerSelected) o;
                // areEqual is null-safe: two null customers count as equal, while a null and a
                // non-null customer count as different.
                if (Intrinsics.areEqual(this.customer, other.customer)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Customer customer = this.customer;
        // A null customer hashes to 0, which keeps the hash consistent with equals in the null
        // case.
        return customer != null ? customer.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "customerSelected(customer=" + this.customer + ")";
    }
}
