/*
 * Opens the QR scanner when invoked and turns the scanned text into one of two logins. Text that
 * starts with "yl_" is treated as a scan code: its last "_"-separated part goes out with the
 * stored token through RequestNet's scanCode call, and ScanLoginObserver receives the result. Any
 * other text must split on "#" into exactly two parts. The second part is a session id, posted as
 * a form together with the token and phone through a new OkHttpClient, and SessionLoginCallback
 * receives the reply. Exceptions thrown inside the scan callback are logged and shown as a toast.
 */
package com.norrorio.yaolian.international.ui.fragment

import android.graphics.Color
import cn.bertsir.zbar.QrConfig
import cn.bertsir.zbar.QrManager
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.App
import com.norrorio.yaolian.international.app.network.RequestNet
import com.norrorio.yaolian.international.app.network.RxHelper
import com.norrorio.yaolian.international.app.util.LogUtils
import com.norrorio.yaolian.international.app.util.SharePreferencesUtils
import com.norrorio.yaolian.international.app.util.ToastUtil
import com.hjq.toast.Toaster
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * Implements () -> Unit, so an instance can be used directly as a click action.
 */
class ScanClickFunction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        // The scanner is set for single, non-looping scans limited to the framed area, with the
        // light, album, zoom and title controls hidden.
        val config: QrConfig = QrConfig.Builder()
            .setDesText(fragment.getString(R.string.scan_des_test)) //识别二维码的文案提示
            .setShowDes(true) //显示二维码的文案
            .setShowLight(false) //显示手电筒按钮
            .setShowTitle(false) //显示标题
            .setShowAlbum(false) //显示图库按钮
            .setCornerColor(Color.WHITE) //设置定位角颜色
            .setLineColor(Color.WHITE) //设置扫描线颜色
            .setLineSpeed(2000) //设置扫描线速度
            .setScanType(1) //设置扫码类型
            .setScanViewType(1) //设置扫描框类型
            .setCustombarcodeformat(25) //自定义条码格式
            .setPlaySound(true) //是否扫描成功后bi~的声音
            .setNeedCrop(true) //设置从相册选择二维码之后是否裁剪
            .setIsOnlyCenter(true) //是否只识别框中内容
            .setTitleText(fragment.getString(R.string.scan_des_test)) //设置Tilte文案
            .setTitleBackgroudColor(Color.BLUE) //设置标题背景颜色
            .setTitleTextColor(Color.BLACK) //设置Title文字颜色
            .setShowZoom(false) //是否开启变焦
            .setAutoZoom(false) //识别二维码时自动缩放
            .setFingerZoom(false) //双指缩放
            .setScreenOrientation(1) //设置屏幕方向
            .setDoubleEngine(false) //双引擎识别（同时使用每种识别方式进行识别）
            .setLooperScan(false) //循环扫描（连续扫描 不用处理结果）
            .setLooperWaitTime(5 * 1000) //循环扫描的时间间隔
            .setScanLineStyle(1) //扫描线样式
            .setAutoLight(false) //自动灯光
            .setShowVibrator(true) //识别成功是否震动
            .create()
        // The shared QrManager instance is initialised again with this config on every invocation.
        val manager = QrManager.getInstance().init(config)
        manager.startScan(fragment.activity) { result ->
            try {
                if (result.content.toString().startsWith("yl_")) {
                    // last() takes the text after the final underscore, so "yl_a_b" gives "b" and
                    // a bare "yl_" gives an empty code.
                    val code = result.content.toString().split("_").last()
                    if (code.isEmpty()) {
                        ToastUtil.showToast(" Scan QrCode Fail")
                        // This return leaves only the scan callback lambda.
                        return@startScan
                    }
                    // The version is sent as the fixed string "2", and a missing token becomes an
                    // empty jwt.
                    val map = mapOf(
                        "platform" to "android",
                        "version" to "2",
                        "jwt" to (SharePreferencesUtils.getInstance()!!
                            .getSP("token") ?: ""),
                        "scan" to code,
                    )
                    // The call is composed with RxHelper.observableIO2Main for the fragment's
                    // activity before ScanLoginObserver subscribes.
                    RequestNet.getApiUrl()
                        .scanCode(map)!!
                        .compose(RxHelper.observableIO2Main(fragment.activity))
                        .subscribe(ScanLoginObserver(fragment, fragment.context))
                } else {
                    val resultStr = result.content.toString().split("#")
                    // Exactly one "#" is required: "abc#123" passes with session id "123", while
                    // "abc" or "a#b#c" is rejected with a toast.
                    if (resultStr.size != 2) {
                        ToastUtil.showToast(" Scan QrCode Fail")
                        return@startScan
                    }
                    // A new client is built for each scan.
                    val client = OkHttpClient()
                    val formBody: RequestBody = FormBody.Builder()
                        .add("token", SharePreferencesUtils.getInstance()!!.getSP("token")!!)
                        .add("session_id", resultStr[1])
                        .add("phone", App.getInstance().getPhone()!!).add(
                            "platform",
                            "android"
                        )
                        .build()
                    val request = Request.Builder()
                        // -Dyaolian.server points this call at the local stand-in server.
                        .url((System.getProperty("yaolian.server")?.trimEnd('/')
                            ?: "https://203.0.113.10:8012") + "/api/user/session_login/")
                        .post(formBody)
                        .build()
                    // The loading indicator is shown before the call is queued; enqueue runs the
                    // call asynchronously, so its result arrives only in SessionLoginCallback.
                    fragment.showLoading("Loading...")
                    client.newCall(request).enqueue(SessionLoginCallback(fragment))
                }
            } catch (e: Exception) {
                LogUtils.e(e.toString())
                Toaster.show(e.toString())
            }
        }
    }
}
