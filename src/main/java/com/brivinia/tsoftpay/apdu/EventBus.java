/*
 * Broadcasts posted objects through one RxJava PublishSubject. observe(cls) gives a subscriber
 * only instances of that class, and only those posted after it subscribed.
 */
package com.brivinia.tsoftpay.apdu;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public final class EventBus {
    private final PublishSubject<Object> bus;

    public final void post(Object obj) {
        this.bus.onNext(obj);
    }

    public final <T> Observable<T> observe(Class<T> cls) {
        return this.bus.ofType(cls);
    }

    public EventBus() {
        this.bus = PublishSubject.create();
    }
}
