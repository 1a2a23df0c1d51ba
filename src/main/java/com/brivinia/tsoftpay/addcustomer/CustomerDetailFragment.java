/*
 * Shows one customer's details through a data-binding layout and lets the user go back or pick
 * that customer for payment. onCreateView inflates the binding and binds a Customer passed as the
 * "customer" argument, or an empty one if there is none. It then asks CustomerDetailViewModel to
 * load the customer named by a "customerId" argument, and wires the clicks and the observer. A
 * successful load replaces the shared customer field and rebinds it, so the payment button posts
 * whichever customer is current when tapped. The binding and view model fields must be set before
 * the helpers run, because each of their null checks throws NullPointerException.
 */
package com.brivinia.tsoftpay.addcustomer;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.brivinia.tsoftpay.R;
import com.brivinia.tsoftpay.databinding.PaymentDetailBinding;
import com.brivinia.tsoftpay.event.CustomerClick;
import com.brivinia.tsoftpay.message.Customer;
import com.brivinia.tsoftpay.message.Resource;
import com.brivinia.tsoftpay.message.Status;
import com.brivinia.tsoftpay.api.response.CustomersResponseItem;
import com.brivinia.tsoftpay.viewmodel.CustomerDetailViewModel;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public final class CustomerDetailFragment extends Fragment {
    private HashMap viewCache;
    /**
     * Starts as an empty Customer so the layout and the payment event have a value even when no
     * argument or load supplies one.
     */
    private Customer customer = new Customer();
    private PaymentDetailBinding binding;
    private CustomerDetailViewModel viewModel;
    /**
     * Factory holder; newInstance(String) sets only the "customerId" argument, so a fragment made
     * that way shows an empty Customer until the load succeeds.
     */
    public static final CustomerDetailFragment.Companion Companion = new CustomerDetailFragment.Companion();

    /**
     * Both buttons request back navigation through the host activity, if one is attached. The
     * payment button also posts a CustomerClick on the default EventBus after that request.
     */
    private final void bindClickListeners() {
        PaymentDetailBinding detailBinding = this.binding;
        if (detailBinding == null) {
            throw null;
        } else {
            detailBinding.closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    ComponentActivity activity = CustomerDetailFragment.this.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }

                }
            });
            detailBinding = this.binding;
            if (detailBinding == null) {
                throw null;
            } else {
                detailBinding.openPaymentButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        ComponentActivity activity = CustomerDetailFragment.this.getActivity();
                        if (activity != null) {
                            activity.onBackPressed();
                        }

                        // The customer field is read at click time, so a customer loaded after the
                        // view was built is the one posted.
                        EventBus.getDefault().post(new CustomerClick(CustomerDetailFragment.this.customer));
                    }
                });
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * Observes with the view lifecycle owner, so updates stop after onDestroyView and a recreated
     * view registers a fresh observer. Only a SUCCESS whose payload reports success changes the
     * screen; LOADING is ignored and ERROR shows a toast.
     */
    private final void observeCustomer() {
        CustomerDetailViewModel detailViewModel = this.viewModel;
        if (detailViewModel == null) {
            throw null;
        } else {
            detailViewModel.getCustomer().observe(this.getViewLifecycleOwner(), new Observer<Resource<CustomersResponseItem>>() {
                @Override
                public final void onChanged(Resource<CustomersResponseItem> resource) {
                    Status status = resource.getStatus();
                    switch(status) {
                        case SUCCESS:
                            CustomersResponseItem response = (CustomersResponseItem) resource.getData();
                            if (response != null && response.getSuccess()) {
                                CustomerDetailFragment fragment = CustomerDetailFragment.this;
                                // Takes the first entry of the response list as the customer. An
                                // empty list makes get(0) throw IndexOutOfBoundsException, and a
                                // non-Customer entry makes the cast throw ClassCastException.
                                Object first = ((CustomersResponseItem) resource.getData()).getData().get(0);
                                fragment.customer = (Customer) first;
                                PaymentDetailBinding detailBinding = CustomerDetailFragment.this.binding;
                                if (detailBinding != null) {
                                    detailBinding.setViewModel(CustomerDetailFragment.this.customer);
                                } else {
                                    throw null;
                                }
                            }
                        // SUCCESS has no break and falls through to this return, so a successful
                        // response never reaches the ERROR toast.
                        case LOADING:
                        default:
                            return;
                        case ERROR:
                            // A detached fragment has no context; throw null then raises
                            // NullPointerException instead of showing the toast.
                            Context context = CustomerDetailFragment.this.getContext();
                            if (context == null) {
                                throw null;
                            } else {
                                // A null message shows as the text "null".
                                Toast.makeText(context, String.valueOf(resource.getMessage()), Toast.LENGTH_LONG).show();
                            }
                    }
                }
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is assigned first because every helper below reads this field. Setting the
        // lifecycle owner lets LiveData used in layout expressions update the views.
        this.binding = (PaymentDetailBinding) DataBindingUtil.inflate(inflater, R.layout.f_customer_detail, container, false);
        PaymentDetailBinding detailBinding = this.binding;
        if (detailBinding != null) {
            detailBinding.setLifecycleOwner(this);
        }

        ViewModel model = ViewModelProviders.of(this).get(CustomerDetailViewModel.class);
        this.viewModel = (CustomerDetailViewModel) model;
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // A "customer" parcelable, when present, replaces the default empty Customer and is
            // bound at once, before any load finishes.
            Parcelable parcelable = arguments.getParcelable("customer");
            if (parcelable != null) {
                Customer it = (Customer) parcelable;
                this.customer = it;
            }
        }

        detailBinding = this.binding;
        if (detailBinding == null) {
            throw null;
        } else {
            detailBinding.setViewModel(this.customer);
            arguments = this.getArguments();
            if (arguments != null) {
                // With a "customerId", the view model starts a load whose result reaches the
                // observer registered below. LiveData hands its latest value to an observer once
                // that observer is active, so registering after the request still delivers the
                // result.
                String customerId = arguments.getString("customerId");
                if (customerId != null) {
                    CustomerDetailViewModel detailViewModel = this.viewModel;
                    if (detailViewModel == null) {
                        throw null;
                    }

                    detailViewModel.loadCustomer(customerId);
                }
            }

            this.bindClickListeners();
            this.observeCustomer();
            detailBinding = this.binding;
            if (detailBinding == null) {
                throw null;
            } else {
                return detailBinding.getRoot();
            }
        }
    }

    /**
     * Empties the cache map only if one exists; onDestroyView calls this after the view is torn
     * down.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public static final class Companion {
        public final CustomerDetailFragment newInstance() {
            return new CustomerDetailFragment();
        }

        public final CustomerDetailFragment newInstance(String customerId) {
            CustomerDetailFragment fragment = new CustomerDetailFragment();
            Bundle args = new Bundle();
            args.putString("customerId", customerId);
            fragment.setArguments(args);
            return fragment;
        }

        private Companion() {
        }
    }
}
