package com.priveria.weipa.vip;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priveria.weipa.R;
import com.priveria.weipa.creationCenter.Ui;
import com.priveria.weipa.testutil.AppTest;
import com.priveria.weipa.ui.vip.DiamondDetailDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** H4: the diamond statement of one kind (consume). */
public class DiamondDetailTest extends AppTest {

    @Test
    public void consumeStatementListsItsRows() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiamondDetailDetailActivity.class)
                .putExtra("moneyDetailType", 0);
        DiamondDetailDetailActivity act = Robolectric.buildActivity(DiamondDetailDetailActivity.class, intent).setup().get();
        RecyclerView list = act.findViewById(R.id.recycler_view);
        waitUntil(() -> Ui.count(list) == 1);
        assertEquals("购买视频", ((TextView) Ui.row(list, 0).findViewById(R.id.tvType)).getText().toString());
        assertEquals("-12", ((TextView) Ui.row(list, 0).findViewById(R.id.tvNum)).getText().toString());
    }
}
