/*
 * Holds two string lists, names and values, with value-based equality, hashing and toString in the
 * style of a Kotlin data class.
 */
package com.brivinia.tsoftpay.utils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ThreeDSecureData {
    private final ArrayList<String> names;
    private final ArrayList<String> values;

    public final ArrayList<String> getNames() {
        return this.names;
    }

    public final ArrayList<String> getValues() {
        return this.values;
    }

    /**
     * The lists are stored as given, so later changes by the caller show through the getters.
     */
    public ThreeDSecureData(ArrayList<String> names, ArrayList<String> values) {
        this.names = names;
        this.values = values;
    }

    @Override
    public String toString() {
        return "ThreeDSecureData(names=" + this.names + ", values=" + this.values + ")";
    }

    @Override
    public int hashCode() {
        ArrayList<String> names = this.names;
        // A null list counts as 0; for example, names hashing to 2 and values to 5 give 2*31+5 =
        // 67.
        int result = (names != null ? names.hashCode() : 0) * 31;
        ArrayList<String> values = this.values;
        return result + (values != null ? values.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ThreeDSecureData) {
                ThreeDSecureData data = (ThreeDSecureData) other;
                // areEqual is null-safe, so two instances whose lists are both null compare equal.
                if (Intrinsics.areEqual(this.names, data.names) && Intrinsics.areEqual(this.values, data.values)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
