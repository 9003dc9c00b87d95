/*
 * Lets the user type a topic name, keeping a character counter and the confirm button's enabled
 * state in step with the text. On confirm, the trimmed name is posted to "movie/addTopic". A
 * non-null response is parsed as JSON and a choose_topic RefreshEvent is posted with the new
 * topic, and then the host activity finishes. Failures go to IgnoreErrorCallback, so the screen
 * stays open and shows nothing.
 */
package com.priveria.weipa.ui.creationCenter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.priveria.framework.eventbus.EventBusHelper
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseFragment2
import com.priveria.weipa.model.RefreshEvent
import com.priveria.weipa.model.TopicItem
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.StringUtils
import com.priveria.weipa.utils.clickNoRepeat
import com.noober.background.view.BLEditText

class AddTopicFragment : BaseFragment2() {

    override fun getLayoutId(): Int = R.layout.frg_add_topic

    override fun initView(view: View) {
        bindViews()
    }

    override fun onClick(v: View?) {
    }


    private fun bindViews() {
        // Every view here is looked up again through requireView(), so the watcher and the click
        // handler only work while the fragment's view exists.
        requireView().findViewById<BLEditText>(R.id.et_add_topic).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // The counter uses the untrimmed text, so spaces count toward the /30, but only a name
            // with more than spaces enables confirm; the name sent is trimmed.
            override fun afterTextChanged(p0: Editable?) {
                val text = requireView().findViewById<BLEditText>(R.id.et_add_topic).text.toString()
                // The length is only displayed; nothing in this code stops typing past 30.
                requireView().findViewById<TextView>(R.id.tvTextNum).text = "${text.length}/30"
                requireView().findViewById<TextView>(R.id.tv_confirm).isEnabled = text.isNotBlank()
            }

        })


        requireView().findViewById<TextView>(R.id.tv_confirm).clickNoRepeat {
            submitTopic()
        }
    }

    private fun submitTopic() {
        val name =
            requireView().findViewById<BLEditText>(R.id.et_add_topic).text.toString().trim()
        // The map sends a single "name" field, already trimmed, so "  cats " is sent as "cats".
        val param = hashMapOf<String, String?>("name" to name)
        Api.doPost<String>("movie/addTopic", String::class.java, param, onSuccess = {
            if (it != null) {
                // Both ids are read from the same "movie_topic_id" key of the response, so
                // TopicItem gets that value twice; if the key is absent, both are null.
                EventBusHelper.post(RefreshEvent(RefreshEvent.choose_topic, TopicItem(
                    StringUtils.json2map(it)["movie_topic_id"] as String?,
                    StringUtils.json2map(it)["movie_topic_id"] as String?,
                    name)))
                // The screen closes only on a non-null success body; a null body leaves it open
                // with no event posted.
                hostActivity.finish()
            }
        }, onFailed = IgnoreErrorCallback)
    }

}
