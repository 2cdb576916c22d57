/*
 * Renders one date's sport records as rows showing course name, duration, calories and completion
 * time, plus distance, count and weight fields whose visibility depends on the flags. OuterAdapter
 * creates one instance per date group. It passes in that group's date along with the showDistance
 * and etype values it received, and bind reads them to choose which fields and dividers appear.
 * Taps on the share area, the completion time or the distance text all hand the row's record and
 * date to CallBack.onShare, leaving the share action to the host.
 */
package com.norrorio.yaolian.international.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.util.Constant.ID_FUJIANLUN
import com.norrorio.yaolian.international.app.util.Constant.ID_LILIANGXUNLIAN
import com.norrorio.yaolian.international.app.util.Constant.ID_LILIANGZHAN
import com.norrorio.yaolian.international.app.util.TimeUtils
import com.norrorio.yaolian.international.data.model.bean.SportDataDetailsRecordsBean

/**
 * date, showDistance and etype are the same for every row of one instance; only innerData varies
 * by position.
 */
class InnerAdapter(
    private val innerData: List<SportDataDetailsRecordsBean.RecordsBean.SportListBean>,
    private val callBack: CallBack,
    private val date: String,
    private val showDistance: Boolean,
    private val etype: Int
) :
    RecyclerView.Adapter<InnerAdapter.InnerViewHolder>() {

    /**
     * Declared as a fun interface so callers can pass a lambda; date is the group date the adapter
     * was built with, not a field of the record.
     */
    fun interface CallBack {
        fun onShare(item: SportDataDetailsRecordsBean.RecordsBean.SportListBean, date: String)
    }

    inner class InnerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val courseNameTextView: TextView = itemView.findViewById(R.id.tv_course_name)
        private val distanceTextView: TextView = itemView.findViewById(R.id.tv_distance)

        private val weightTextView: TextView = itemView.findViewById(R.id.tv_weight)
        private val distanceDivider: View = itemView.findViewById(R.id.view_second)
        private val totalSecondTextView: TextView = itemView.findViewById(R.id.tv_total_second)
        private val tv_consume_calorie: TextView = itemView.findViewById(R.id.tv_consume_calorie)
        private val tv_complete_time: TextView = itemView.findViewById(R.id.tv_complete_time)
        private val rl_share: RelativeLayout = itemView.findViewById(R.id.rl_share)
        private val tv_consume_km: TextView = itemView.findViewById(R.id.tv_consume_km)
        private val countDivider: View = itemView.findViewById(R.id.view)
        private val calorieDivider: View = itemView.findViewById(R.id.view_line_1)

        /**
         * Runs top to bottom with later blocks overriding earlier ones: the etype block decides
         * the final state of countDivider, the calorie text and, for one type, distanceDivider.
         */
        fun bind(innerItem: SportDataDetailsRecordsBean.RecordsBean.SportListBean) {
            courseNameTextView.text = innerItem.courseName
            if (showDistance) {
                distanceTextView.visibility = View.VISIBLE
                distanceDivider.visibility = View.VISIBLE
                distanceTextView.text = innerItem.trainData
            } else {
                distanceDivider.visibility = View.GONE
                distanceTextView.visibility = View.GONE
                distanceTextView.text = innerItem.trainData
            }
            // totalSecond is converted to display text by TimeUtils.secondToHMS.
            totalSecondTextView.text = TimeUtils.secondToHMS(innerItem.totalSecond)
            // Raw calorie string with a Kcal suffix; for the three etypes below it is replaced by
            // a truncated whole number or hidden.
            tv_consume_calorie.text = "${innerItem.consumeCalorie}Kcal"
            tv_complete_time.text = innerItem.completeTime
            val s = innerItem.avgSpeed
            if (s.isEmpty()) {
                countDivider.visibility = View.GONE
            } else {
                countDivider.visibility = View.VISIBLE
            }

            // This block sets countDivider's visibility in both branches, so it always overrides
            // the avgSpeed check above.
            if (etype == ID_LILIANGZHAN || etype == ID_FUJIANLUN || etype == ID_LILIANGXUNLIAN) {
                countDivider.visibility = View.VISIBLE
                tv_consume_km.text = "${innerItem.count}Counts"
                // Parses consumeCalorie as a float and drops the fraction for display, e.g. "12.7"
                // shows as "12Kcal". A non-numeric value, or one at or below zero such as "0",
                // hides both the calorie text and calorieDivider.
                innerItem.consumeCalorie.toFloatOrNull()?.takeIf { it > 0 }?.let {
                    tv_consume_calorie.visibility = View.VISIBLE
                    calorieDivider.visibility = View.VISIBLE
                    tv_consume_calorie.text = "${it.toInt()}Kcal"
                } ?: run {
                    tv_consume_calorie.visibility = View.GONE
                    calorieDivider.visibility = View.GONE
                }
                // For this type, trainData goes into the weight field, and distanceDivider is
                // forced visible even when showDistance is false.
                if (etype == ID_LILIANGXUNLIAN){
                    distanceDivider.visibility = View.VISIBLE
                    weightTextView.visibility = View.VISIBLE
                    weightTextView.text = innerItem.trainData
                }
            } else {
                // Other etypes clear the count text and hide its divider.
                countDivider.visibility = View.GONE
                tv_consume_km.text = ""
            }

            // The three listeners are set again on each bind, so a recycled holder reports the
            // record it now shows rather than an earlier one.
            rl_share.setOnClickListener {
                callBack.onShare(innerItem, date)
            }

            tv_complete_time.setOnClickListener {
                callBack.onShare(innerItem, date)
            }

            distanceTextView.setOnClickListener {
                callBack.onShare(innerItem, date)
            }

        }
    }

    /**
     * Every row inflates item_sport_details_2; viewType is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_sport_details_2, parent, false)
        return InnerViewHolder(view)
    }

    override fun onBindViewHolder(holder: InnerViewHolder, position: Int) {
        holder.bind(innerData[position])
    }

    override fun getItemCount(): Int {
        return innerData.size
    }
}
