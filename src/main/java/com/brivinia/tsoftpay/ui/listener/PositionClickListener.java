/*
 * Turns a view click into a callback that carries a position fixed at construction, so a listener
 * per item reports which item was tapped along with the clicked view.
 */
package com.brivinia.tsoftpay.ui.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

	final int position;
	final ItemClickCallback callback;

	public interface ItemClickCallback {
		void onItemClick(int position, View v);
	}

	public PositionClickListener(ItemClickCallback callback, int position) {
		this.callback = callback;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		callback.onItemClick(position, v);
	}
}
