// Stand-in for ShareSDK's Platform (cn.sharesdk.framework.Platform), which no registry here serves.
// NOT a rebuilt social sign-in/share service: there is no Facebook / Google / Instagram / TikTok SDK
// here. It lets the app's code run: authorize(), showUser() and share() each report, through the
// PlatformActionListener on the main thread, an error saying the platform is not available; there
// is never a valid sign-in (isAuthValid() is false, getDb() holds no token).
package cn.sharesdk.framework;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Platform {

    /** Action codes passed to the listener. */
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener platformActionListener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public PlatformActionListener getPlatformActionListener() {
        return platformActionListener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.platformActionListener = listener;
    }

    public boolean isAuthValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public void authorize() {
        unavailable(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        unavailable(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        unavailable(ACTION_SHARE);
    }

    private void unavailable(final int action) {
        final PlatformActionListener listener = platformActionListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(Platform.this, action,
                        new UnsupportedOperationException(name + " is not available in this build"));
            }
        });
    }

    @Override
    public String toString() {
        return "Platform(" + name + ")";
    }

    /** What to share; the app sets the url and the activity to share from. */
    public static class ShareParams {
        private String url;
        private Activity activity;

        public ShareParams() {
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Activity getActivity() {
            return activity;
        }

        public void setActivity(Activity activity) {
            this.activity = activity;
        }
    }
}
