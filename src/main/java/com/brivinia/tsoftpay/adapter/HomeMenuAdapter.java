/*
 * Lists home menu cards and reports each tap as a HomeMenuClick event on EventBus. The static
 * holder creates its data binding once per inflated row. onBindViewHolder sets the card on the
 * binding and installs a root click listener. The event carries the card, its position and the
 * row's image and title views, so a subscriber gets both the data and the views that show it.
 */
package com.brivinia.tsoftpay.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivinia.tsoftpay.R;
import com.brivinia.tsoftpay.databinding.CardPaymentBaseBinding;
import com.brivinia.tsoftpay.event.HomeMenuClick;
import com.brivinia.tsoftpay.message.CardItem;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public final class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.MenuViewHolder> {

    private List<CardItem> items = new ArrayList<>();

    public HomeMenuAdapter(final List<CardItem> listItems) {
        items = listItems;
    }

    public static final class MenuViewHolder extends RecyclerView.ViewHolder {

        private final CardPaymentBaseBinding binding;

        /**
         * @param v View
         */
        public MenuViewHolder(final View v) {
            super(v);
            ViewDataBinding b = DataBindingUtil.bind(v);
            if (b == null) {
                throw new NullPointerException();
            }
            // The cast requires the inflated layout's binding to be CardPaymentBaseBinding, or it
            // throws ClassCastException.
            binding = (CardPaymentBaseBinding) b;
        }

        public final CardPaymentBaseBinding getBinding() {
            return binding;
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MenuViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.i_home_menu, parent, false);
        return new MenuViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MenuViewHolder holder, final int position) {
        final CardItem item = items.get(position);
        holder.getBinding().setMenuItem(item);
        // Each bind replaces the previous listener, so a reused row reports only its latest card.
        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // The card is read from the list when the tap happens, using the position captured
                // at this bind.
                EventBus.getDefault().post(
                        new HomeMenuClick(
                                items.get(position), position,
                                holder.getBinding().cardImageView,
                                holder.getBinding().cardTitleView
                        ));
            }
        });

    }
}
