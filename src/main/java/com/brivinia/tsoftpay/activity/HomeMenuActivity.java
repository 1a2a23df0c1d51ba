/*
 * Shows the home menu in a two-column grid and routes taps on it. onCreate asks MenuPresenter for
 * the cards, and showMenu wraps them in a fresh HomeMenuAdapter. Each HomeMenuClick posted on the
 * EventBus while the screen is started is mapped from the card's MenuItemType to an activity
 * class, which is then started.
 */
package com.brivinia.tsoftpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.brivinia.tsoftpay.R;
import com.brivinia.tsoftpay.activity2.MenuPresenter;
import com.brivinia.tsoftpay.adapter.HomeMenuAdapter;
import com.brivinia.tsoftpay.databinding.FragmentLicenseBinding;
import com.brivinia.tsoftpay.event.HomeMenuClick;
import com.brivinia.tsoftpay.message.CardItem;
import com.brivinia.tsoftpay.view.HomeMenuView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * Home screen: MenuPresenter's cards in a grid; a tapped card (HomeMenuClick) opens its screen.
 */
public final class HomeMenuActivity extends BaseActivity implements HomeMenuView {

    private final MenuPresenter presenter = new MenuPresenter(this);
    private FragmentLicenseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (FragmentLicenseBinding) DataBindingUtil.setContentView(this, R.layout.a_home_menu_activity);
        initDrawer();
        BaseActivity.createToolbarWithDefaults(this, binding.toolbar, null, true, null, 10, null);
        // The grid has no adapter until showMenu runs, so it stays empty until the presenter
        // answers.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        presenter.loadMenu();
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void showMenu(List<CardItem> items) {
        // A new adapter on each call replaces all earlier rows.
        binding.recyclerView.setAdapter(new HomeMenuAdapter(items));
    }

    @Subscribe
    public void onMenuClick(HomeMenuClick click) {
        Class<?> screen;
        switch (click.getModuleItem().getType()) {
            case getPayment:
                screen = GetPaymentActivity.class;
                break;
            case customers:
                screen = CustomersActivity.class;
                break;
            case installments:
                screen = InstallmentsActivity.class;
                break;
            // transaction and any type not listed above land here. A transaction card opens
            // TransactionActivity, while a getPayment card matches the first case and opens
            // GetPaymentActivity.
            default:
                screen = TransactionActivity.class;
                break;
        }
        startActivity(new Intent(this, screen));
    }

    @Override
    protected View getSnackbarAnchor() {
        return binding.getRoot();
    }
}
