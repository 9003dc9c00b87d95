/*
 * Extends the GSY standard player with a single small layout whose seek area thickens the progress
 * bar while pressed and resumes a paused video on release. init always hides the title and back
 * button, and during playback changeUiToPlayingShow hides the start button and bottom container
 * after the base has set them. A cover comes from a URL or a Bitmap; only the URL form is stored
 * and reloaded in the player made by startWindowFullscreen, and nothing is copied back in
 * resolveNormalVideoShow.
 */
package com.priveria.weipa.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.priveria.framework.image.ImageRequestBuilder;
import com.priveria.weipa.R;
import com.priveria.weipa.utils.LogUtils2;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * Player without action buttons. Only the cover URL and placeholder carry over to the player made
 * by startWindowFullscreen.
 */
public class SmallVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * Target of both loadBitmapCover and loadCoverUrl.
     */
    ImageView thumbImage;

    /**
     * Set only by loadCoverUrl; stays null after loadBitmapCover, and startWindowFullscreen passes
     * it on even then.
     */
    String coverUrl;

    /**
     * Placeholder id from loadCoverUrl, 0 until it runs.
     */
    int placeholderRes;

    public SmallVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SmallVideoPlayer(Context context) {
        super(context);
    }

    public SmallVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        thumbImage = findViewById(R.id.thumbImage);

        // No mIfCurrentIsFullscreen check here, unlike LandLayoutVideo, so the title bar is hidden
        // in every state.
        hideTitleBar();
        bindTouchListener();

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Down on the container or progress bar grows the bar to 6 dp; up shrinks it to 1 dp,
        // clears mTouchingProgressBar and resumes a paused video. Other actions only reach
        // super.onTouch.
        if (R.id.fl_container == v.getId() || v.getId() == R.id.progress) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setSeekBarHeight(6);
                    break;
                case MotionEvent.ACTION_UP:
                    setSeekBarHeight(1);
                    mTouchingProgressBar = false;
                    if (CURRENT_STATE_PAUSE == getCurrentState()) {
                        resumePlaying();
                    }
                    break;
            }
        }
        return super.onTouch(v, event);
    }


    /**
     * bottomHeight is in dp and converted to pixels; onTouch uses 6 while pressed and 1 at rest.
     */
    private void setSeekBarHeight(int bottomHeight) {
        ViewGroup.LayoutParams lp = mProgressBar.getLayoutParams();
        lp.height = SizeUtils.dp2px(bottomHeight);
        mProgressBar.setLayoutParams(lp);
    }

    @Override
    protected void changeUiToPlayingShow() {
        // super.changeUiToPlayingShow runs first so hiding mStartButton and mBottomContainer
        // overrides whatever it set.
        super.changeUiToPlayingShow();
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    public void hideTitleBar(){
        getTitleTextView().setVisibility(GONE);
        getBackButton().setVisibility(GONE);
    }

    public void showTitleBar(){
        getTitleTextView().setVisibility(VISIBLE);
        getBackButton().setVisibility(VISIBLE);
    }

    private void bindTouchListener() {
        findViewById(R.id.fl_container).setOnTouchListener(this);
    }

    @Override
    protected void onClickUiToggle() {
        // In fullscreen a tap toggles the controls as in the base; in the small view it calls
        // touchDoubleUp instead.
        if(mIfCurrentIsFullscreen){
            super.onClickUiToggle();
        }else{
            touchDoubleUp();
        }
    }

    /**
     * The bitmap is not stored, so startWindowFullscreen cannot pass it on. Only a cover set
     * through loadCoverUrl carries over.
     */
    public void loadBitmapCover(Bitmap bitmap) {
        ImageRequestBuilder.with(getContext().getApplicationContext())
                .load(bitmap)
                .into(thumbImage);

    }

    public void loadCoverUrl(String url, int placeholderRes) {
        coverUrl = url;
        // Stored so startWindowFullscreen can load the same cover into the new player.
        this.placeholderRes = placeholderRes;
        ImageRequestBuilder.with(getContext().getApplicationContext())
                .load(url)
                .placeholder(placeholderRes)
                .into(thumbImage);

    }

    @Override
    public int getLayoutId() {
        // The same layout serves the normal and the fullscreen player.
        return R.layout.sample_video_small;
    }


    /**
     * 切换图片
     */
    @Override
    protected void updateStartImage() {
        // Does nothing unless mStartButton is an ImageView. Any state other than playing or error
        // shows the play icon.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = ((ImageView) mStartButton);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.icon_video_pause);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_error_selector);
            } else {
                imageView.setImageResource(R.drawable.icon_video_play);
            }
        }
    }

    /**
     * Starts the manager, sets the playing state, then changeUiToPlayingShow hides mStartButton
     * and mBottomContainer again.
     */
    public void resumePlaying() {
        LogUtils2.log("SampleCoverVideo", "mCurrentState = " + mCurrentState);
        getGSYVideoManager().start();
        setStateAndUi(CURRENT_STATE_PLAYING);
        changeUiToPlayingShow();
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        // The cast assumes the base builds a SmallVideoPlayer. Only the URL cover is reloaded, so
        // a bitmap cover is missing in fullscreen.
        SmallVideoPlayer sampleCoverVideo = (SmallVideoPlayer) gsyBaseVideoPlayer;
        sampleCoverVideo.loadCoverUrl(coverUrl, placeholderRes);
        return gsyBaseVideoPlayer;
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // Nothing is read back from the other player; only the dialogs it may still show are
        // closed.
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        SmallVideoPlayer sampleCoverVideo = (SmallVideoPlayer) gsyVideoPlayer;
        sampleCoverVideo.dismissProgressDialog();
        sampleCoverVideo.dismissVolumeDialog();
        sampleCoverVideo.dismissBrightnessDialog();

    }
}
