/*
 * A plain BaseViewHolder subclass that adds nothing to the view it wraps.
 */
package com.norrorio.yaolian.international.ui.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HeaderViewHolder(view: View) : BaseViewHolder(view)
