package com.priveria.weipa.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.priveria.framework.widget.XRefreshLayout;
import com.priveria.weipa.R;
import com.priveria.weipa.creationCenter.Ui;
import com.priveria.weipa.testutil.AppTest;
import com.priveria.weipa.ui.mine.activity.BusinessChargeActivity;
import com.priveria.weipa.ui.vip.PayWaitingActivity;
import com.priveria.weipa.ui.vip.VipBuyRecordActivity;
import com.priveria.weipa.utils.HostStorage;
import com.priveria.weipa.widget.PaymentDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** H2: business recharge: order, payment choice, waiting screen, order log; nothing gets paid. */
public class BusinessChargeTest extends AppTest {

    private BusinessChargeActivity act;

    private void order(String amount) {
        act = Robolectric.buildActivity(BusinessChargeActivity.class).setup().get();
        ((EditText) act.findViewById(R.id.etInputNum)).setText(amount);
        act.findViewById(R.id.tvMakeSure).performClick();
    }

    private PaymentDialog paymentDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f instanceof PaymentDialog) return (PaymentDialog) f;
        }
        return null;
    }

    private void pay(int choice) {
        waitUntil(() -> paymentDialog() != null);
        PaymentDialog dialog = paymentDialog();
        RadioGroup choices = (RadioGroup) ((android.view.ViewGroup) dialog.requireView()).getChildAt(1);
        ((RadioButton) choices.getChildAt(choice)).setChecked(true);
        dialog.getConfirmButton().performClick();
        waitUntil(() -> !server().orderSns().isEmpty() && paymentDialog() == null);
    }

    @Test
    public void amountUnderMinimumMakesNoOrder() {
        order("30");
        assertEquals("金额须大于50呢", Ui.toast());
        assertNull(paymentDialog());
    }

    @Test
    public void alipayPaymentEndsUnfinishedAndTheOrderStaysUnpaid() {
        order("100");
        pay(0);
        waitUntil(() -> "支付未完成".equals(Ui.toast()));
        assertEquals("unpaid", server().orderStatus(server().orderSns().get(server().orderSns().size() - 1)));
    }

    @Test
    public void webPaymentWaitsAndTheOrderStaysUnpaid() {
        order("100");
        pay(1);
        // The waiting screen opens first, then the payment page in the browser (the last start).
        Intent browser = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        PayWaitingActivity waiting = Ui.follow(act, PayWaitingActivity.class);
        assertEquals("¥ 100", ((TextView) waiting.findViewById(R.id.tvAmount)).getText().toString());
        String sn = server().orderSns().get(server().orderSns().size() - 1);
        assertEquals(sn, ((TextView) waiting.findViewById(R.id.tvOrderSn)).getText().toString());
        assertEquals("unpaid", server().orderStatus(sn));

        waiting.findViewById(R.id.btnChargeHistory).performClick();
        VipBuyRecordActivity records = Ui.follow(waiting, VipBuyRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler_view);
        waitUntil(() -> Ui.count(list) > 0);
        assertEquals("unpaid", server().orderStatus(sn));
    }

    /** H2 order log: a load-more that fails leaves the page where it was, so the next one asks for it again. */
    @Test
    public void failedLoadMoreOfTheOrderLogKeepsThePage() {
        VipBuyRecordActivity records = Robolectric.buildActivity(VipBuyRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VipBuyRecordActivity.class)
                        .putExtra("payType", VipBuyRecordActivity.TYPE_VIP)).setup().get();
        XRefreshLayout layout = records.findViewById(R.id.refresh_layout);
        waitUntil(() -> layout.getStatus() == XRefreshLayout.STATUS_CONTENT);
        HostStorage.INSTANCE.saveHost(RuntimeEnvironment.getApplication(), "http://127.0.0.1:1/");
        layout.autoLoadMore();
        waitUntil(() -> !layout.isLoading());
        assertEquals(1, records.getPage());
    }
}
