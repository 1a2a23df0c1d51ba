/*
 * Shows installment options as single-choice rows. Each tap posts InstallmentSelected with the
 * tapped item. If that item was not already selected, the tap clears every other selected flag in
 * the shared list and marks the tapped one. The `value` text view is hidden on the last row.
 */
package com.brivinia.tsoftpay.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivinia.tsoftpay.R;
import com.brivinia.tsoftpay.databinding.RadioItemBinding;
import com.brivinia.tsoftpay.event.InstallmentSelected;
import com.brivinia.tsoftpay.message.Installment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public final class InstallmentAdapter extends RecyclerView.Adapter<InstallmentAdapter.InstallmentViewHolder> {

    private List<Installment> items = new ArrayList<>();
    /**
     * Starts at 0 and is written only when a tap changes which item is selected.
     */
    private int selectedPosition;

    public InstallmentAdapter(final List<Installment> listItems) {
        items = listItems;
    }

    public final class InstallmentViewHolder extends RecyclerView.ViewHolder {

        private RadioItemBinding binding;

        public final RadioItemBinding getBinding() {
            return binding;
        }

        /**
         * @param v View
         */
        public InstallmentViewHolder(final View v) {
            super(v);
            ViewDataBinding b = DataBindingUtil.bind(v);
            if (b == null) {
                throw new NullPointerException();
            }
            binding = (RadioItemBinding) b;
        }

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public InstallmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.i_installment, parent, false);
        return new InstallmentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final InstallmentViewHolder holder, final int position) {
        final Installment item = items.get(position);
        holder.getBinding().setRadioItem(item);
        // With 4 items, only position 3 has `value` set to GONE; positions 0 to 2 stay VISIBLE.
        TextView textView = holder.getBinding().value;
        // The separator line is hidden on the last row
        textView.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // The event is posted before the selection changes, and it is posted even when the
                // item is already selected.
                EventBus.getDefault().post(new InstallmentSelected(item));
                // Single selection: clear the previous choice before marking this one
                if (!items.get(position).isSelected())
                {
                    // With four rows where row 1 is selected, tapping row 3 clears row 1, sets row
                    // 3 and records 3 below.
                    for (Installment installment : items) {
                        if(installment.isSelected())
                            installment.setSelected(false);
                    }
                    items.get(position).setSelected(true);
                    selectedPosition = position;
                }

            }
        });

    }
}
