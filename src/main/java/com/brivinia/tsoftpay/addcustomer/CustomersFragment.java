/*
 * Lists customers fetched by CustomersViewModel and narrows the list as the user types.
 * onCreateView inflates the binding, shows the progress state, and attaches the search watcher,
 * back and scroll listeners and the observer, then calls loadCustomers. Each response status
 * switches between the progress bar and the list. A successful response stores the list and builds
 * a fresh adapter, which the search watcher then filters. The keyboard is shown when the activity
 * is created and hidden on back and on downward scrolls, using the view that holds focus in the
 * bound layout.
 */
package com.brivinia.tsoftpay.addcustomer;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivinia.tsoftpay.R;
import com.brivinia.tsoftpay.adapter.CustomerSearchAdapter;
import com.brivinia.tsoftpay.databinding.SearchListBinding;
import com.brivinia.tsoftpay.message.Customer;
import com.brivinia.tsoftpay.message.Resource;
import com.brivinia.tsoftpay.message.Status;
import com.brivinia.tsoftpay.api.response.CustomersResponseItem;
import com.brivinia.tsoftpay.utils.DeviceInfo;
import com.brivinia.tsoftpay.viewmodel.CustomersViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Searchable customer list. It shows a progress bar while loading, then a RecyclerView backed by a
 * new CustomerSearchAdapter for each successful response, filtered by the search field.
 */
public final class CustomersFragment extends Fragment {
    /**
     * Set in onCreateView. bindClickListeners, observeCustomers, bindSearch and the listeners
     * throw NullPointerException when it is null, while showContent and showLoading just skip
     * their work.
     */
    private SearchListBinding binding;
    private HashMap viewCache;

    /**
     * Replaced by the list from the latest successful response.
     */
    private List<Customer> customers = new ArrayList<>();

    /**
     * Null until the first successful response, so text typed before then filters nothing.
     */
    private CustomerSearchAdapter adapter;

    private CustomersViewModel viewModel;
    public static final CustomersFragment.Companion Companion = new CustomersFragment.Companion();

    /**
     * Makes the list visible and removes the progress bar. Both success and error call it, so a
     * finished request hides the spinner whatever its outcome.
     */
    private final void showContent() {
        SearchListBinding listBinding = this.binding;
        if (listBinding != null) {
            ViewGroup recycler = listBinding.recyclerview;
            if (recycler != null) {
                recycler.setVisibility(View.VISIBLE);
            }
        }

        listBinding = this.binding;
        if (listBinding != null) {
            ProgressBar progress = listBinding.progressBar;
            if (progress != null) {
                progress.setVisibility(View.GONE);
            }
        }

    }

