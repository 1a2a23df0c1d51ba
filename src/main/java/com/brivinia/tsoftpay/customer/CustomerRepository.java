/*
 * Wraps the customers API call in observables that emit a loading state, then a success or error
 * state, then complete. Each subscription to getCustomer or getAllCustomers runs its fetcher. The
 * fetcher builds request parameters from AppState's token params, starts the service call on the
 * io scheduler, and sends the outcome through its consumer pair to the same emitter. Errors never
 * end the stream with onError; they arrive as a Resource error item followed by completion.
 */
package com.brivinia.tsoftpay.customer;

import com.brivinia.tsoftpay.AppState;
import com.brivinia.tsoftpay.api.ApiClient;
import com.brivinia.tsoftpay.message.Resource;
import com.brivinia.tsoftpay.api.response.CustomersResponseItem;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public final class CustomerRepository {


    public final Observable<Resource<CustomersResponseItem>> getAllCustomers() {
        // One shared, stateless fetcher serves every subscription, but each subscribe still makes
        // a new request.
        return Observable.create(AllCustomersFetcher.instance);
    }

    public final Observable<Resource<CustomersResponseItem>> getCustomer(String customerId) {
        // A new fetcher per call captures the id, so resubscribing repeats the same lookup.
        return Observable.create(new CustomerFetcher(customerId));
    }

    static final class CustomerFetcher implements ObservableOnSubscribe<Resource<CustomersResponseItem>> {
        final String customerId;

        CustomerFetcher(String customerId) {
            this.customerId = customerId;
        }


        @Override
        public final void subscribe(ObservableEmitter<Resource<CustomersResponseItem>> emitter){
            // Loading is emitted on the subscribing thread before the request starts, so it comes
            // before the result.
            emitter.onNext(Resource.Companion.loading());
            HashMap<String, Object> params = AppState.INSTANCE.getTokenParams();
            // The f parameter is the text "CustomerId | " followed by the id; a null id becomes
            // the text null.
            params.put("f", "CustomerId | " + customerId);
            // subscribeOn(Schedulers.io()) moves the request off the subscribing thread, so
            // subscribe returns right after emitting loading.
            ApiClient.INSTANCE.getService().getCustomersObservable(params)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new CustomerSuccessConsumer(emitter), new CustomerErrorConsumer(emitter));


        }

        static final class CustomerSuccessConsumer implements Consumer<CustomersResponseItem> {
            final ObservableEmitter<Resource<CustomersResponseItem>> emitter;

            CustomerSuccessConsumer(ObservableEmitter<Resource<CustomersResponseItem>> emitter) {
                this.emitter = emitter;
            }

            @Override
            public final void accept(CustomersResponseItem response) {
                // Completing right after the result ends the stream with one outcome after
                // loading.
                emitter.onNext(Resource.Companion.success(response));
                emitter.onComplete();
            }
        }

        static final class CustomerErrorConsumer implements Consumer<Throwable> {
            final ObservableEmitter<Resource<CustomersResponseItem>> emitter;

            CustomerErrorConsumer(ObservableEmitter<Resource<CustomersResponseItem>> emitter) {
                this.emitter = emitter;
            }

            @Override
            public final void accept(Throwable throwable) {
                // String.valueOf turns a throwable without a message into the text null rather
                // than a null string.
                emitter.onNext(Resource.Companion.error(String.valueOf(throwable.getMessage())));
                emitter.onComplete();
            }
        }
    }


    static final class AllCustomersFetcher implements ObservableOnSubscribe<Resource<CustomersResponseItem>> {
        public static final AllCustomersFetcher instance;

        static {
            instance = new AllCustomersFetcher();
        }

        @Override
        public final void subscribe(ObservableEmitter<Resource<CustomersResponseItem>> emitter){
            emitter.onNext(Resource.Companion.loading());
            HashMap<String, Object> params = AppState.INSTANCE.getTokenParams();
            // Unlike the single lookup, no CustomerId filter is set; limit 3000 is passed instead.
            params.put("limit", 3000);
            ApiClient.INSTANCE.getService().getCustomersObservable(params)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new AllCustomersSuccessConsumer(emitter), new AllCustomersErrorConsumer(emitter));


        }

        static final class AllCustomersSuccessConsumer implements Consumer<CustomersResponseItem> {
            final ObservableEmitter<Resource<CustomersResponseItem>> emitter;

            AllCustomersSuccessConsumer(ObservableEmitter<Resource<CustomersResponseItem>> emitter) {
                this.emitter = emitter;
            }

            @Override
            public final void accept(CustomersResponseItem response) {
                emitter.onNext(Resource.Companion.success(response));
                emitter.onComplete();
            }
        }

        static final class AllCustomersErrorConsumer implements Consumer<Throwable> {
            final ObservableEmitter<Resource<CustomersResponseItem>> emitter;

            AllCustomersErrorConsumer(ObservableEmitter<Resource<CustomersResponseItem>> emitter) {
                this.emitter = emitter;
            }

            @Override
            public final void accept(Throwable throwable) {
                // Same mapping as the single-customer path: an error Resource with the message
                // text, then completion.
                emitter.onNext(Resource.Companion.error(String.valueOf(throwable.getMessage())));
                emitter.onComplete();
            }
        }
    }
}
