/*
 * Shows a vertical list of titled sections, each holding a variable number of text tips. addData
 * appends beans to an internal list and triggers a full rebind, and onBindViewHolder fills the
 * title and rebuilds the tip rows from each bean's content strings.
 */
package com.norrorio.yaolian.international.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.data.model.bean.SearchActionDetailItemBean

class SearchActionDetailAdapter : RecyclerView.Adapter<SearchActionDetailAdapter.MyHolder>() {

    /**
     * Grows only through addData and nothing here removes entries, so repeated calls accumulate
     * rather than replace.
     */
    private val _list = mutableListOf<SearchActionDetailItemBean>()

    fun addData(list: List<SearchActionDetailItemBean>) {
        _list.addAll(list)
        notifyDataSetChanged()
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val content: LinearLayout = itemView.findViewById(R.id.content)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_search_action_detail, parent, false)
        return MyHolder(view)
    }

    override fun getItemCount(): Int {
        return _list.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        with(holder.itemView) {
            holder.title.text = _list[position].title
            // A recycled holder still carries the previous item's tip views, so clearing first
            // stops rows from stacking: an item with three tips reused for one with two would
            // otherwise show five.
            holder.content.removeAllViews()
            _list[position].content.forEach { content ->
                holder.content.addView(
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_search_action_tip, holder.content, false).apply {
                            findViewById<TextView>(R.id.desc).text = content
                        }
                )
            }
        }
    }

}