    private final void bindClickListeners() {
        SearchListBinding listBinding = this.binding;
        if (listBinding == null) {
            throw null;
        } else {
            // Hides the keyboard for the focused view before navigating back, so it is not left
            // open when this screen goes away.
            listBinding.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
                    ViewDataBinding rootBinding = CustomersFragment.this.binding;
                    if (rootBinding == null) {
                        throw null;
                    }

                    View focused = rootBinding.getRoot().findFocus();
                    deviceInfo.hideKeyboard(focused);
                    ComponentActivity activity = CustomersFragment.this.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }

                }
            });
            listBinding = this.binding;
            if (listBinding == null) {
                throw null;
            } else {
                listBinding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // Hide the keyboard while the list scrolls down
                        if (dy > 0) {
                            DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
                            ViewDataBinding rootBinding = CustomersFragment.this.binding;
                            if (rootBinding == null) {
                                throw null;
                            }

                            View focused = rootBinding.getRoot().findFocus();
                            deviceInfo.hideKeyboard(focused);
                        }

                        super.onScrolled(recyclerView, dx, dy);
                    }
                });
            }
        }
    }

    /**
     * The observer is tied to the view lifecycle and ends with the view. LOADING calls
     * showLoading; SUCCESS shows the list and, if the payload reports success, rebuilds it; ERROR
     * shows the list and a toast.
     */
    private final void observeCustomers() {
        CustomersViewModel customersViewModel = this.viewModel;
        if (customersViewModel == null) {
            throw null;
        } else {
            customersViewModel.getCustomers().observe(this.getViewLifecycleOwner(), new Observer<Resource<CustomersResponseItem>>() {
                @Override
                public final void onChanged(Resource<CustomersResponseItem> resource) {
                    Status status = resource.getStatus();
                    switch(status) {
                        case SUCCESS:
                            // showContent runs before the success flag is checked, so a reply with
                            // success false reveals the list unchanged, either empty or with the
                            // previous adapter.
                            CustomersFragment.this.showContent();
                            CustomersResponseItem response = (CustomersResponseItem) resource.getData();
                            if (response != null && response.getSuccess()) {
                                CustomersFragment fragment = CustomersFragment.this;
                                // For example, a response with three customers sets the customers
                                // field to that list and passes the same reference to
                                // setupRecycler, which builds a three-row adapter from it.
                                List<Customer> data = ((CustomersResponseItem) resource.getData()).getData();
                                fragment.customers = data;
                                fragment = CustomersFragment.this;
                                SearchListBinding listBinding = CustomersFragment.this.binding;
                                if (listBinding == null) {
                                    throw null;
                                }

                                fragment.setupRecycler(data, listBinding);
                            }
                            break;
                        case LOADING:
                            CustomersFragment.this.showLoading();
                            break;
                        case ERROR:
                            CustomersFragment.this.showContent();
                            Context context = CustomersFragment.this.getContext();
                            if (context == null) {
                                // A detached fragment has no context; throw null then raises
                                // NullPointerException instead of showing the toast.
                                throw null;
                            }

                            // A null message shows as the text "null".
                            Toast.makeText(context, String.valueOf(resource.getMessage()), Toast.LENGTH_LONG).show();
                            break;
                        default:
                    }

                }
            });
        }
    }

    /**
     * Each text change calls filter with the whole current text, not just the edited part.
     * String.valueOf turns a null sequence into the text "null".
     */
    private final void bindSearch() {
        SearchListBinding listBinding = this.binding;
        if (listBinding == null) {
            throw null;
        } else {
            listBinding.searchEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    CustomerSearchAdapter customerAdapter = CustomersFragment.this.adapter;
                    if (customerAdapter != null) {
                        customerAdapter.filter(String.valueOf(charSequence));
                    }

                }
            });
        }
    }

    /**
     * Does the reverse of showContent. The null checks make a call before the binding exists do
     * nothing instead of throwing.
     */
    private final void showLoading() {
        SearchListBinding listBinding = this.binding;
        if (listBinding != null) {
            ViewGroup recycler = listBinding.recyclerview;
            if (recycler != null) {
                recycler.setVisibility(View.GONE);
            }
        }

        listBinding = this.binding;
        if (listBinding != null) {
            ProgressBar progress = listBinding.progressBar;
            if (progress != null) {
                progress.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Needs the binding already inflated. Otherwise throw null raises NullPointerException
        // before super.onActivityCreated runs.
        DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
        ViewDataBinding rootBinding = this.binding;
        if (rootBinding == null) {
            throw null;
        } else {
            View focused = rootBinding.getRoot().findFocus();
            deviceInfo.showKeyboard(focused);
            super.onActivityCreated(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (SearchListBinding) DataBindingUtil.inflate(inflater, R.layout.f_customers, container, false);
        ViewModel model = ViewModelProviders.of(this).get(CustomersViewModel.class);
        this.viewModel = (CustomersViewModel) model;
        // The progress state is set before the request, so the spinner shows from the first frame.
        this.showLoading();
        this.bindSearch();
        this.bindClickListeners();
        // The observer is registered before loadCustomers. LiveData delivers its latest value once
        // the view lifecycle starts, so the result of this request reaches the observer.
        this.observeCustomers();
        CustomersViewModel customersViewModel = this.viewModel;
        if (customersViewModel == null) {
            throw null;
        } else {
            customersViewModel.loadCustomers();
            SearchListBinding listBinding = this.binding;
            if (listBinding == null) {
                throw null;
            } else {
                return listBinding.getRoot();
            }
        }
    }

    /**
     * Builds a new adapter on every successful response and stores it in the adapter field, so
     * search filters the newest list. The layout manager is replaced each time as well.
     */
    private final void setupRecycler(List<Customer> list, SearchListBinding binding) {
        // Tells RecyclerView that changes in adapter content do not change the size of the
        // RecyclerView itself, so it can skip relaying out the whole view.
        binding.recyclerview.setHasFixedSize(true);
        this.adapter = new CustomerSearchAdapter(list);
        RecyclerView recycler = binding.recyclerview;
        recycler.setAdapter(this.adapter);
        recycler = binding.recyclerview;
        recycler.setLayoutManager(new LinearLayoutManager(this.getActivity()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Static shortcut that delegates to the Companion factory and returns a fragment with no
     * arguments.
     */
    public static CustomersFragment newInstance() {
        return Companion.newInstance();
    }

    public static final class Companion {
        public final CustomersFragment newInstance() {
            return new CustomersFragment();
        }

        private Companion() {
        }
    }
}
