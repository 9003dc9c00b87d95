/*
 * Extends the GSY standard player with a layout that differs between normal and fullscreen, five
 * action views whose clicks go to a ControlListener, and a seek area that thickens the progress
 * bar and shows a time overlay while pressed. init finds the extra views after the base setup and
 * binds their listeners, so all setters need init to have run. Text, checked flags, cover and
 * listener live in fields; startWindowFullscreen pushes them into the new player through its
 * setters, and resolveNormalVideoShow reads them back on return. Releasing a press on the seek
 * area resumes a paused video.
 */
package com.priveria.weipa.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.priveria.framework.image.ImageRequestBuilder;
import com.priveria.weipa.R;
import com.priveria.weipa.utils.LogUtils2;
import com.priveria.weipa.widget.ResizableImageView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import moe.codeest.enviews.ENDownloadView;

/**
 * Player with zan, cai, collect, share and clear-screen buttons that report clicks to an optional
 * ControlListener. Their text and checked state are copied to the player made by
 * startWindowFullscreen and copied back in resolveNormalVideoShow.
 */
public class LandLayoutVideo extends StandardGSYVideoPlayer {

    /**
     * Target of loadCover; the same view id has to exist in both layouts returned by getLayoutId.
     */
    ResizableImageView thumbImage;
    private TextView loveView;
    private TextView noLoveView;
    private ImageView clearScreenView;
    private TextView collectView;
    private TextView shareView;

    /**
     * Last URL given to loadCover, null until then; startWindowFullscreen passes it on as it
     * stands.
     */
    String coverUrl;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL on the container or progress bar in
     * onTouch.
     */
    private boolean touching;
    /**
     * Placeholder drawable id from loadCover, 0 until loadCover runs, and handed on together with
     * coverUrl.
     */
    int placeholderRes;

    private TextView currentTimeText;
    private TextView totalTimeText;
    /**
     * Overlay with the two time labels, visible only while the seek area is pressed; onTouch
     * checks it for null before use.
     */
    private ConstraintLayout timeLayout;

    /**
     * Receives the five click events and seek-touch changes; while it is null those events are
     * dropped. It moves with the other state between the normal and fullscreen players.
     */
    private ControlListener controlListener;

    public void setControlListener(ControlListener controlListener) {
        this.controlListener = controlListener;
    }

    public LandLayoutVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public LandLayoutVideo(Context context) {
        super(context);
    }

    public LandLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void init(Context context) {
        // The extra views are found only after super.init, and every setter below uses these fields,
        // so calling a setter before init runs throws NullPointerException.
        super.init(context);
        // The five action views are used in bindClickListeners with no null checks, so both
        // layouts from getLayoutId must contain them; the time views are checked for null where
        // they are used.
        thumbImage = findViewById(R.id.thumbImage);
        loveView = findViewById(R.id.tv_love);
        noLoveView = findViewById(R.id.tv_nolove);
        clearScreenView = findViewById(R.id.iv_clear_screen);
        collectView = findViewById(R.id.tv_collect);
        shareView = findViewById(com.jinye.jy617.R.id.tv_share);

        currentTimeText = findViewById(R.id.tv_current);
        totalTimeText = findViewById(R.id.tv_total);
        timeLayout = findViewById(R.id.layout_time);

        // Same flag that getLayoutId reads: the title and back button show only in the fullscreen
        // player.
        if (!mIfCurrentIsFullscreen) {
            hideTitleBar();
        }else{
            showTitleBar();
        }

        // Runs last because it calls setOnClickListener on every view found above.
        bindClickListeners();

    }

    private String zanText;
    public void setZanText(String text) {
        // The text is kept in a field as well as shown, so startWindowFullscreen and
        // resolveNormalVideoShow can copy it to the other player.
        zanText = text;
        loveView.setText(text);
    }
    /**
     * caiText and collectText are kept for the same copying as zanText.
     */
    String caiText;
    public void setCaiText(String text) {
        caiText = text;
        noLoveView.setText(text);
    }

    String collectText;
    public void setCollectText(String text) {
        collectText = text;
        collectView.setText(text);
    }

