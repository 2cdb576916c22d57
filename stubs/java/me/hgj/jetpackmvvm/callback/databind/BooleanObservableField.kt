// Stand-in for JetpackMvvm's me.hgj.jetpackmvvm.callback.databind.BooleanObservableField: a data-binding ObservableField that never reads null.
package me.hgj.jetpackmvvm.callback.databind

import androidx.databinding.ObservableField

open class BooleanObservableField(value: Boolean = false) : ObservableField<Boolean>(value) {

    override fun get(): Boolean {
        return super.get()!!
    }
}
