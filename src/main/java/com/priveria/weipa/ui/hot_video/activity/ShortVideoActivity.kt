/*
 * Hosts a two-page pager: page 0 is a video feed seeded with the video id and optional uploader
 * uid from the intent, and page 1 is a personal home page. Selecting page 1 reads the current
 * video's uploader from page 0 and sends it to page 1. It only sends the uid when it differs from
 * profileUid, the last one sent. Back from page 1 returns to page 0, and a NoticeEvent with code 7
 * moves to page 1.
 */
package com.priveria.weipa.ui.hot_video.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.LogUtils
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.base.BaseFragment2
import com.priveria.weipa.model.NoticeEvent
import com.priveria.weipa.newnet.bean.VideoItemBean
import com.priveria.weipa.ui.hot_video.HotVideoFragment
import com.priveria.weipa.ui.mine.profile_home.PersonalHomeFragment
import kotlinx.android.synthetic.main.fragment_hot_video_control.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShortVideoActivity : BaseActivity() {

    companion object {
        const val KEY_VIDEO_ID = "videoId"

        const val KEY_UID = "uid"

        const val KEY_PAGE_TYPE = "pageType"

        @JvmStatic
        fun start(context: Context, videoId: String, uid: String? = null) {
            context.startActivity(
                Intent(context, ShortVideoActivity::class.java)
                    .putExtra(KEY_VIDEO_ID, videoId)
                    .putExtra(KEY_UID, uid)
            )
        }
    }

    /**
     * A missing extra becomes an empty string, so the lazy value is never null.
     */
    private val videoId by lazy { intent.getStringExtra(KEY_VIDEO_ID) ?: "" }

    /**
     * When this is empty, the seed video at getItem gets no video_user.
     */
    private val uid by lazy { intent.getStringExtra(KEY_UID) ?: "" }
    /**
     * Last uid passed to fragmentBlockList. It starts empty, so a first visit to page 1 for a
     * video with no user (currentUid "") causes no reload.
     */
    var profileUid = ""

    override fun getLayoutId()= R.layout.fragment_hot_video_control

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initUI()
    }

    private fun initUI() {
        controlViewPager?.adapter = object : FragmentPagerAdapter(supportFragmentManager) {

            // Fixed at two pages, matching the two branches in getItem.
            override fun getCount(): Int = 2

            override fun getItem(position: Int): Fragment {
                return if (position == 0) {
                    LogUtils.d("video=$videoId")
                    // Seed bean carries only the id and, if uid is non-empty, a VideoUser holding
                    // just that uid.
                    HotVideoFragment.newInstance(videoId, VideoItemBean().also { it.id = videoId; if (uid.isNotEmpty()) it.video_user = VideoItemBean.VideoUser().also { u -> u.id = uid } })
                } else {
                    PersonalHomeFragment.newInstance(isFromSlide = true)
                }
            }
        }


        controlViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int ) {

            }

            override fun onPageSelected(position: Int) {
                if (position == 1) {
                    // instantiateItem looks up the fragment already attached for that position and
                    // only calls getItem when none exists, so these are the live page fragments.
                    val hotShortVideoFragment = getFragmentAt(0, controlViewPager)
                    val personalHome = getFragmentAt(1, controlViewPager)
                    if (hotShortVideoFragment is HotVideoFragment) {
                        val currentVideo = hotShortVideoFragment.getCurrentVideo()
                        if (personalHome is PersonalHomeFragment) {
                            var currentUid = ""
                            val userId = currentVideo.video_user?.id
                            if (userId != null) {
                                currentUid = userId
                            } else {
                                // currentUid stays empty here, so the comparison below reloads
                                // only if a real uid was loaded before.
                                personalHome.showShortVideoNoUserView(true)
                            }
                            // Example: profileUid "a" and the video's uploader "b" cause a reload
                            // with "b". Swiping back to page 1 on the same video then skips it.
                            if (currentUid != profileUid) {
                                profileUid = currentUid
                                personalHome.fragmentBlockList(currentUid)
                            }
                        }
                    }
                }
            }
        })
        getFragmentAt(0, controlViewPager)
    }

    private fun getFragmentAt(position: Int, viewPager: ViewPager): BaseFragment2? {
        // Returns null when the pager has no adapter or the page is not a BaseFragment2.
        return viewPager.adapter?.instantiateItem(viewPager, position) as? BaseFragment2
    }

    override fun onBackPressed() {
        // Back on the profile page swipes back to the feed instead of closing.
        if (controlViewPager.currentItem == 1) {
            controlViewPager.currentItem = 0
        } else {
            activity.finish()
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which the pager change below needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoticeEvent(event: NoticeEvent) {
        if (event.code == 7) {
            controlViewPager.currentItem = 1
        }
    }
}
