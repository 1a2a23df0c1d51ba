/*
 * Loads one customer through CustomerRepository and keeps the latest Resource in LiveData for the
 * screen to observe. Each load's subscription is collected so onCleared can end them all.
 */
package com.brivinia.tsoftpay.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivinia.tsoftpay.api.response.CustomersResponseItem
import com.brivinia.tsoftpay.customer.CustomerRepository
import com.brivinia.tsoftpay.message.Resource
import io.reactivex.disposables.CompositeDisposable

/**
 * One customer, fetched by id, as loading, success or error.
 */
class CustomerDetailViewModel : ViewModel() {

    private val repository = CustomerRepository()
    private val disposables = CompositeDisposable()
    private val customerData = MutableLiveData<Resource<CustomersResponseItem>>()

    /**
     * Read-only view of customerData, so observers cannot set values.
     */
    val customer: LiveData<Resource<CustomersResponseItem>> = customerData

    /**
     * Each call adds another subscription and leaves earlier ones running, so every emission from
     * every call is posted.
     */
    fun loadCustomer(customerId: String) {
        // The repository emits on an io thread.
        disposables.add(repository.getCustomer(customerId).subscribe { customerData.postValue(it) })
    }

    override fun onCleared() {
        // Disposes pending requests so nothing is posted after the ViewModel is cleared.
        disposables.clear()
    }
}
