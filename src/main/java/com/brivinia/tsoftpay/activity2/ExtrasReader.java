/*
 * Passes the launching intent's extras to the view that a subclass supplies, or shows that view a
 * message when the intent has no extras.
 */
package com.brivinia.tsoftpay.activity2;

import android.app.Activity;
import android.os.Bundle;

import com.brivinia.tsoftpay.view.BaseView;

public abstract class ExtrasReader {

    public final void attachView(Activity activity) {
        if (activity.getIntent().getExtras() != null) {
            Bundle extras = activity.getIntent().getExtras();
            getBaseView().onBundleReady(extras);
        } else {
            getBaseView().showMessage("getExtras Null");
        }
    }

    protected abstract BaseView getBaseView();

}
