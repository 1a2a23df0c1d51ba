/*
 * Keeps the customer list in step with CustomersPresenter: onCreate shows progress and asks for
 * the list, and the presenter answers through the CustomersView callbacks, which refill the list
 * in place and dismiss progress. The add fragment gets this activity as its AddCustomerView. A
 * success report pops the fragment and loads the list again. Row events arrive on the EventBus,
 * which the screen listens to only between onStart and onStop.
 */
package com.brivinia.tsoftpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivinia.tsoftpay.R;
import com.brivinia.tsoftpay.activity2.CustomersPresenter;
import com.brivinia.tsoftpay.adapter.CustomerAdapter;
import com.brivinia.tsoftpay.addcustomer.AddCustomerFragment;
import com.brivinia.tsoftpay.addcustomer.CustomerDetailFragment;
import com.brivinia.tsoftpay.databinding.ActivityListBinding;
import com.brivinia.tsoftpay.event.CustomerClick;
import com.brivinia.tsoftpay.event.CustomerSelected;
import com.brivinia.tsoftpay.event.OpenWebLink;
import com.brivinia.tsoftpay.message.Customer;
import com.brivinia.tsoftpay.message.MessageType;
import com.brivinia.tsoftpay.utils.DeviceInfo;
import com.brivinia.tsoftpay.view.AddCustomerView;
import com.brivinia.tsoftpay.view.CustomersView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's customers: CustomersPresenter's list in CustomerAdapter rows. A row's call and mail
 * buttons open the dialer or mail app, pay opens GetPaymentActivity for that customer, selecting
 * it shows CustomerDetailFragment; the add button opens AddCustomerFragment.
 */
public final class CustomersActivity extends BaseActivity implements CustomersView, AddCustomerView {

    /**
     * Built with this screen as its view, so the presenter's answers land in the callbacks below.
     */
    private final CustomersPresenter presenter = new CustomersPresenter(this);
    /**
     * Refilled in place and never reassigned. CustomerAdapter was built with this list, and
     * notifyDataSetChanged after each refill redraws the rows.
     */
    private final List<Customer> customers = new ArrayList<>();
    private final CustomerAdapter adapter = new CustomerAdapter(customers);
    private ActivityListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityListBinding) DataBindingUtil.setContentView(this, R.layout.a_customers);
        initDrawer();
        BaseActivity.createToolbarWithDefaults(this, binding.toolbar, getString(R.string.screen_label_customers), false, null, 8, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment gets this activity, which implements AddCustomerView. addFragment
                // puts it on the back stack, so back or the onBackPressed in showSuccess removes
                // it.
                DeviceInfo.addFragment(getSupportFragmentManager(),
                        AddCustomerFragment.Companion.newInstance(CustomersActivity.this), "addCustomerFragment");
            }
        });
        // Progress stays up until showCustomers, showNoCustomers or a failure callback dismisses
        // it.
        showProgress();
        presenter.loadCustomers();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps one registration per started
        // period. EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public String getItemName() {
        return getString(R.string.screen_label_customers);
    }

    @Override
    public void showCustomers(List<Customer> items) {
        dismissProgress();
        // Clear then addAll on the same list: with 3 old rows and 2 new items, exactly the 2 new
        // ones remain.
        customers.clear();
        customers.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNoCustomers() {
        // Going through showCustomers with an empty list removes the old rows and dismisses
        // progress before the warning appears.
        showCustomers(new ArrayList<Customer>());
        showSnackbar(getString(R.string.no_customers), MessageType.warning);
    }

    @Override
    public void showCustomersError(String message) {
        showFailure(message);
    }

    @Override
    public void showSuccess(String message) {
        dismissProgress();
        // Pops the top back stack entry, the fragment addFragment pushed; the reload below then
        // refreshes the list behind it without showing progress again.
        onBackPressed();
        showSnackbar(message, MessageType.success);
        presenter.loadCustomers();
    }

    @Override
    public void showFailure(String message) {
        dismissProgress();
        showSnackbar(message, MessageType.failure);
    }

    @Override
    public void showError(String message) {
        showFailure(message);
    }

    @Subscribe
    public void onCustomerClick(CustomerClick click) {
        Intent intent = new Intent(this, GetPaymentActivity.class);
        // Only the customer's id is passed, under the "customer_id" extra.
        intent.putExtra("customer_id", click.getCustomer().getCustomerId());
        startActivity(intent);
    }

    @Subscribe
    public void onOpenWebLink(OpenWebLink link) {
        startActivity(new Intent(Intent.ACTION_VIEW, link.getUri()));
    }

    @Subscribe
    public void onCustomerSelected(CustomerSelected selected) {
        // Each selection adds another detail fragment to the back stack, tagged
        // customerDetailFragment.
        DeviceInfo.addFragment(getSupportFragmentManager(),
                CustomerDetailFragment.Companion.newInstance(selected.getCustomer().getCustomerId()), "customerDetailFragment");
    }

    @Override
    protected View getSnackbarAnchor() {
        return binding.getRoot();
    }
}
