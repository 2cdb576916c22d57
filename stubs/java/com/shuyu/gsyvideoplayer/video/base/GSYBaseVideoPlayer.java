// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer: the
// playing part of the player (url, states, progress, seek, window fullscreen), done with
// Android's VideoView over its MediaPlayer.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * Each player here drives its own VideoView, so several players can play at once. cacheWithPlay is
 * stored in mCache but never used, so the url is always streamed directly. In GSYVideoPlayer, the
 * players share one global video manager that plays a single video at a time and can cache the
 * stream while it plays.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout {

    /**
     * Only these six states exist here. GSYVideoPlayer's buffering state, 3, is never set, so a
     * GSYStateUiListener never hears it from this stub.
     */
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final long PROGRESS_INTERVAL = 1000L;

    /** The player now in window fullscreen, at most one in the process. */
    private static GSYBaseVideoPlayer sFullPlayer;

    protected final VideoView mVideoView;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl = "";
    protected String mTitle = "";
    protected boolean mCache;
    /**
     * This flag and the next two, and mRotateWithSystem, are only stored and read back. In this
     * stub, none of them changes how fullscreen opens or how the screen turns.
     */
    private boolean mRotateViewAuto = true;
    private boolean mAutoFullWithSize;
    private boolean mShowFullAnimation = true;
    private boolean mRotateWithSystem = true;
    protected boolean mIfCurrentIsFullscreen;
    private GSYVideoProgressListener mProgressListener;
    private GSYStateUiListener mStateUiListener;
    private View.OnClickListener mBackFromFullScreenListener;

    private ViewGroup mNormalParent;
    private int mNormalIndex;
    private ViewGroup.LayoutParams mNormalLayoutParams;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                long position = mVideoView.getCurrentPosition();
                long duration = mVideoView.getDuration();
                long progress = duration > 0 ? position * 100 / duration : 0;
                long secProgress = mVideoView.getBufferPercentage();
                if (mProgressListener != null) {
                    mProgressListener.onProgress(progress, secProgress, position, duration);
                }
            }
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                mHandler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mCurrentState == CURRENT_STATE_PREPAREING) {
                    setStateAndUi(CURRENT_STATE_PLAYING);
                }
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                setStateAndUi(CURRENT_STATE_ERROR);
                return true;
            }
        });
    }

    /**
     * Sets what to play next; playing starts with startPlayLogic. A player that was playing
     * another url stops.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (mCurrentState != CURRENT_STATE_NORMAL) {
            mVideoView.stopPlayback();
        }
        mUrl = url == null ? "" : url;
        mCache = cacheWithPlay;
        mTitle = title == null ? "" : title;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void startPlayLogic() {
        setStateAndUi(CURRENT_STATE_PREPAREING);
        mVideoView.setVideoURI(Uri.parse(mUrl));
        mVideoView.start();
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING) {
            mVideoView.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mVideoView.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void seekTo(long position) {
        mVideoView.seekTo((int) position);
    }

    public long getCurrentPositionWhenPlaying() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            return mVideoView.getCurrentPosition();
        }
        return 0;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void release() {
        mHandler.removeCallbacks(mProgressTask);
        mVideoView.stopPlayback();
        if (sFullPlayer == this) {
            sFullPlayer = null;
        }
        mCurrentState = CURRENT_STATE_NORMAL;
    }

    /** The player that shows now; this one, since fullscreen moves this same view. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return this;
    }

    /**
     * Every state passes through here: the listener hears it and the progress ticks run while
     * playing. Subclasses add their own UI after calling this.
     */
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        mHandler.removeCallbacks(mProgressTask);
        if (state == CURRENT_STATE_PLAYING) {
            mHandler.post(mProgressTask);
        }
        if (mStateUiListener != null) {
            mStateUiListener.onStateChanged(state);
        }
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mProgressListener = listener;
    }

    public void setGSYStateUiListener(GSYStateUiListener listener) {
        mStateUiListener = listener;
    }

    public void setBackFromFullScreenListener(View.OnClickListener listener) {
        mBackFromFullScreenListener = listener;
    }

    public boolean isRotateViewAuto() {
        return mRotateViewAuto;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public boolean isRotateWithSystem() {
        return mRotateWithSystem;
    }

    public void setRotateWithSystem(boolean rotateWithSystem) {
        mRotateWithSystem = rotateWithSystem;
    }

    /**
     * Moves this player out of its layout over the whole content of the activity.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are ignored here. Instead, this same view is moved into
        // android.R.id.content and returned. GSYVideoPlayer builds a new player of the same class
        // on the window, hides the bars through CommonUtil, and returns that new player.
        Activity activity = scanForActivity(context);
        if (activity == null || mIfCurrentIsFullscreen || !(getParent() instanceof ViewGroup)) {
            return this;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        mNormalParent = (ViewGroup) getParent();
        mNormalIndex = mNormalParent.indexOfChild(this);
        mNormalLayoutParams = getLayoutParams();
        mNormalParent.removeView(this);
        // VideoView keeps the video's own proportions inside the full window, which is what
        // autoFullWithSize asks for.
        content.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setBackgroundColor(0xFF000000);
        mIfCurrentIsFullscreen = true;
        sFullPlayer = this;
        onFullscreenChanged(true);
        return this;
    }

    /** Puts the player back where it stood before startWindowFullscreen. */
    protected void clearFullscreenLayout() {
        if (!mIfCurrentIsFullscreen) {
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        if (mNormalParent != null) {
            mNormalParent.addView(this, mNormalIndex, mNormalLayoutParams);
        }
        setBackgroundColor(0);
        mIfCurrentIsFullscreen = false;
        if (sFullPlayer == this) {
            sFullPlayer = null;
        }
        onFullscreenChanged(false);
    }

    /** The back button of the fullscreen player: the app's listener, or back to the layout. */
    protected void onBackFullscreenClick(View view) {
        if (mBackFromFullScreenListener != null) {
            mBackFromFullScreenListener.onClick(view);
        }
        clearFullscreenLayout();
    }

    /** For subclasses that show fullscreen controls. */
    protected void onFullscreenChanged(boolean fullscreen) {
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /**
     * Landscape puts the player in fullscreen, portrait takes it out, as the screen turns.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig,
            OrientationUtils orientationUtils, boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mIfCurrentIsFullscreen) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else {
            if (mIfCurrentIsFullscreen) {
                clearFullscreenLayout();
            }
            if (orientationUtils != null) {
                orientationUtils.setEnable(true);
            }
        }
    }

    /** See GSYVideoManager.backFromWindowFull. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = scanForActivity(context);
        if (sFullPlayer != null && activity != null
                && scanForActivity(sFullPlayer.getContext()) == activity) {
            sFullPlayer.clearFullscreenLayout();
            return true;
        }
        return false;
    }

    private static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
