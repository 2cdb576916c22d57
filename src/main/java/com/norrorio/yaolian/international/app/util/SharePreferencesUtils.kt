/*
 * Keeps one app-private SharedPreferences file, named by mTAG, behind a lazily created singleton
 * that offers typed put, get and remove calls. The constructor stores the preferences and one
 * shared editor in companion fields, so every instance method relies on getInstance having run
 * first. Each write goes through that single editor and is committed at once. Reads return a fixed
 * default when the key is absent.
 */
package com.norrorio.yaolian.international.app.util

import android.content.Context
import android.content.SharedPreferences
import com.norrorio.yaolian.international.app.App

class SharePreferencesUtils private constructor(context: Context) {

    init {
        // These companion fields are only assigned here, so they stay uninitialized until the
        // first getInstance call builds the instance.
        sharedPreferences = context.getSharedPreferences(mTAG, Context.MODE_PRIVATE);
        mEditor = sharedPreferences.edit();
    }

    companion object{
        private lateinit var sharedPreferences: SharedPreferences;
        private lateinit var mEditor: SharedPreferences.Editor;
        /**
         * Built on the first getInstance call and reused after that, so the context passed to any
         * later call is ignored.
         */
        private var mSharedPreferencesUtil: SharePreferencesUtils? = null;


        public fun getInstance(): SharePreferencesUtils{
            // Uses the application object from App.instance as the context.
            return getInstance(App.instance);
        }

        public fun getInstance(context: Context): SharePreferencesUtils{
            if (mSharedPreferencesUtil == null){
                mSharedPreferencesUtil = SharePreferencesUtils(context);
            }
            return mSharedPreferencesUtil!!;
        }
        const val mTAG: String = "yaolianks";
    }


    public fun putSP(key: String?, value: String?){
        mEditor.putString(key, value);
        // commit writes to disk synchronously on the calling thread, and its success flag is not
        // used.
        mEditor.commit();
    }
    public fun putLong(key: String?, value: Long){
        mEditor.putLong(key, value);
        mEditor.commit();
    }
    public fun putInt(key: String?, value: Int){
        mEditor.putInt(key, value);
        mEditor.commit();
    }
    public fun putSPBoolean(key: String?, value: Boolean){
        mEditor.putBoolean(key, value);
        mEditor.commit();
    }

    public fun getSP(key: String?): String?{
        // If the key holds a value of another type, getString throws ClassCastException instead of
        // returning the default.
        return sharedPreferences.getString(key, "");
    }
    public fun getSPLong(key: String?): Long{
        return sharedPreferences.getLong(key, 0);
    }
    public fun getSPInt(key: String?): Int{
        return sharedPreferences.getInt(key, 0);
    }
    public fun getSPBoolean(key: String?): Boolean{
        return sharedPreferences.getBoolean(key, false);
    }

    public fun removeSP(key: String?){
        mEditor.remove(key);
        mEditor.commit();
    }
}
