/*
 * Shows customers in a RecyclerView, narrows them by a text query and posts a CustomerSelected
 * event on the default EventBus when a row is tapped. The adapter keeps the full list and the list
 * now shown. filter rebuilds the shown list from the full one, so a narrower query never loses
 * customers for a later, wider one. Binding, counting and click lookups all read the shown list.
 */
package com.brivinia.tsoftpay.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.brivinia.tsoftpay.R
import com.brivinia.tsoftpay.databinding.ItemCardBinding
import com.brivinia.tsoftpay.event.CustomerSelected
import com.brivinia.tsoftpay.message.Customer
import org.greenrobot.eventbus.EventBus

class CustomerSearchAdapter(items: List<Customer>) : RecyclerView.Adapter<CustomerSearchAdapter.CustomerViewHolder>() {

    /**
     * Starts as the same list as all, so every customer is shown until filter is first called.
     */
    private var filtered: List<Customer> = items
    private val all: List<Customer> = items

    inner class CustomerViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val binding: ItemCardBinding = DataBindingUtil.bind(v)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.i_customer_fragment, parent, false)
        return CustomerViewHolder(v)
    }

    override fun onBindViewHolder(holder: CustomerViewHolder, position: Int) {
        val customer = filtered[position]
        holder.binding.setCustomer(customer)
        holder.binding.root.setOnClickListener {
            EventBus.getDefault().post(CustomerSelected(getItems()[position]))
        }
    }

    override fun getItemCount(): Int {
        return filtered.size
    }

    // Matches the query against name or surname, ignoring case
    fun filter(query: String) {
        val lowerCase = query.lowercase()
        val filteredModeList = ArrayList<Customer>()
        for (customer in all) {
            if (customer.name.lowercase().contains(lowerCase)
                || customer.surname.lowercase().contains(lowerCase)
            ){
                filteredModeList.add(customer)
            }
        }
        // An empty query keeps every customer, since every string contains the empty string.
        filtered = filteredModeList
        notifyDataSetChanged()
    }

    fun getItems() = filtered
}
