/*
 * Opens the balance detail screen with TYPE 2 and waits for its list to show the two revenue rows
 * the server returns. It checks the first row's type text and amount. It then taps the title bar's
 * right text and expects the rules screen to be started.
 */
package com.priveria.weipa.creationCenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priveria.framework.widget.TitleView;
import com.priveria.weipa.R;
import com.priveria.weipa.testutil.AppTest;
import com.priveria.weipa.ui.creationCenter.BalanceDetailAct;
import com.priveria.weipa.ui.creationCenter.RuleAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** G5: the income statement (user/revenueDetailsList) and its rules page. */
public class BalanceDetailTest extends AppTest {

    @Test
    public void incomeStatementListsRevenueAndOpensRules() {
        // TYPE 2 is the extra the dashboard's income link passes, as CreationCenterTest checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BalanceDetailAct.class).putExtra("TYPE", 2);
        BalanceDetailAct act = Robolectric.buildActivity(BalanceDetailAct.class, intent).setup().get();
        RecyclerView list = Ui.recycler(act.findViewById(R.id.frag_content));
        // The list fills asynchronously, so the test waits for exactly two rows before reading row
        // 0.
        waitUntil(() -> Ui.count(list) == 2);
        assertEquals("帖子收益", ((TextView) Ui.row(list, 0).findViewById(R.id.tvType)).getText().toString());
        assertEquals("+12", ((TextView) Ui.row(list, 0).findViewById(R.id.tvNum)).getText().toString());

        ((TitleView) act.findViewById(R.id.title_view)).getRightText().performClick();
        // Under Robolectric, started activities are recorded rather than launched. The next one is
        // read back and compared by class name.
        assertEquals(RuleAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }
}
