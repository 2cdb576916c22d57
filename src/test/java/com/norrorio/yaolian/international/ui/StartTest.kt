package com.norrorio.yaolian.international.ui

import com.norrorio.yaolian.international.AppTestBase
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.App
import com.norrorio.yaolian.international.app.util.CacheUtil
import com.norrorio.yaolian.international.ui.activity.LoginActivity
import com.norrorio.yaolian.international.ui.activity.MainActivity
import com.norrorio.yaolian.international.ui.activity.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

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
        assertEquals(server.userIdOfToken(CacheUtil.getUser()!!.token), CacheUtil.getUser()!!.userId)
        val main = follow(login, MainActivity::class.java)
        waitUntil { App.equipmentTypesList.isNotEmpty() }
        main.mDatabind.navigationView.selectedItemId = R.id.menu_account
        assertEquals(2, main.mDatabind.viewPager2.currentItem)
    }

    @Test
    fun aWrongNumberOrCodeIsRefused() {
        val login = launch(LoginActivity::class.java)
        login.mDatabind.etPhone.setText("1390013")
        login.mDatabind.tvSendCode.performClick()
        settle()
        assertEquals(null, server.lastCode("1390013"))
        login.mDatabind.etPhone.setText("13900139000")
        login.mDatabind.tvSendCode.performClick()
        waitUntil { server.lastCode("13900139000") != null }
        login.mDatabind.tvLogin.performClick()
        login.mDatabind.etCode.setText(if (server.lastCode("13900139000") == "000000") "111111" else "000000")
        login.mDatabind.tvLogin.performClick()
        settle()
        assertFalse(CacheUtil.isLogin())
    }

    @Test
    fun anExpiredSessionGoesBackToSignIn() {
        signIn()
        server.reset()
        val main = launch(MainActivity::class.java)
        waitUntil { !CacheUtil.isLogin() }
        follow(main, LoginActivity::class.java)
    }
}
