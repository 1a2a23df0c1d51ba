/*
 * Displays a list of transactions. onCreate inflates the layout, sets up the drawer and toolbar,
 * asks the presenter to load, attaches the adapter and shows a progress indicator. The presenter
 * answers through setItems or showError, and both dismiss the progress indicator. setItems drops
 * items flagged as deleted before handing the rest to the adapter.
 */
package com.brivinia.tsoftpay.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivinia.tsoftpay.R;
import com.brivinia.tsoftpay.activity2.TransactionPresenter;
import com.brivinia.tsoftpay.adapter.TransactionAdapter;
import com.brivinia.tsoftpay.databinding.ListBindingBase;
import com.brivinia.tsoftpay.message.MessageType;
import com.brivinia.tsoftpay.message.TransactionItem;
import com.brivinia.tsoftpay.view.TransactionView;

import java.util.ArrayList;
import java.util.List;

public final class TransactionActivity extends BaseActivity implements TransactionView {
    private ListBindingBase binding;
    private TransactionAdapter adapter;
    private final TransactionPresenter presenter;
    private final String title;

    public TransactionActivity() {
        // The adapter starts with an empty list, so the RecyclerView can be attached before any
        // data arrives.
        adapter = new TransactionAdapter(new ArrayList<TransactionItem>());
        presenter = new TransactionPresenter(this);
        new ArrayList<>();
        // Returned by getItemName; it is fixed at construction and not read from resources.
        title = "\u0130\u015flemler";
    }

    // Sets up the transaction list.
    private final void setupRecyclerView() {
        // setHasFixedSize lets RecyclerView skip re-measuring itself when the adapter contents
        // change.
        this.binding.recyclerView.setHasFixedSize(true);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.binding.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public String getItemName() {
        return this.title;
    }

    @Override
    public void setItems(List<TransactionItem> items) {
        // Worked case: three items with one marked deleted leaves two for the adapter; an empty
        // input list clears the adapter. Progress is dismissed either way.
        TransactionAdapter transactionAdapter = this.adapter;
        if (transactionAdapter != null) {
            ArrayList arrayList = new ArrayList();
            for (Object obj : items) {
                if (!((TransactionItem) obj).isDeleted()) {
                    arrayList.add(obj);
                }
            }
            transactionAdapter.setItems(arrayList);
        }
        dismissProgress();
    }

    @Override
    public void showError(String message) {
        dismissProgress();
        // Unlike the list path, the presenter's message is shown as given, on a failure-styled
        // snackbar.
        showSnackbar(message, MessageType.failure);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.a_transaction);
        this.binding = (ListBindingBase) contentBinding;
        initDrawer();
        Toolbar toolbar = this.binding.toolbar;
        String string = getString(R.string.screen_label_transaction);
        BaseActivity.createToolbarWithDefaults(this, toolbar, string, false, null, 8, null);
        this.presenter.loadTransactions();
        setupRecyclerView();
        showProgress();
    }

    @Override
    protected View getSnackbarAnchor() {
        // The snackbar is anchored to the binding's root view, so it appears over the whole
        // screen.
        ViewDataBinding viewBinding = this.binding;
        View root = viewBinding.getRoot();
        return root;
    }
}
