package com.norrorio.yaolian.international

import android.app.Activity
import android.content.Intent
import android.os.Looper
import backend.BackendServer
import com.norrorio.yaolian.international.app.App
import com.norrorio.yaolian.international.app.util.CacheUtil
import com.norrorio.yaolian.international.app.util.SharePreferencesUtils
import com.norrorio.yaolian.international.ui.activity.LoginActivity
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.Locale

/**
 * Base of the app's tests: Robolectric hosts the app, and the backend stand-in answers its requests
 * on loopback (the yaolian.server setting points the app at it).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    protected lateinit var server: BackendServer

    @Before
    fun startBackend() {
        server = BackendServer.startShared()
        server.reset()
        // A new process starts with no preferences; the app keeps its preferences object in a static.
        SharePreferencesUtils::class.java.getDeclaredField("mSharedPreferencesUtil")
            .apply { isAccessible = true }.set(null, null)
    }

    /** Lets this test's requests still on their way land here, not in the next test (up to 3 s). */
    @After
    fun letRequestsLand() {
        val end = System.currentTimeMillis() + 3000
        var quiet = 0
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            quiet = if (server.idle()) quiet + 1 else 0
            Thread.sleep(20)
        }
    }

    /** Runs the main looper until [done] holds, while the app's requests run on their own threads. */
    protected fun waitUntil(timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            assertTrue("timed out waiting", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /** Lets the main looper and the app's requests settle for a while. */
    protected fun settle(ms: Long = 600) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** Runs [body] on a device whose locale writes decimals with a comma. */
    protected fun withDecimalComma(body: () -> Unit) {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            body()
        } finally {
            Locale.setDefault(locale)
        }
    }

    protected fun <T : Activity> launch(clazz: Class<T>, intent: Intent? = null): T {
        val controller: ActivityController<T> =
            if (intent == null) Robolectric.buildActivity(clazz) else Robolectric.buildActivity(clazz, intent)
        return controller.setup().get()
    }

    /** Waits until the app has started [clazz] (from [from] or app-wide, older starts passed over) and opens it with the app's intent. */
    protected fun <T : Activity> follow(from: Activity, clazz: Class<T>): T {
        var next: Intent? = null
        waitUntil {
            next = shadowOf(from).nextStartedActivity ?: shadowOf(App.instance).nextStartedActivity
            while (next != null && next!!.component?.className != clazz.name) {
                next = shadowOf(App.instance).nextStartedActivity
            }
            next != null
        }
        return launch(clazz, next)
    }

    /** Signs in on the sign-in screen with a phone number and the code the backend sent to it. */
    protected fun signIn(phone: String = "13800138000"): LoginActivity {
        val login = launch(LoginActivity::class.java)
        login.mDatabind.etPhone.setText(phone)
        login.mDatabind.tvSendCode.performClick()
        waitUntil { server.lastCode(phone) != null }
        login.mDatabind.etCode.setText(server.lastCode(phone))
        login.mDatabind.tvLogin.performClick()
        waitUntil { CacheUtil.isLogin() }
        return login
    }
}
