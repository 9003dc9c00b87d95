// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, v8 API), written for this project: only the members the app uses.
// Full screen: a new player of the same class (constructor (Context, Boolean) with true) is laid over the
// activity's content with GSYVideoManager.FULLSCREEN_ID, taking over source, state and position; leaving it
// (its back button, GSYVideoManager.backFromWindowFull) copies them back and removes it.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {

    protected boolean mActionBar;
    protected boolean mStatusBar;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ViewGroup getViewGroup() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        return activity == null ? null : (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
    }

    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        mActionBar = actionBar;
        mStatusBar = statusBar;
        ViewGroup vp = getViewGroup();
        if (vp == null) {
            return null;
        }
        View old = vp.findViewById(GSYVideoManager.FULLSCREEN_ID);
        if (old != null) {
            vp.removeView(old);
        }
        GSYBaseVideoPlayer gsyVideoPlayer;
        try {
            gsyVideoPlayer = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, true);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
            return null;
        }
        CommonUtil.hideSupportActionBar(context, actionBar, statusBar);
        gsyVideoPlayer.setId(GSYVideoManager.FULLSCREEN_ID);
        cloneParams(this, gsyVideoPlayer);
        if (gsyVideoPlayer.getBackButton() != null) {
            gsyVideoPlayer.getBackButton().setOnClickListener(v -> clearFullscreenLayout());
        }
        vp.addView(gsyVideoPlayer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        getGSYVideoManager().setLastListener(this);
        getGSYVideoManager().setListener(gsyVideoPlayer);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, gsyVideoPlayer);
        }
        return gsyVideoPlayer;
    }

    /** Back from full screen (GSYVideoManager.backFromWindowFull). */
    public void onBackFullscreen() {
        clearFullscreenLayout();
    }

    protected void clearFullscreenLayout() {
        // Swaps back at once, with no turn of the screen and no wait; the library first turns back
        // to portrait through its OrientationUtils and posts the swap after the delay that call
        // returns.
        ViewGroup vp = getViewGroup();
        View oldF = vp == null ? null : vp.findViewById(GSYVideoManager.FULLSCREEN_ID);
        if (oldF instanceof GSYVideoPlayer) {
            resolveNormalVideoShow(oldF, vp, (GSYVideoPlayer) oldF);
        }
    }

    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && vp != null) {
            vp.removeView(oldF);
        }
        if (gsyVideoPlayer != null) {
            cloneParams(gsyVideoPlayer, this);
        }
        if (getGSYVideoManager().lastListener() != null) {
            getGSYVideoManager().setListener(getGSYVideoManager().lastListener());
        }
        getGSYVideoManager().setLastListener(null);
        CommonUtil.showSupportActionBar(getContext(), mActionBar, mStatusBar);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }

    /** The full-screen player while one is shown, else this one. */
    public GSYVideoPlayer getCurrentPlayer() {
        // There is no small-window player in this stub; the library also returns that one when it
        // is shown and no full-screen player is.
        ViewGroup vp = getViewGroup();
        View full = vp == null ? null : vp.findViewById(GSYVideoManager.FULLSCREEN_ID);
        if (full instanceof GSYVideoPlayer) {
            return (GSYVideoPlayer) full;
        }
        return (GSYVideoPlayer) this;
    }

    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mOriginUrl = from.mOriginUrl;
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mCachePath = from.mCachePath;
        to.mMapHeadData.clear();
        to.mMapHeadData.putAll(from.mMapHeadData);
        to.mLooping = from.mLooping;
        to.mHadPlay = from.mHadPlay;
        to.mPlayPosition = from.mPlayPosition;
        to.mSeekOnStart = from.mSeekOnStart;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mIsTouchWiget = from.mIsTouchWiget;
        to.mNeedLockFull = from.mNeedLockFull;
        to.isShowDragProgressTextOnSeekBar = from.isShowDragProgressTextOnSeekBar;
        if (to.mTitleTextView != null) {
            to.mTitleTextView.setText(from.mTitle);
        }
        to.mPositionBase = from.mPositionBase;
        to.mPlayingSince = from.mPlayingSince;
        to.mCurrentState = from.mCurrentState;
        to.setStateAndUi(from.mCurrentState);
    }
}