    boolean zanChecked;
    public void setZanChecked(boolean clicked) {
        // The field holds the state and the drawable only shows it; startWindowFullscreen and
        // resolveNormalVideoShow copy the field.
        zanChecked = clicked;
        if (clicked){
            loveView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_zan_clicked, 0,0);
        }else{
            loveView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_zan_default, 0,0);
        }
    }

    /**
     * caiChecked and collectChecked follow the same rule as zanChecked: the field is the state,
     * the drawable only shows it.
     */
    boolean caiChecked;
    public void setCaiChecked(boolean clicked) {
        caiChecked = clicked;
        if (clicked){
            noLoveView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_cai_clicked, 0,0);
        }else{
            noLoveView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_cai_default, 0,0);
        }
    }

    boolean collectChecked;
    public void setCollectChecked(boolean clicked) {
        collectChecked = clicked;
        if (clicked){
            collectView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_collected, 0,0);
        }else{
            collectView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_collect_default, 0,0);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {


        // Only the container and progress bar get the extra handling; every event, on any view,
        // still reaches super.onTouch at the end.
        if (R.id.fl_container == v.getId() || v.getId() == R.id.progress) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    // Press: the listener hears true, the time overlay appears and the bar grows
                    // to 6 dp.
                    if(controlListener != null){
                        controlListener.onSeekTouch(true);
                    }

                    if (timeLayout != null){
                        timeLayout.setVisibility(View.VISIBLE);
                    }

                    setSeekBarHeight(6);
                    touching = true;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Release or cancel undo the press: bar back to 1 dp, mTouchingProgressBar
                    // cleared, listener told false, overlay gone.
                    setSeekBarHeight(1);
                    mTouchingProgressBar = false;

                    if(controlListener != null){
                        controlListener.onSeekTouch(false);
                    }

                    if (timeLayout != null){
                        timeLayout.setVisibility(View.GONE);
                    }

                    // A video paused at release restarts through resumePlaying, before
                    // super.onTouch sees the same event.
                    if (CURRENT_STATE_PAUSE == getCurrentState()) {
                        resumePlaying();
                    }


                    touching = false;

                    break;
            }
        }
        return super.onTouch(v, event);
    }


    /**
     * INVISIBLE rather than GONE, so the two base time labels keep their space while hidden.
     */
    private void switchControlPanel(boolean isShow){
        mCurrentTimeTextView.setVisibility(isShow? View.VISIBLE: View.INVISIBLE);
        mTotalTimeTextView.setVisibility(isShow? View.VISIBLE: View.INVISIBLE);
    }

    @Override
    protected void showDragProgressTextOnSeekBar(boolean isDragging, int progress) {
        // Labels update only while dragging and isShowDragProgressTextOnSeekBar is set.
        if (isDragging && isShowDragProgressTextOnSeekBar) {
            // progress is taken as a percent of the duration. Example: a duration of 120000 and
            // progress 25 give 120000 * 25 / 100 = 30000, which stringForTime formats. The product
            // is int arithmetic, so duration times progress must stay below 2147483647.
            int allTime = getDuration();

            if(currentTimeText != null){
                currentTimeText.setText(CommonUtil.stringForTime(allTime * progress/100));
            }

            if(totalTimeText != null){
                totalTimeText.setText(CommonUtil.stringForTime(allTime));
            }

            if(mCurrentTimeTextView != null){
                mCurrentTimeTextView.setText(CommonUtil.stringForTime(allTime * progress/100));
            }
        }
    }

    /**
     * Only mProgressBar changes, and INVISIBLE keeps its layout space.
     */
    public void setBottomProgressVisible(boolean visible){
        setViewShowState(mProgressBar, visible? View.VISIBLE: View.INVISIBLE);
    }

    /**
     * bottomHeight is in dp and becomes pixels before being set; onTouch uses 6 while pressed and
     * 1 at rest.
     */
    private void setSeekBarHeight(int bottomHeight) {
        ViewGroup.LayoutParams lp = mProgressBar.getLayoutParams();
        lp.height = SizeUtils.dp2px(bottomHeight);
        mProgressBar.setLayoutParams(lp);
    }

    /**
     * Like setBottomProgressVisible, hiding uses INVISIBLE, not GONE.
     */
    public void setBottomContainerVisible(boolean visible){
        setViewShowState(mBottomContainer, visible? View.VISIBLE: View.INVISIBLE);
    }

    public void hideTitleBar(){
        getTitleTextView().setVisibility(GONE);
        getBackButton().setVisibility(GONE);
    }

    public void showTitleBar(){
        getTitleTextView().setVisibility(VISIBLE);
        getBackButton().setVisibility(VISIBLE);
    }

    private void bindClickListeners() {
        loveView.setOnClickListener(this);
        noLoveView.setOnClickListener(this);
        clearScreenView.setOnClickListener(this);
        collectView.setOnClickListener(this);
        shareView.setOnClickListener(this);

        // This is how touches on the video container reach onTouch and get the seek-bar handling.
        findViewById(R.id.fl_container).setOnTouchListener(this);
    }

    @Override
    protected void onClickUiToggle() {
        // The base toggle runs only in fullscreen; otherwise touchDoubleUp runs instead.
        if(mIfCurrentIsFullscreen){
            super.onClickUiToggle();
        }else{
            touchDoubleUp();
        }
    }

    @Override
    public void onClick(View v) {
        // The base handles its own views first; the chain below forwards only the five action ids,
        // and each branch does nothing without a listener.
        super.onClick(v);
        { int id = v.getId();
            if (id == R.id.tv_love) {
                if(controlListener != null){
                    controlListener.onLoveClick();
                }
                } else
            if (id == R.id.tv_nolove) {
                if(controlListener != null){
                    controlListener.onNoLoveClick();
                }
                } else
            if (id == R.id.iv_clear_screen) {
                if(controlListener != null){
                    controlListener.onClearScreenClick();
                }
                } else
            if (id == R.id.tv_collect) {
                if(controlListener != null){
                    controlListener.onCollectClick();
                }
                } else
            if (id == com.jinye.jy617.R.id.tv_share) {
                if(controlListener != null){
                    controlListener.onShareClick();
                }

                }
        }
    }

    /**
     * Only the icon changes; the resource is not stored, so startWindowFullscreen does not pass it
     * to the new player.
     */
    public void setClear(int icHideScreen) {
        clearScreenView.setImageResource(icHideScreen);
    }

    public void loadCover(String url, int placeholderRes) {
        coverUrl = url;
        // placeholderRes is stored here so startWindowFullscreen can pass it on along with coverUrl.
        this.placeholderRes = placeholderRes;
        ImageRequestBuilder.with(getContext().getApplicationContext())
                .load(url)
                .placeholder(placeholderRes)
                .into(thumbImage);
    }


    @Override
    public int getLayoutId() {
        // The fullscreen player inflates sample_video_land and the normal one sample_video_normal,
        // so any view id used above has to be in both.
        if(mIfCurrentIsFullscreen){
            return R.layout.sample_video_land;
        }else {
            //非全屏模式时采用下面布局
            return R.layout.sample_video_normal;
        }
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

    @Override
    protected void changeUiToNormal() {
        Debuger.printfLog("changeUiToNormal");
        // In normal state only the top container stays visible; the lock icon shows only in
        // fullscreen with mNeedLockFull.
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);

        // The start button icon is refreshed after the visibility changes above.
        updateStartImage();
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).reset();
        }
    }

    @Override
    protected void changeUiToPreparingShow() {
        Debuger.printfLog("changeUiToPreparingShow");
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);

        if (mLoadingProgressBar instanceof ENDownloadView) {
            // start() is called only while the ENDownloadView reports STATE_PRE, so a repeated call
            // in any other state leaves it alone.
            if (((ENDownloadView) mLoadingProgressBar).getCurrentState() == ENDownloadView.STATE_PRE) {
                ((ENDownloadView) mLoadingProgressBar).start();
            }
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        Debuger.printfLog("changeUiToPlayingShow");
        // When mLockCurScreen and mNeedLockFull are both set, only mLockScreen is shown and every
        // other view keeps its current visibility.
        if (mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        // Outside fullscreen the top container, bottom container and start button are GONE during
        // playback; in fullscreen they are VISIBLE.
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen? VISIBLE: GONE);
        setViewShowState(mBottomContainer, mIfCurrentIsFullscreen? VISIBLE: GONE);
        setViewShowState(mStartButton, mIfCurrentIsFullscreen? VISIBLE: GONE);
        // Loading indicator is hidden and, if an ENDownloadView, reset after the preparing phase
        // started it.
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);

        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).reset();
        }
        updateStartImage();
    }

    /**
     * Starts the manager, sets the playing state, then changeUiToPlayingShow redraws the controls
     * for that state.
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
        // The cast assumes super.startWindowFullscreen returns a LandLayoutVideo. The setters are
        // used instead of plain field writes so the new player's views update too.
        LandLayoutVideo sampleCoverVideo = (LandLayoutVideo) gsyBaseVideoPlayer;
        // loadCover also stores coverUrl and placeholderRes in the new player, so a later switch
        // from it can pass them on again.
        sampleCoverVideo.loadCover(coverUrl, placeholderRes);

        sampleCoverVideo.zanText = zanText;
        sampleCoverVideo.setZanText(zanText);
        sampleCoverVideo.setCaiText(caiText);
        sampleCoverVideo.setCollectText(collectText);

        sampleCoverVideo.setZanChecked(zanChecked);
        sampleCoverVideo.setCaiChecked(caiChecked);
        sampleCoverVideo.setCollectChecked(collectChecked);

        // Clicks in fullscreen reach the same listener as in the normal player.
        sampleCoverVideo.setControlListener(controlListener);

        return gsyBaseVideoPlayer;
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // After super.resolveNormalVideoShow, state is copied back from the other player, so
        // changes made there show here.
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        LandLayoutVideo sampleCoverVideo = (LandLayoutVideo) gsyVideoPlayer;
        // Dialogs the other player may still show are closed before its state is read back.
        sampleCoverVideo.dismissProgressDialog();
        sampleCoverVideo.dismissVolumeDialog();
        sampleCoverVideo.dismissBrightnessDialog();

        // Values come straight from the other player's fields; if a text was never set there, null
        // is passed on to setText here.
        setZanText(sampleCoverVideo.zanText);
        setCaiText(sampleCoverVideo.caiText);
        setCollectText(sampleCoverVideo.collectText);

        setZanChecked(sampleCoverVideo.zanChecked);
        setCaiChecked(sampleCoverVideo.caiChecked);
        setCollectChecked(sampleCoverVideo.collectChecked);

        // Taking the listener back keeps any setControlListener call made on the fullscreen player
        // in force.
        setControlListener(sampleCoverVideo.controlListener);

    }
}
