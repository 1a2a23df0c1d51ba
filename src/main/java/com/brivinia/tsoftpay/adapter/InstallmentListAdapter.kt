/*
 * Feeds an ExpandableListView with one group per card and one child per installment option of that
 * card. Groups and children are inflated through data binding. Each created view stores its
 * binding in its tag, so a recycled convertView is rebound by reading the tag instead of being
 * inflated again. Group and child ids are their positions, and the adapter reports them as stable.
 */
package com.brivinia.tsoftpay.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.brivinia.tsoftpay.R
import com.brivinia.tsoftpay.databinding.RadioItemBinding
import com.brivinia.tsoftpay.databinding.ImageItemBinding
import com.brivinia.tsoftpay.message.Installment
import com.brivinia.tsoftpay.api.response.InstallmentCardsResponseItem

class InstallmentListAdapter(private val items: List<InstallmentCardsResponseItem.CardInfo>, private val context: Context) :
    BaseExpandableListAdapter() {

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        // Each card needs a non-null installments list; with null, the !! throws here and in
        // getChildrenCount.
        return items[groupPosition].installments!![childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val child = getChild(groupPosition, childPosition) as Installment

        val binding: RadioItemBinding
        val view: View

        if (convertView == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            binding = DataBindingUtil.inflate<RadioItemBinding>(inflater, R.layout.i_installment, parent, false)!!
            view = binding.root
            // Removes the radio button's drawable and zeroes the title's start margin. Only newly
            // inflated rows need this, since recycled rows keep these settings.
            binding.selectRadio.buttonDrawable = null
            val param = binding.title.layoutParams as ConstraintLayout.LayoutParams
            param.marginStart = 0
            binding.title.layoutParams = param
        } else {
            view = convertView
            // This cast works only because child views are always created by this method, which
            // puts an RadioItemBinding in the tag.
            binding = view.tag as RadioItemBinding
        }
        binding.setRadioItem(child)
        // The tag is set again on every call, so the binding stays reachable when this view comes
        // back as convertView.
        view.tag = binding
        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return items[groupPosition].installments!!.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return items[groupPosition]
    }

    override fun getGroupCount(): Int {
        return items.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val groupHeader = getGroup(groupPosition) as InstallmentCardsResponseItem.CardInfo
        // Writes the current open state onto the card before binding, so the header bound below
        // sees it; it is refreshed on every call for this group.
        groupHeader.expanded = isExpanded

        val binding: ImageItemBinding
        val view: View


        if (convertView == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            binding = DataBindingUtil.inflate<ImageItemBinding>(inflater, R.layout.i_installments_header, parent, false)!!
            view = binding.root
        } else {
            view = convertView
            // The same tag rule as for child views holds: only views made here carry an
            // ImageItemBinding.
            binding = view.tag as ImageItemBinding
        }
        binding.setImageItem(groupHeader)
        view.tag = binding
        return view
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
