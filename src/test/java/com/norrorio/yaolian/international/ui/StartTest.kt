/*
 * Exercises app start and sign-in end to end: a fresh welcome screen leads to LoginActivity, and a
 * phone sign-in stores a user and opens MainActivity. A bad number or code leaves the user signed
 * out, and a server reset sends MainActivity back to sign-in. One test points the yaolian.server
 * property at a local HttpServer that fails every request, then restores it. Launching, waiting
 * and following started activities come from AppTestBase.
 */
package com.norrorio.yaolian.international.ui

import com.norrorio.yaolian.international.AppTestBase
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.App
import com.norrorio.yaolian.international.app.util.CacheUtil
import com.norrorio.yaolian.international.app.util.SharePreferencesUtils
import com.norrorio.yaolian.international.ui.activity.LoginActivity
import com.norrorio.yaolian.international.ui.activity.MainActivity
import com.norrorio.yaolian.international.ui.activity.WelcomeActivity
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

class StartTest : AppTestBase() {

    @Test
    fun welcomeSendsAStrangerToSignIn() {
        val welcome = launch(WelcomeActivity::class.java)
        settle(500)
        assertFalse(CacheUtil.isLogin())
        follow(welcome, LoginActivity::class.java)
    }

    @Test
    fun signInByPhoneOpensMainAndLoadsEquipmentTypes() {
        val login = signIn()
        // The token the app cached must resolve on the test server to the same user id the app
        // stored.
        assertEquals(server.userIdOfToken(CacheUtil.getUser()!!.token), CacheUtil.getUser()!!.userId)
        assertEquals("user", SharePreferencesUtils.getInstance().getSP("SHARE_PREFERENCE_CURRENT_ROLE"))
        val main = follow(login, MainActivity::class.java)
        // The equipment-type list is filled after MainActivity opens; waiting here keeps the tab
        // check from racing that load.
        waitUntil { App.equipmentTypesList.isNotEmpty() }
        main.mDatabind.navigationView.selectedItemId = R.id.menu_account
        assertEquals(2, main.mDatabind.viewPager2.currentItem)
    }

    @Test
    fun equipmentTypesThatFailToLoadAreAskedForAgainSecondsLater() {
        val login = signIn()
        // a server that answers every request with an error, counting the equipment-type ones
        val asked = AtomicInteger()
        // Port 0 lets the OS choose a free port, read back through failing.address; replies are
        // HTTP 200 with an error statusCode in the body, so the app must detect failure from the
        // payload.
        val failing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                if (ex.requestURI.path.endsWith("equipmentTypes")) asked.incrementAndGet()
                val body = """{"statusCode":500,"statusMsg":"busy"}""".toByteArray()
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            start()
        }
        // Saved so finally can restore it; the last waitUntil depends on the real server being
        // back.
        val real = System.getProperty("yaolian.server")
        System.setProperty("yaolian.server", "http://127.0.0.1:${failing.address.port}/")
        try {
            // Emptying the shared list makes MainActivity request the types again instead of
            // reusing earlier contents.
            App.equipmentTypesList.clear()
            follow(login, MainActivity::class.java)
            waitUntil { asked.get() > 0 }
            // One more second with no second request shows the retry is delayed rather than
            // immediate.
            settle(1000)
            assertEquals(1, asked.get())
        } finally {
            System.setProperty("yaolian.server", real)
            failing.stop(0)
        }
        waitUntil { App.equipmentTypesList.isNotEmpty() }
    }

    @Test
    fun aWrongNumberOrCodeIsRefused() {
        val login = launch(LoginActivity::class.java)
        // A seven-digit number must not get a code, so the server records none for it.
        login.mDatabind.etPhone.setText("1390013")
        login.mDatabind.tvSendCode.performClick()
        settle()
        assertEquals(null, server.lastCode("1390013"))
        login.mDatabind.etPhone.setText("13900139000")
        login.mDatabind.tvSendCode.performClick()
        waitUntil { server.lastCode("13900139000") != null }
        login.mDatabind.tvLogin.performClick()
        // Enters whichever of two codes differs from the one sent, so the code is always wrong.
        login.mDatabind.etCode.setText(if (server.lastCode("13900139000") == "000000") "111111" else "000000")
        login.mDatabind.tvLogin.performClick()
        settle()
        assertFalse(CacheUtil.isLogin())
    }

    @Test
    fun anExpiredSessionGoesBackToSignIn() {
        signIn()
        // After the server forgets the session, launching MainActivity must clear the cached
        // login.
        server.reset()
        val main = launch(MainActivity::class.java)
        waitUntil { !CacheUtil.isLogin() }
        follow(main, LoginActivity::class.java)
    }
}
