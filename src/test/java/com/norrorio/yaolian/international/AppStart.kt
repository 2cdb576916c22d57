/*
 * Runs the app from its launcher activity inside Robolectric and walks it to the main screen. It
 * follows the app from the welcome screen to sign-in, asks for a code, reads the code back from
 * the server and signs in. It then flips through three main tabs. Each screen is drawn into a
 * bitmap and saved under a running number.
 */
package com.norrorio.yaolian.international

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import com.norrorio.yaolian.international.app.App
import com.norrorio.yaolian.international.ui.activity.LoginActivity
import com.norrorio.yaolian.international.ui.activity.MainActivity
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start (not one of the tests): Robolectric hosts the app with the backend stand-in on
 * loopback, launches the manifest's launcher activity and goes where the app leads, signing in on the
 * way; each screen is written to target/screens/NN-Name.png.
 *
 *     mvn -B -ntp test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : AppTestBase() {
    private var shots = 0

    @Test
    fun start() {
        // The launcher is resolved from the manifest, so the start screen is not named here.
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(App.instance.packageName)
        val launcher = App.instance.packageManager.resolveActivity(main, 0)!!.activityInfo.name
        val welcome = launch(Class.forName(launcher).asSubclass(Activity::class.java), main)
        shot(welcome, "Welcome")
        settle(500)
        val login = follow(welcome, LoginActivity::class.java)
        shot(login, "Login")
        val phone = "13800138000"
        login.mDatabind.etPhone.setText(phone)
        login.mDatabind.tvSendCode.performClick()
        waitUntil { server.lastCode(phone) != null }
        login.mDatabind.etCode.setText(server.lastCode(phone))
        login.mDatabind.tvLogin.performClick()
        // Waits for login to start its next activity. Peeking leaves the intent in place for
        // follow to take.
        waitUntil { shadowNext(login) }
        val home = follow(login, MainActivity::class.java)
        for ((index, name) in listOf("Home", "Classes", "Account").withIndex()) {
            // Pages 0, 1 and 2 are named Home, Classes and Account, and false skips the scroll
            // animation.
            home.mDatabind.viewPager2.setCurrentItem(index, false)
            settle(1500)
            shot(home, name)
        }
    }

    private fun shadowNext(activity: Activity) = org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null

    private fun shot(activity: Activity, name: String) {
        settle(800)
        val view = activity.window.decorView
        // Sizes are raised to at least 1 because Bitmap.createBitmap rejects a zero width or
        // height.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Shots count from 1: Welcome is 01, Login 02, Home 03, Classes 04 and Account 05.
        val file = File("target/screens/%02d-%s.png".format(++shots, name))
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $file")
    }
}
