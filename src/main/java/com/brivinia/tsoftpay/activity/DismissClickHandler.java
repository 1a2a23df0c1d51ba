/*
 * Provides one shared instance of a one-argument Kotlin function over a DialogInterface for Anko
 * button builders; invoke calls the empty onClick and returns Unit.
 */
package com.brivinia.tsoftpay.activity;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Button handler that only lets the dialog close
final class DismissClickHandler extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
    public static final DismissClickHandler INSTANCE = new DismissClickHandler();

    DismissClickHandler() {
        // 1 is the arity that Kotlin's Lambda base expects for a Function1.
        super(1);
    }

    @Override
    public Unit invoke(DialogInterface it) {
        onClick(it);
        return Unit.INSTANCE;
    }

    public final void onClick(DialogInterface it) {
    }
}
