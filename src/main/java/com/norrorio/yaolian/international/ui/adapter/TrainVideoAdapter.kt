/*
 * Lists FreeTrainMode entries as key and value rows. setData replaces the contents with a copy of
 * the input minus its last entry, while updateData patches values in place by id and redraws only
 * the rows whose value it sets.
 */
package com.norrorio.yaolian.international.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.ui.activity.followupcourse.FreeTrainMode

class TrainVideoAdapter : RecyclerView.Adapter<TrainVideoAdapter.TrainVideoViewHolder>() {

    private val list = mutableListOf<FreeTrainMode>()

    fun setData(data: List<FreeTrainMode>) {
        list.clear()
        list.addAll(data)
        // The last input entry is left out of the display: four modes in gives three rows.
        list.removeAt(data.size - 1)
        notifyDataSetChanged()
    }

    fun updateData(data: FreeTrainMode) {
        // Every entry with a matching id is updated, so duplicate ids all take the new value, and
        // an unknown id changes nothing.
        list.forEachIndexed { index, free ->
            if (free.id == data.id) {
                free.value = data.value
                notifyItemChanged(index)
            }
        }
    }

    class TrainVideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val value: TextView = itemView.findViewById(R.id.value)
        val title: TextView = itemView.findViewById(R.id.title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainVideoViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_train_video, parent, false)
        return TrainVideoViewHolder(view)
    }

    override fun getItemCount(): Int = list.size


    override fun onBindViewHolder(holder: TrainVideoViewHolder, position: Int) {
        val data = list[position]
        // The value field fills the value view and the key fills the title.
        holder.value.text = data.value
        holder.title.text = data.key
    }


}
