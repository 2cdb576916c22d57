/*
 * Variant of the list base that lays items out in a grid instead of a single column.
 */
package com.norrorio.yaolian.international.ui.fragment

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class GridFragment<VM : BaseViewModel, DB : ViewDataBinding, T> : ListFragment<VM, DB, T>() {

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(requireContext(), getSpanCount())
    }

    /**
     * This is not open, so every subclass gets two columns; it is read when getLayoutManager runs
     * during initView.
     */
    fun getSpanCount(): Int = 2
}
