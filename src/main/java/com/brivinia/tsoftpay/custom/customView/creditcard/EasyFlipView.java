package com.brivinia.tsoftpay.custom.customView.creditcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A card with two sides, one shown at a time: the first child is the front side, the second the
 * back side. It starts on the front; flip() turns it over.
 */
public class EasyFlipView extends FrameLayout {
    private boolean backSide;

    public EasyFlipView(Context context) {
        super(context);
    }

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyFlipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showSide();
    }

    /** True while the back side is shown. */
    public boolean isFlipped() {
        return backSide;
    }

    public boolean isBackSide() {
        return backSide;
    }

    /** Turns the card over: the side that was hidden is shown. */
    public void flip() {
        backSide = !backSide;
        showSide();
    }

    private void showSide() {
        if (getChildCount() < 2) {
            return;
        }
        getChildAt(0).setVisibility(backSide ? View.GONE : View.VISIBLE);
        getChildAt(1).setVisibility(backSide ? View.VISIBLE : View.GONE);
    }
}
