// Stand-in for MobSDK (com.mob.MobSDK), the Mob platform base of ShareSDK, which no registry here
// serves. Not rebuilt: it only keeps the application Context the app reads with getContext().
// init(Context) records it; before that, the process's current Application is returned.
package com.mob;

import android.content.Context;

public final class MobSDK {

    private static Context context;

    private MobSDK() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        if (context != null) {
            return context;
        }
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
