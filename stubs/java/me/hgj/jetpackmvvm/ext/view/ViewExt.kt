// Stand-in for JetpackMvvm's me.hgj.jetpackmvvm.ext.view.textString: a TextView's text as a String.
package me.hgj.jetpackmvvm.ext.view

import android.widget.TextView

fun TextView.textString(): String {
    return this.text.toString()
}
