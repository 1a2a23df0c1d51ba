package com.brivinia.tsoftpay.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivinia.tsoftpay.api.response.CustomersResponseItem
import com.brivinia.tsoftpay.customer.CustomerRepository
import com.brivinia.tsoftpay.message.Resource
import io.reactivex.disposables.CompositeDisposable

/**
 * The customer list as loading, success or error. Each load sends a new request.
 */
class CustomersViewModel : ViewModel() {

    private val repository = CustomerRepository()
    private val disposables = CompositeDisposable()
    private val customersData = MutableLiveData<Resource<CustomersResponseItem>>()

    val customers: LiveData<Resource<CustomersResponseItem>> = customersData

    fun loadCustomers() {
        // The repository emits on an io thread.
        disposables.add(repository.allCustomers.subscribe { customersData.postValue(it) })
    }

    override fun onCleared() {
        disposables.clear()
    }
}
