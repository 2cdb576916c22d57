// Stand-in for JetpackMvvm's me.hgj.jetpackmvvm.ext.util.toJson: any object as its Gson JSON text.
package me.hgj.jetpackmvvm.ext.util

import com.google.gson.Gson

fun Any?.toJson(): String {
    return Gson().toJson(this)
}
