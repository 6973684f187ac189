/*
 * Opens ErrorWikiFeedbackActivity for one word built in the test and ticks one error kind. It then
 * submits and pumps the main looper until the screen finishes. Finally it checks the success toast
 * and reads the report the BackendStandIn server recorded, comparing its topic id and ticked
 * kinds.
 */
package com.cyvofen.dict.control.activity.wiki.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cyvofen.api.resource.RpcService;
import com.cyvofen.dict.R;
import com.cyvofen.dict.control.UserSession;
import com.cyvofen.dict.control.database2.DbInitializer;
import com.cyvofen.dict.model.DnsInfo;
import com.cyvofen.dict.model.topic.WordBasicInfo;
import com.cyvofen.standin.BackendStandIn;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The word error report screen sends the ticked error kinds for its word to the server. */
@RunWith(RobolectricTestRunner.class)
public class ErrorWikiFeedbackActivityTest {

    @Test
    public void tickedKindsReachTheServerForTheWord() throws Exception {
        BackendStandIn standIn = BackendStandIn.start();
        DnsInfo dns = new DnsInfo();
        dns.dataDns = Collections.singletonList(standIn.url());
        // Points the data host at the newly started server, so the report lands in its
        // wordReports.
        DbInitializer.updateDns(dns);
        UserSession.getInstance().setCheckedIn(true);
        WordBasicInfo cat = new WordBasicInfo();
        cat.topicId = 1006;
        cat.word = "cat";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ErrorWikiFeedbackActivity.class)
                .putExtra("word", cat);
        ErrorWikiFeedbackActivity activity = Robolectric.buildActivity(ErrorWikiFeedbackActivity.class, intent)
                .setup().get();

        RecyclerView kinds = activity.findViewById(R.id.error_kinds);
        // Child 3 of the list's parent is taken as the submit button. It starts disabled, so
        // nothing is sent with no kind ticked.
        View submit = ((ViewGroup) kinds.getParent()).getChildAt(3);
        assertFalse(submit.isEnabled());
        // Ticking the row at index 2 enables submit, and 2 is the kind expected in the report.
        kinds.getChildAt(2).performClick();
        assertTrue(submit.isEnabled());
        // The size before the submit is saved, so the report read below is this one even if
        // earlier ones are recorded.
        int before = standIn.wordReports.size();
        submit.performClick();
        // Polls for up to 5 s of real time in 20 ms steps, pumping the main looper so the network
        // reply can finish the activity.
        for (long end = System.currentTimeMillis() + 5000; !activity.isFinishing() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("提交成功，多谢少侠襄助~", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        RpcService.call_args report = standIn.wordReports.get(before);
        assertEquals(1006, report.request.topicId);
        // items holds only 2, the index of the ticked row.
        assertEquals(Collections.singletonList(2), report.items);
    }
}
