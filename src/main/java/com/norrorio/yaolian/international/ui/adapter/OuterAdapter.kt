/*
 * Renders sport records grouped by date: each outer row shows a date header and hosts a nested
 * RecyclerView whose InnerAdapter lists that date's records. The showDistance and etype flags and
 * the share callback are received once here and handed unchanged to every InnerAdapter. As a
 * result, taps in any inner row reach the same CallBack.
 */
package com.norrorio.yaolian.international.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.data.model.bean.SportDataDetailsRecordsBean

class OuterAdapter(
    private val outerData: List<SportDataDetailsRecordsBean.RecordsBean>?,
    private val showDistance: Boolean,
    private val etype: Int,
    private val callBack: InnerAdapter.CallBack,
) :
    RecyclerView.Adapter<OuterAdapter.OuterViewHolder>() {

    inner class OuterViewHolder(itemView: View, showDistance: Boolean, etype: Int) :
        RecyclerView.ViewHolder(itemView) {
        private val dateTextView: TextView = itemView.findViewById(R.id.tv_sport_date)
        private val image: ImageView = itemView.findViewById(R.id.iv_1)
        private val innerRecyclerView: RecyclerView = itemView.findViewById(R.id.rv_sport_list)

        /**
         * A fresh LinearLayoutManager and InnerAdapter are attached on each bind, so a recycled
         * row replaces the previous date's list rather than reusing it. A null sportList becomes
         * an empty inner list, and sportDate becomes the date every inner row passes to onShare.
         */
        fun bind(outerItem: SportDataDetailsRecordsBean.RecordsBean) {
            image.visibility = View.VISIBLE
            dateTextView.text = outerItem.sportDate
            innerRecyclerView.layoutManager = LinearLayoutManager(itemView.context)
            innerRecyclerView.adapter = InnerAdapter(
                outerItem.sportList ?: emptyList(),
                callBack,
                outerItem.sportDate!!,
                showDistance,
                etype
            )
        }
    }
    /**
     * Every outer row inflates item_sport_details_1; viewType is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OuterViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_sport_details_1, parent, false)
        return OuterViewHolder(view, showDistance, etype)
    }

    override fun onBindViewHolder(holder: OuterViewHolder, position: Int) {
        outerData!![position]?.let { holder.bind(it) }
    }

    /**
     * One row per date group, so the count is the size of the outer list.
     */
    override fun getItemCount(): Int {
        return outerData!!.size
    }
}
