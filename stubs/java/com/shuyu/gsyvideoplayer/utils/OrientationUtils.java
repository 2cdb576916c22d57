// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.OrientationUtils: turns the
// activity between portrait and landscape for its player, by click or with the sensor.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

    private final Activity activity;
    /** The player whose screen turns; kept for as long as these utils live. */
    private final GSYBaseVideoPlayer videoPlayer;
    private OrientationEventListener orientationEventListener;
    /** 0 portrait, 1 landscape, 2 reverse landscape. */
    private int isLand = 0;
    private boolean enable = true;
    private boolean rotateWithSystem = true;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        this.activity = activity;
        this.videoPlayer = videoPlayer;
        orientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (rotation == ORIENTATION_UNKNOWN) {
                    return;
                }
                // With rotateWithSystem the sensor is followed only while the system's own
                // auto-rotate setting is on.
                if (rotateWithSystem && Settings.System.getInt(activity.getContentResolver(),
                        Settings.System.ACCELEROMETER_ROTATION, 0) != 1) {
                    return;
                }
                if ((rotation >= 0 && rotation <= 30) || rotation >= 330) {
                    if (isLand > 0) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        isLand = 0;
                    }
                } else if (rotation >= 230 && rotation <= 310) {
                    if (isLand != 1) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        isLand = 1;
                    }
                } else if (rotation > 30 && rotation < 95) {
                    if (isLand != 2) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        isLand = 2;
                    }
                }
            }
        };
        orientationEventListener.enable();
    }

    private void setRequestedOrientation(int orientation) {
        activity.setRequestedOrientation(orientation);
    }

    /** Turns to landscape from portrait and back, as the fullscreen button asks. */
    public void resolveByClick() {
        if (isLand == 0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            isLand = 1;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            isLand = 0;
        }
    }

    /**
     * Back to portrait.
     *
     * @return 500, the delay the caller may wait for the turn, or 0 when already portrait
     */
    public int backToProtVideo() {
        if (isLand > 0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            isLand = 0;
            return 500;
        }
        return 0;
    }

    public void releaseListener() {
        if (orientationEventListener != null) {
            orientationEventListener.disable();
            orientationEventListener = null;
        }
    }

    public int getIsLand() {
        return isLand;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        if (orientationEventListener == null) {
            return;
        }
        if (enable) {
            orientationEventListener.enable();
        } else {
            orientationEventListener.disable();
        }
    }

    public boolean isRotateWithSystem() {
        return rotateWithSystem;
    }

    public void setRotateWithSystem(boolean rotateWithSystem) {
        this.rotateWithSystem = rotateWithSystem;
    }
}
