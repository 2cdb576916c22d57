/*
 * Gathers stateless helpers used across the app into one singleton object that keeps no mutable
 * state. Network checks read the active connection from the context returned by App.getInstance()
 * and map it onto the NETWORK_ constants, and hasNetwork adds a toast on top of getNetWorkState.
 * Session helpers write user fields through SharePreferencesUtils. setBaseData stores them after
 * login, while goLoginActivity blanks the token, starts a fresh login task and then calls
 * cleanBaseData. The remaining helpers convert bitmaps, streams, dates and dp/px units, and
 * control the soft keyboard and window flags.
 */
package com.norrorio.yaolian.international.app.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.PowerManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.app.ActivityCompat

import com.norrorio.yaolian.international.app.App
import com.norrorio.yaolian.international.data.model.UserModel
import com.norrorio.yaolian.international.ui.activity.LoginActivity
import com.norrorio.yaolian.international.ui.activity.MainActivity
import com.hjq.toast.Toaster

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.Reader
import java.io.StringWriter
import java.io.Writer
import java.util.regex.Pattern

object CommonUtils {

    val MD5_KEY = "MD5_KEY_PLACEHOLDER"

    /**
     * Return codes of getNetWorkState; NETWORK_NONE also covers a network that is connected but is
     * neither Wi-Fi nor mobile.
     */
    val NETWORK_NONE = -1
    val NETWORK_MOBILE = 0
    val NETWORK_WIFI = 1
    /**
     * Chunk size for each read: chars in readStreamAsString, bytes in readStreamAsBytesArray.
     */
    private const val BUFFER_SIZE = 4096

