/*
 * Tests the paging of BaseListFragment through a small subclass that loads published videos ten at
 * a time from the test server. show() attaches the fragment to a bare activity, after which the
 * first page arrives. The tests then trigger load-more and refresh through the fragment's refresh
 * layout and wait for the adapter to reach the expected row count. The request counter shows that
 * a page was asked for even when it added nothing.
 */
package com.priveria.weipa.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.priveria.weipa.R;
import com.priveria.weipa.newnet.Api;
import com.priveria.weipa.newnet.bean.VideoItemBean;
import com.priveria.weipa.testutil.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;
import kotlinx.coroutines.Job;

/** A paged list on BaseListFragment against the stub server: refresh, load-more, end of data. */
public class BaseListFragmentTest extends AppTest {

    /** A list of the published videos, ten per page. */
    public static class VideoPageFragment extends BaseListFragment<VideoItemBean> {
        /**
         * Counts requestData calls, so a test can see that a load happened even when the row count
         * does not change.
         */
        int requests;

        @Override public int getLayoutId() { return R.layout.item_my_video; }

        @Override public void convert(BaseViewHolder helper, VideoItemBean item) {
            helper.setText(com.jinye.jy617.R.id.tvTitle, item.name);
        }

        @Override public Job requestData() {
            requests++;
            HashMap<String, Object> params = new HashMap<>();
            // getPage() supplies the page number. The tests expect it to be 1 after the first load
            // and 2 after one load-more.
            params.put("page", String.valueOf(getPage()));
            params.put("page_size", "10");
            // Both callbacks are Kotlin function types called from Java, so they must return
            // Unit.INSTANCE. Success hands the rows to onDataLoaded; a failure calls onLoadFailed.
            return Api.INSTANCE.doPostToArray("movie/search", VideoItemBean.class, params,
                    list -> { onDataLoaded(list); return Unit.INSTANCE; },
                    e -> { onLoadFailed(); return Unit.INSTANCE; });
        }

        @Override public void onClick(View v) {}
    }

    private VideoPageFragment show() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideoPageFragment fragment = new VideoPageFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void firstPageLoadsThenLoadMoreAppendsUntilTheEnd() {
        VideoPageFragment f = show();
        waitUntil(() -> f.getAdapter().getData().size() == 10);
        assertEquals(1, f.getPage());

        f.refreshLayout.autoLoadMore();
        waitUntil(() -> f.getAdapter().getData().size() == 20);
        assertEquals(2, f.getPage());
        Set<String> ids = new HashSet<>();
        // Collecting the ids into a set shows that page 2 brought ten new rows rather than page 1
        // again.
        for (VideoItemBean v : f.getAdapter().getData()) ids.add(v.id);
        assertEquals("pages do not repeat rows", 20, ids.size());

        f.refreshLayout.autoLoadMore();
        // The third page is awaited by request count and loading state because its size is not
        // fixed. assertNotEquals then requires that it added rows.
        waitUntil(() -> f.requests == 3 && !f.refreshLayout.isLoading());
        int total = f.getAdapter().getData().size();
        assertNotEquals(20, total);

        // Past the last page: the answer is empty, nothing is appended and loading more stops.
        int before = f.requests;
        f.refreshLayout.autoLoadMore();
        waitUntil(() -> f.requests == before + 1 && !f.refreshLayout.isLoading());
        assertEquals(total, f.getAdapter().getData().size());
        assertEquals(before + 1, f.requests);
    }

    @Test
    public void refreshReplacesTheRowsWithPageOne() {
        VideoPageFragment f = show();
        waitUntil(() -> f.getAdapter().getData().size() == 10);
        f.refreshLayout.autoLoadMore();
        waitUntil(() -> f.getAdapter().getData().size() == 20);

        f.refreshLayout.autoRefresh();
        // Refresh counts as done once the list is back to ten rows and refreshing has stopped. At
        // that point the page must be 1 again.
        waitUntil(() -> f.getAdapter().getData().size() == 10 && !f.refreshLayout.isRefreshing());
        assertEquals(1, f.getPage());
    }
}
