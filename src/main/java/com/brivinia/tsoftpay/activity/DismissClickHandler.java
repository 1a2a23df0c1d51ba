package com.brivinia.tsoftpay.activity;

import android.content.DialogInterface;

import g.o;
import g.s.c.b_2;
import g.s.d.i_2;

// Button handler that only lets the dialog close
final class DismissClickHandler extends i_2 implements b_2<DialogInterface, o> {
    /**
     * The handler holds no state, so one shared instance serves every dialog.
     */
    public static final DismissClickHandler INSTANCE = new DismissClickHandler();

    DismissClickHandler() {
        super(1);
    }

    @Override
    public o a(DialogInterface it) {
        onClick(it);
        return o.a;
    }

    public final void onClick(DialogInterface it) {
    }
}
