/*
 * Carries a uid from start through an intent extra into PersonalHomeFragment.newInstance, and the
 * fragment is added once to the layout's frame.
 */
package com.priveria.weipa.ui.mine.profile_home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.priveria.weipa.databinding.ActivityPersonalHomePageBinding

/**
 * Hosts PersonalHomeFragment for the user id passed to start.
 */
class PersonalHomePageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPersonalHomePageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On re-creation the fragment manager restores the existing fragment, so adding only on a
        // fresh start avoids a second copy.
        if (savedInstanceState == null) {
            // A missing extra becomes an empty uid, which leaves the page without videos.
            val uid = intent.getStringExtra(KEY_UID) ?: ""
            supportFragmentManager.beginTransaction()
                .add(binding.flPersonalHomePage.id, PersonalHomeFragment.newInstance(uid = uid))
                .commit()
        }
    }

    companion object {
        private const val KEY_UID = "uid"

        fun start(activity: Activity, uid: String) {
            activity.startActivity(Intent(activity, PersonalHomePageActivity::class.java).putExtra(KEY_UID, uid))
        }
    }
}
