/*
 * Event asking for a web link to be opened; it holds one Uri and compares, hashes and prints by
 * that value.
 */
package com.brivinia.tsoftpay.event;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

/**
 * Requests opening a web link.
 *
 * @property uri link to open.
 */
public final class OpenWebLink {
    private final Uri uri;

    public OpenWebLink(Uri uri) {
        this.uri = uri;
    }

    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OpenWebLink) {
                OpenWebLink other = (OpenWebLink) o;
                // Null-safe: two events with null uris are equal, and a null uri never equals a
                // non-null one.
                if (Intrinsics.areEqual(this.uri, other.uri)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Uri uri = this.uri;
        // A null uri hashes to 0, matching equals for that case.
        return uri != null ? uri.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "openWebLink(uri=" + this.uri + ")";
    }
}
