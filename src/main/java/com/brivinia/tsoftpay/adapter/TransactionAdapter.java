/*
 * Lists transaction details, with a collapsible extra area on each row. Tapping the icon flips the
 * item's extra-area flag, and tapping anywhere on the row forwards to that same icon handler.
 * setItems swaps in a new list and redraws every row. No events leave this adapter.
 */
package com.brivinia.tsoftpay.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivinia.tsoftpay.R;
import com.brivinia.tsoftpay.databinding.TransactionDetailBindingBase;
import com.brivinia.tsoftpay.message.TransactionItem;

import java.util.ArrayList;
import java.util.List;

public final class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {
    private List<TransactionItem> items = new ArrayList<>();

    /**
     * The constructor takes only an ArrayList, while setItems accepts any List.
     */
    public TransactionAdapter(final ArrayList<TransactionItem> listItems)
    {
        items = listItems;
    }

    public final class TransactionViewHolder extends RecyclerView.ViewHolder {

        private TransactionDetailBindingBase binding;

        public final TransactionDetailBindingBase getBinding() {
            return binding;
        }

        /**
         * @param v View
         */
        public TransactionViewHolder(final View v) {
            super(v);
            ViewDataBinding b = DataBindingUtil.bind(v);
            if (b == null) {
                throw new NullPointerException();
            }
            // The inflated layout's binding must be TransactionDetailBindingBase, or this cast
            // throws ClassCastException.
            binding = (TransactionDetailBindingBase) b;
        }

    }

    @Override
    public TransactionViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.i_transaction, parent, false);
        return new TransactionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final TransactionViewHolder holder, final int position) {
        final TransactionItem item = items.get(position);
        holder.getBinding().setDetailViewModel(item);
        holder.getBinding().iconView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                item.setExtraArea(!item.isExtraArea());
            }
        });
        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // callOnClick runs the icon's listener, so a row tap and an icon tap share one
                // toggle: false becomes true, and tapping again sets it back to false.
                holder.getBinding().iconView.callOnClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void setItems(final List<TransactionItem> items) {
        this.items = items;
        // There is no per-item diff, so the whole data set is reported as changed and every
        // visible row is bound again.
        notifyDataSetChanged();
    }
}
