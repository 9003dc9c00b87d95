package com.priveria.weipa.ui.mine.profile_home

import android.os.Bundle
import android.view.View
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseFragment2
import com.priveria.weipa.base.VideoListFragment

/**
 * An author's page: the videos of the author set by fragmentBlockList. Without an author (the
 * no-user view) the page stays empty.
 */
class PersonalHomeFragment : BaseFragment2() {

    private var uid = ""

    override fun getLayoutId(): Int = R.layout.activity_personal_home_page

    override fun initView(view: View) {
        showAuthorVideos()
    }

    override fun onClick(v: View) {
    }

    fun showShortVideoNoUserView(show: Boolean) {
        if (show) {
            uid = ""
            showAuthorVideos()
        }
    }

    /**
     * Shows the videos of the author uid; an empty uid clears the page.
     */
    fun fragmentBlockList(uid: String) {
        this.uid = uid
        showAuthorVideos()
    }

    private fun showAuthorVideos() {
        if (view == null) return
        val current = childFragmentManager.findFragmentById(R.id.fl_personal_home_page)
        val transaction = childFragmentManager.beginTransaction()
        if (uid.isEmpty()) {
            current?.let { transaction.remove(it) }
        } else {
            transaction.replace(
                R.id.fl_personal_home_page,
                VideoListFragment.newInstance(hashMapOf("uid" to uid))
            )
        }
        transaction.commitAllowingStateLoss()
    }

    companion object {
        fun newInstance(isFromSlide: Boolean = false, uid: String = ""): PersonalHomeFragment {
            val fragment = PersonalHomeFragment()
            fragment.uid = uid
            fragment.arguments = Bundle().apply { putBoolean("isFromSlide", isFromSlide) }
            return fragment
        }
    }
}