    /**
     * Change view to bitmap
     */
    fun createBitmapFromView(view: View): Bitmap {
        // The drawing cache is enabled and built so drawingCache yields the view's current
        // contents; bitmap1 is made from it before the cache is destroyed and the cached bitmap is
        // recycled.
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        val bitmap = view.drawingCache
        val bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height)
        view.destroyDrawingCache()
        view.isDrawingCacheEnabled = false
        bitmap.recycle()
        return bitmap1
    }

    /**
     * Returns false and shows a toast only when getNetWorkState reports NETWORK_NONE, so callers
     * can use it as a guard before a request.
     */
    fun hasNetwork(): Boolean {
        if (CommonUtils.getNetWorkState() == CommonUtils.NETWORK_NONE) {
            Toaster.show("网络连接异常")
            return false
        }
        return true
    }

    /**
     * Get the current network status
     * @return NETWORK_NONE NetWork Exception
     *         NETWORK_WIFI Connected WIFI
     *         NETWORK_MOBILE Connected Mobile Network
     */
    fun getNetWorkState(): Int {
        // Reads the active network through the application context, so no Activity is needed.
        val connectivityManager = App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetInfo = connectivityManager.activeNetworkInfo
        // No network, or one that is not connected, falls through to NETWORK_NONE; a connected
        // network of any other type, such as Ethernet, also returns NETWORK_NONE.
        if (activeNetInfo != null && activeNetInfo.isConnected) {
            return if (activeNetInfo.type == ConnectivityManager.TYPE_WIFI) {
                NETWORK_WIFI
            } else if (activeNetInfo.type == ConnectivityManager.TYPE_MOBILE) {
                NETWORK_MOBILE
            } else {
                NETWORK_NONE
            }
        }
        return NETWORK_NONE
    }

    /**
     * Appends the current millisecond time to type; for example, "img" at time 12345 gives
     * "img12345", and a null type yields just "12345".
     */
    fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    /**
     * Save Bitmap to local
     * @param bitmap The bitmap to save
     * @param activity
     * @return saved file path, or null when permission is missing or saving fails
     */
    fun saveBitmapAndPictureGallery(bitmap: Bitmap, activity: Activity): String? {
        var storage: String? = null
        val permissionWriteExternalStorage = Manifest.permission.WRITE_EXTERNAL_STORAGE
        // Without write permission, both storage permissions are requested with request code 22
        // and null is returned at once; the result arrives in the activity's permission callback,
        // and the caller must call again to save.
        if (ActivityCompat.checkSelfPermission(activity, permissionWriteExternalStorage) != PackageManager.PERMISSION_GRANTED) {
            val permission = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            // Request Permission
            ActivityCompat.requestPermissions(activity, permission, 22)
            return null
        }
        // Files go into the DCIM folder of external storage and are named by the current
        // millisecond time plus ".png".
        val dirPath = Environment.getExternalStorageDirectory().toString() + "/DCIM/"
        val fileName = System.currentTimeMillis().toString()
        try {
            val fileDir = File(dirPath)
            if (!fileDir.exists()) {
                fileDir.mkdirs()
            }
            val file = File(dirPath, "$fileName.png")
            val outStream = FileOutputStream(file)
            // PNG is lossless, so the quality value 100 does not change the output for this
            // format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream)
            outStream.flush()
            outStream.close()
            // Asks the media scanner to index the new file so it appears in the gallery.
            activity.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file)
                )
            )
            // The path is set only after the write and the broadcast finish; an IOException leaves
            // storage null, so the caller gets null for a failed save.
            storage = dirPath + "/" + fileName + ".png"
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return storage
    }

    fun setScreenLockParams(window: Window?) {
        // A null window is ignored.
        if (null != window) {
            val powerManager = window.context.getSystemService(Context.POWER_SERVICE) as PowerManager
            // With the screen already on, only keyguard dismissal, show-when-locked and keep-on
            // are added; with it off, FLAG_TURN_SCREEN_ON is added as well so the window wakes the
            // display.
            if (powerManager.isScreenOn) {
                window.addFlags(
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                )
            } else {
                window.addFlags(
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                )
            }
        }
    }

    /**
     * Go Login Activity
     */
    fun goLoginActivity() {
        // CLEAR_TASK with NEW_TASK drops the existing back stack so Back cannot return to
        // logged-in screens; NEW_TASK is also required when starting from the application context.
        val jump = Intent(App.getInstance().applicationContext, LoginActivity::class.java)
        jump.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        // The token is blanked before the activity starts, and cleanBaseData blanks it again along
        // with other user fields; any exception in that cleanup is printed and ignored, so the
        // navigation still takes place.
        SharePreferencesUtils.getInstance(App.getInstance())!!.putSP("token", "")
        App.getInstance().applicationContext.startActivity(jump)
        try {
            cleanBaseData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Go Main Activity
     */
    fun goMainActivity() {
        // Uses the same flags as goLoginActivity, so MainActivity becomes the root of a new task;
        // no preferences are touched here.
        val jump = Intent(App.getInstance().applicationContext, MainActivity::class.java)
        jump.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        App.getInstance().applicationContext.startActivity(jump)
    }

    /**
     * Get the screen width.
     * @param activity activity
     * @return width
     */
    fun getScreenWidth(activity: Activity): Int {
        // On API 30 and later, the width is the current window bounds minus left and right
        // system-bar insets, whether or not the bars are shown; for example, 1080 minus 0 and 0
        // gives 1080. Older versions read widthPixels from the default display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val windowInsets = windowMetrics.windowInsets
            val insets = windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
            )
            return windowMetrics.bounds.width() - insets.left - insets.right

        }
        val dm = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(dm)
        return dm.widthPixels
    }

    /**
     * Get the screen height.
     *
     * @param activity activity
     * @return int
     */
    fun getScreenHeight(activity: Activity): Int {
        // Height follows the same rule with top and bottom insets; for example, 2400 minus a 100
        // status bar and a 150 navigation bar gives 2150.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val windowInsets = windowMetrics.windowInsets
            val insets = windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
            )
            return windowMetrics.bounds.height() - insets.top - insets.bottom
        }
        val dm = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(dm)
        return dm.heightPixels
    }

    /**
     * Reads the whole stream in the given charset in 4096-char chunks; a null stream gives "". The
     * finally block closes the input, the reader and the writer even when reading throws, so the
     * stream cannot be reused afterwards.
     */
    @Throws(IOException::class)
    fun readStreamAsString(input: InputStream?, charset: String?): String {
        if (input == null) {
            return ""
        }
        var reader: Reader? = null
        val writer: Writer = StringWriter()
        return try {
            val charArray = CharArray(BUFFER_SIZE)
            reader = BufferedReader(InputStreamReader(input, charset))
            var count = 0
            // read returns -1 at end of stream, which ends the loop; each pass writes only the
            // count chars actually read.
            while (reader.read(charArray).also { count = it } > 0) {
                writer.write(charArray, 0, count)
            }
            writer.toString()
        } finally {
            safeClose(input)
            reader?.close()
            writer.close()
        }
    }

    /**
     * Copies every byte of the stream into an array; a null stream gives an empty array. The input
     * stream is left open for the caller to close.
     */
    @Throws(IOException::class)
    fun readStreamAsBytesArray(input: InputStream?): ByteArray {
        if (input == null) {
            return ByteArray(0)
        }
        val outputStream = ByteArrayOutputStream()
        val buffer = ByteArray(BUFFER_SIZE)
        var len = 0
        // The loop runs while read returns 0 or more and stops at -1; a len of 0 writes nothing.
        while (`input`.read(buffer).also { len = it } > -1) {
            outputStream.write(buffer, 0, len)
        }
        outputStream.flush()
        // Closing a ByteArrayOutputStream keeps its buffer, so toByteArray still returns the
        // collected bytes.
        safeClose(outputStream)
        return outputStream.toByteArray()
    }

    /**
     * Closes a non-null stream and swallows IOException, so it can run in a finally block without
     * replacing an earlier exception.
     */
    fun safeClose(inputStream: InputStream?) {
        if (inputStream != null) {
            try {
                inputStream.close()
            } catch (e: IOException) {
            }
        }
    }

    /**
     * Output-stream counterpart of the overload above, with the same null and exception handling.
     */
    fun safeClose(outputStream: OutputStream?) {
        if (outputStream != null) {
            try {
                outputStream.close()
            } catch (e: IOException) {
            }
        }
    }

    /**
     * Bitmap to ByteArray
     */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        // Compresses to PNG in memory; with needRecycle true, the bitmap is recycled afterwards
        // and the caller must not draw or reuse it.
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            bmp.recycle()
        }
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Check whether the app has been installed.
     *
     * @param packageName Target App package name
     */
    private fun isAvailable(context: Context, packageName: String): Boolean {
        val packageManager = context.packageManager
        // Lists installed packages, collects their names and checks for packageName; on newer
        // Android versions the list holds only the packages visible to this app.
        val pinfo = packageManager.getInstalledPackages(0)
        val pName = ArrayList<String>()
        for (i in pinfo.indices) {
            val pn = pinfo[i].packageName
            pName.add(pn)
        }
        return pName.contains(packageName)
    }

    /**
     * Save information on the server to local
     */
    fun setBaseData(userModel: UserModel) {
        // Each user field goes to its own key, and "token" is the same key that goLoginActivity
        // and cleanBaseData blank. Weight and height are stored as strings via toString.
        SharePreferencesUtils.getInstance(App.getInstance())!!.putSP("token", userModel.token)
        SharePreferencesUtils.getInstance(App.getInstance())!!.putSP("SHARE_PREFERENCE_USER_ID", userModel.userId)
        SharePreferencesUtils.getInstance(App.getInstance())!!.putSP("SHARE_PREFERENCE_USER_NAME", userModel.nickname)
        SharePreferencesUtils.getInstance(App.getInstance())!!.putSP("SHARE_PREFERENCE_USER_PHONE_NUMBER", userModel.phoneNumber)
        SharePreferencesUtils.getInstance(App.getInstance())!!.putSP("SHARE_PREFERENCE_AVATAR_PATH", userModel.userAvatar)
        SharePreferencesUtils.getInstance(App.getInstance())!!
            .putSPBoolean("SHARE_PREFERENCE_RECEIVED_PUSH", userModel.isReceivePush)
        SharePreferencesUtils.getInstance(App.getInstance())!!.putSP("SHARE_PREFERENCE_ROLE", userModel.role)
        SharePreferencesUtils.getInstance(App.getInstance())!!.putSP("SHARE_PREFERENCE_BIRTHDAY", userModel.dateOfBirth)
        SharePreferencesUtils.getInstance(App.getInstance())!!
            .putSP("SHARE_PREFERENCE_WEIGHT", userModel.weight.toString())
        SharePreferencesUtils.getInstance(App.getInstance())!!
            .putSP("SHARE_PREFERENCE_HEIGHT", userModel.height.toString())
        // Gender is stored as an int: 1 only when userGender is 1, and any other value, including
        // 0, is stored as 2.
        if (userModel.userGender == 1)
            SharePreferencesUtils.getInstance(App.getInstance())!!.putInt("SHARE_PREFERENCE_USER_GENDER", 1)
        else
            SharePreferencesUtils.getInstance(App.getInstance())!!.putInt("SHARE_PREFERENCE_USER_GENDER", 2)
        SharePreferencesUtils.getInstance(App.getInstance())!!
            .putSP("SHARE_PREFERENCE_EXERCISE_PREFERENCE", userModel.exercisePreference)
        // The role is written under both SHARE_PREFERENCE_ROLE and SHARE_PREFERENCE_CURRENT_ROLE.
        SharePreferencesUtils.getInstance(App.getInstance())!!
            .putSP("SHARE_PREFERENCE_CURRENT_ROLE", userModel.role)
        SharePreferencesUtils.getInstance(App.getInstance())!!
            .putSPBoolean("SHARE_PREFERENCE_IS_AUTH_COACH", userModel.isAuthedCoach)
    }

    /**
     * Clean local information
     */
    private fun cleanBaseData() {
        // Blanks token, user id, name and avatar path, and resets gender to 1. The other keys
        // written by setBaseData, such as phone number, role, birthday, weight, height and the
        // push flag, keep their stored values.
        SharePreferencesUtils.getInstance(App.getInstance())!!.putSP("token", "")
        SharePreferencesUtils.getInstance(App.getInstance())!!.putSP("SHARE_PREFERENCE_USER_ID", "")
        SharePreferencesUtils.getInstance(App.getInstance())!!.putInt("SHARE_PREFERENCE_USER_GENDER", 1)
        SharePreferencesUtils.getInstance(App.getInstance())!!.putSP("SHARE_PREFERENCE_USER_NAME", "")
        SharePreferencesUtils.getInstance(App.getInstance())!!.putSP("SHARE_PREFERENCE_AVATAR_PATH", "")
    }

    /**
     * Tool to hide the keyboard
     */
    fun hideKeyboard(context: Activity) {
        // Uses the decor view's window token, so the keyboard hides whichever view in the activity
        // has focus.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(context.window.decorView.windowToken, 0)
    }

    /**
     * Tool to popup keyboard
     */
    fun popupKeyboard(context: Activity, et: EditText) {
        // Focus is requested first because showSoftInput acts on the focused view; with
        // SHOW_IMPLICIT the request may be ignored if the view is not focused or not yet attached.
        et.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Tool to popup keyboard
     */
    fun popupKeyboard(context: Context, et: EditText) {
        // Same as the Activity overload, but accepts any Context.
        et.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Check the text is Email
     */
    fun isEmail(email: String?): Boolean {
        // Null or empty text returns false before the regex runs. matches() requires the whole
        // string to fit; for example, "a.b@c-d.com" passes, while "a@b" fails because a dot and a
        // word part must follow the domain.
        if (TextUtils.isEmpty(email)) return false
        val p = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*") //复杂匹配
        val m = p.matcher(email)
        return m.matches()
    }

    /**
     * Format as year-month-day, zero-padding a single-digit month and day
     */
    fun getIntYearMonthDay(year: Int, month: Int, day: Int): String {
        // Padding depends on the digit count of the number's string form: 3 becomes "03" and 12
        // stays "12", so 1234, 3, 5 gives "1234-03-05". A negative value such as -3 has two
        // characters and is not padded.
        val lastMonth = if (month.toString().length == 1) "0$month" else month.toString()
        val lastDate: String = if (day.toString().length == 1) {
            year.toString() + "-" + lastMonth + "-" + "0" + day
        } else {
            year.toString() + "-" + lastMonth + "-" + day
        }
        return lastDate
    }

    /**
     * Same as getIntYearMonthDay, with the parts given as strings
     */
    fun getStringYearMonthDay(year: String, month: String, day: String): String {
        // toInt throws NumberFormatException for text such as "3a"; leading zeros parse away, so
        // "03" becomes 3 and is padded back to "03".
        return getIntYearMonthDay(year.toInt(), month.toInt(), day.toInt())
    }

    /**
     * Call Phone
     * @param context
     * @param phoneNum
     */
    fun callPhone(context: Context, phoneNum: String) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        context.startActivity(intent)
    }
    
    /**
     * Scales by screen density and adds 0.5 before truncating, which rounds to the nearest pixel:
     * 10dp at density 2.75 is 27.5 plus 0.5, giving 28. If reading density throws, dp is returned
     * unscaled.
     */
    fun dpToPx(context: Context, dp: Float): Int {
        val appScale: Float
        try {
            appScale = context.resources.displayMetrics.density
        } catch (e: Exception) {
            return dp.toInt()
        }
        return (dp * appScale + 0.5f).toInt()
    }

    /**
     * Reverses dpToPx with the same rounding: 28px at density 2.75 is about 10.18, plus 0.5
     * truncates to 10.
     */
    fun px2dip(context: Context, pxValue: Float): Int {
        val scale: Float = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

}
