package com.priveria.weipa.vip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.priveria.weipa.R;
import com.priveria.weipa.creationCenter.Media;
import com.priveria.weipa.creationCenter.Ui;
import com.priveria.weipa.testutil.AppTest;
import com.priveria.weipa.ui.vip.VipRechargeRecordAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/** H3: purchase records, and uploading a payment proof for one that did not go through. */
public class RechargeRecordTest extends AppTest {

    @Test
    public void listsRechargesAndUploadsProof() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipRechargeRecordAct.class).putExtra("TYPE", 3);
        VipRechargeRecordAct act = Robolectric.buildActivity(VipRechargeRecordAct.class, intent).setup().get();
        RecyclerView list = Ui.recycler(act.findViewById(R.id.frag_content));
        waitUntil(() -> Ui.count(list) == 2);
        View failed = Ui.row(list, 0);
        assertEquals("支付失败", ((TextView) failed.findViewById(R.id.iv_status)).getText().toString());
        assertEquals(View.GONE, Ui.row(list, 1).findViewById(R.id.tvUploadProof).getVisibility());

        failed.findViewById(R.id.tvUploadProof).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment tip = (DialogFragment) act.getSupportFragmentManager().findFragmentByTag("PayTipDialog");
        tip.requireView().findViewById(R.id.tvUploadProof).performClick();

        File proof = Media.file(act, "proof.jpg", 5000);
        ShadowActivity.IntentForResult pick = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(proof)));
        waitUntil(() -> server().rechargeProof("R202611200002") != null);
        assertEquals(1, server().uploadedFiles().size());
        waitUntil(() -> !tip.isAdded());
    }
}
