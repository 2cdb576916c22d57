// Stand-in for JetpackMvvm's me.hgj.jetpackmvvm.base.appContext: the application context, set once when the Application starts.
package me.hgj.jetpackmvvm.base

import android.app.Application

lateinit var appContext: Application
