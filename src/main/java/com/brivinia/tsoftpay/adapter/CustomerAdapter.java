/*
 * Shows customers in a RecyclerView and turns taps on each row into model changes or EventBus
 * events. The constructor keeps the list it is given, and every bind reads from that list, so its
 * size sets the row count. onCreateViewHolder inflates a row and the holder creates its binding
 * once. onBindViewHolder attaches the customer and new click listeners each time a row is bound.
 * Taps either flip the customer's extra-area flag or post CustomerClick, OpenWebLink with a tel:
 * or mailto: URI, or CustomerSelected for a subscriber to handle.
 */
package com.brivinia.tsoftpay.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivinia.tsoftpay.R;
import com.brivinia.tsoftpay.databinding.ItemCustomerBinding;
import com.brivinia.tsoftpay.event.CustomerClick;
import com.brivinia.tsoftpay.event.CustomerSelected;
import com.brivinia.tsoftpay.event.OpenWebLink;
import com.brivinia.tsoftpay.message.Customer;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public final class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.CustomerViewHolder> {

    /**
     * The constructor always replaces this empty list; passing null would make getItemCount throw
     * a NullPointerException.
     */
    private List<Customer> items = new ArrayList<>();

    public CustomerAdapter(final List<Customer> listItems) {
        items = listItems;
    }

    public final class CustomerViewHolder extends RecyclerView.ViewHolder {

        private ItemCustomerBinding binding;

        public final ItemCustomerBinding getBinding() {
            return binding;
        }

        /**
         * @param v View
         */
        public CustomerViewHolder(final View v) {
            super(v);
            // A null binding is turned into an immediate exception, so every holder that exists
            // has a usable binding.
            ViewDataBinding b = DataBindingUtil.bind(v);
            if (b == null) {
                throw new NullPointerException();
            }
            // The inflated layout's binding must be ItemCustomerBinding, or this cast throws
            // ClassCastException.
            binding = (ItemCustomerBinding) b;
        }
    }



    @Override
    public CustomerViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // The parent supplies layout params, and attachToRoot is false because RecyclerView adds
        // the row itself.
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.i_customer, parent, false);
        return new CustomerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final CustomerViewHolder holder, int position) {
        // Each listener below captures this final item, and rebinding replaces them, so a recycled
        // row acts only on its current customer.
        final Customer item = items.get(position);
        holder.getBinding().setCustomer(item);
        holder.getBinding().extraAreaToggle.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Only the model flag changes here: false becomes true, and a second tap sets it
                // back to false.
                item.setExtraArea(!item.isExtraArea());
            }
        });
        holder.getBinding().flyText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                EventBus.getDefault().post(new CustomerClick(item));
            }
        });
        holder.getBinding().callText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // A mobile of "555" gives "tel:555"; a null mobile becomes "tel:null" through
                // string concatenation.
                EventBus.getDefault().post(new OpenWebLink(Uri.parse("tel:"+item.getMobile())));
            }
        });
        holder.getBinding().mailText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                EventBus.getDefault().post(new OpenWebLink(Uri.parse("mailto:"+item.getEmail())));
            }
        });
        holder.getBinding().customerView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // A tap on the whole customer view posts a selection event, which is separate from
                // flyText's CustomerClick.
                EventBus.getDefault().post(new CustomerSelected(item));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
