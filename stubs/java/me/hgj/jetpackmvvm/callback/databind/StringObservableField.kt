// Stand-in for JetpackMvvm's me.hgj.jetpackmvvm.callback.databind.StringObservableField: a data-binding ObservableField that never reads null.
package me.hgj.jetpackmvvm.callback.databind

import androidx.databinding.ObservableField

open class StringObservableField(value: String = "") : ObservableField<String>(value) {

    override fun get(): String {
        return super.get()!!
    }
}
