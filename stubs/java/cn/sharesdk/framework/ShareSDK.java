// Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK), which no registry here serves.
// Not rebuilt: getPlatform(name) returns one Platform object per name (see Platform: every action
// reports the platform as unavailable); setActivity() only records the activity
// (weakly).
package cn.sharesdk.framework;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class ShareSDK {

    private static final Map<String, Platform> platforms = new HashMap<>();
    private static WeakReference<Activity> activity;

    private ShareSDK() {
    }

    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = new Platform(name) {
            };
            platforms.put(name, platform);
        }
        return platform;
    }

    public static void setActivity(Activity a) {
        activity = new WeakReference<>(a);
    }
}
