// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager: only the window
// fullscreen exit the app calls from onBackPressed.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {

    private GSYVideoManager() {
    }

    /**
     * Puts the player that is in window fullscreen in the given activity back into its layout.
     *
     * @return true when a player was in fullscreen there, false when nothing was done
     */
    public static boolean backFromWindowFull(Context context) {
        return GSYBaseVideoPlayer.backFromWindowFull(context);
    }
}
