/*
 * Group rows show the titles in titleList order, and each group's children are found by looking
 * its title up in dataList, so every title needs a key there or the !! in the child lookups
 * throws. Rows are recycled through convertView and inflated from the platform's one-line layouts.
 */
package com.talbezo.quotation.westernquotation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView

/**
 * The category drawer: a group per category (titleList) and, under each, its sub-categories
 * (dataList).
 */
class CustomExpandableListAdapter(
    val context: Context,
    val titleList: List<String>,
    val dataList: HashMap<String, List<String>>
) : BaseExpandableListAdapter() {

    override fun getGroupCount() = titleList.size

    override fun getChildrenCount(groupPosition: Int) = dataList[titleList[groupPosition]]!!.size

    override fun getGroup(groupPosition: Int): Any = titleList[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): Any = dataList[titleList[groupPosition]]!![childPosition]

    override fun getGroupId(groupPosition: Int) = groupPosition.toLong()

    /**
     * Ids restart at 0 in each group, so the first children of two groups share id 0; hasStableIds
     * returning false keeps the list from relying on them.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()

    override fun hasStableIds() = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false)
        view.findViewById<TextView>(android.R.id.text1).text = titleList[groupPosition]
        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)
        // getChild returns Any, hence the cast back to the String stored in dataList.
        view.findViewById<TextView>(android.R.id.text1).text = getChild(groupPosition, childPosition) as String
        return view
    }
}
