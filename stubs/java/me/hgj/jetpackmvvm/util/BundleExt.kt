// Stand-in for JetpackMvvm's me.hgj.jetpackmvvm.util.get: a Bundle value read with a default of the same type.
package me.hgj.jetpackmvvm.util

import android.os.Bundle

@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Bundle.get(key: String, defaultValue: T): T {
    return (get(key) as? T) ?: defaultValue
}
