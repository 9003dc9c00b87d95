package com.priveria.weipa.topic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.priveria.weipa.R;
import com.priveria.weipa.testutil.AppTest;
import com.priveria.weipa.ui.topic.ManagerFollowTopicAct;
import com.priveria.weipa.ui.topic.TopicFollowFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


/** D3: three tabs of followed topics; unfollowing removes the row; leaving reports RESULT_OK. */
public class ManagerFollowTopicTest extends AppTest {

    @Test
    public void unfollowRemovesTheRowAndLeavingReportsOk() {
        ManagerFollowTopicAct act = Screens.launch(ManagerFollowTopicAct.class,
                new Intent(RuntimeEnvironment.getApplication(), ManagerFollowTopicAct.class));
        waitUntil(() -> {
            TopicFollowFragment f = Screens.find(act, TopicFollowFragment.class);
            return f != null && f.getAdapter().getItemCount() == 2;
        });
        assertEquals(3, ((android.view.ViewGroup) act.findViewById(R.id.tabLayout)).getChildCount());
        TopicFollowFragment page = Screens.find(act, TopicFollowFragment.class);
        String firstId = page.getAdapter().getItem(0)._id;

        RecyclerView list = page.getRecyclerView();
        Screens.layout(list, 1080, 1920);
        View cancel = list.getChildAt(0).findViewById(R.id.ll_cancel_follow);
        cancel.performClick();
        waitUntil(() -> page.getAdapter().getItemCount() == 1);

        assertEquals(false, server().followedTopicIds().contains(firstId));
        act.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
    }
}
