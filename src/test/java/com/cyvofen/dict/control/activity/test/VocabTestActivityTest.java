/*
 * Drives VocabTestActivity under Robolectric through two paths. A guest is shown a sign-in prompt
 * on the first start only. A ten-answer test ends in an estimate that reaches today's slot of the
 * stats chart only for a signed-in user. The private helper takes the test and reads the chart's
 * last value card, and the second test calls it twice, signed in and then as a guest, so that the
 * two readings can be compared.
 */
package com.cyvofen.dict.control.activity.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvofen.client.business.uniuser.UserInfo;
import com.cyvofen.client.business.widget.BczDialog;
import com.cyvofen.dict.R;
import com.cyvofen.dict.control.UserSession;
import com.cyvofen.dict.control.activity.auth.AuthActivity;
import com.cyvofen.dict.control.activity.lookup.MainScreenTest;
import com.cyvofen.dict.control.database.DatabaseManager;
import com.cyvofen.dict.model.User;
import com.cyvofen.dict.view.stats.StatsView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VocabTestActivityTest {

    @After
    public void closeDatabases() {
        // Runs after every test so that handles opened in this test's Robolectric environment are
        // not reused by the next test.
        DatabaseManager.getInstance().closeAll();
    }

    @Test
    public void showsTheTestAndAsksAGuestToSignInOnce() throws Exception {
        MainScreenTest.started();
        UserSession.getInstance().setUser(null); // a guest
        VocabTestActivity activity = Robolectric.setupActivity(VocabTestActivity.class);
        // The tag must be the one the activity used when adding ReadVocabTestFragment; any other
        // tag returns null and the instanceof check fails.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("ReadVocabTestFragment") instanceof ReadVocabTestFragment);
        BczDialog prompt = (BczDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The second button is the sign-in choice, so the next started activity must be
        // AuthActivity.
        prompt.findViewById(BczDialog.BUTTON_ID_SECOND).performClick();
        assertEquals(AuthActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Clears the remembered latest dialog, so a null below means the second start showed no
        // prompt rather than leaving an old one behind.
        ShadowDialog.reset();
        Robolectric.setupActivity(VocabTestActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
    }

    // Answers the ten words of the bundled dictionary's test, the first five known, and returns
    // today's value card: the curve's last point.
    private static String takeTestAndReadTodaysTag() {
        VocabTestActivity activity = Robolectric.setupActivity(VocabTestActivity.class);
        // Runs the posts queued during setup, so the answer buttons are ready before they are
        // clicked.
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 10; i++) {
            // For i = 0..4 this clicks known and for 5..9 unknown: five of the ten words are
            // known.
            activity.findViewById(i < 5 ? R.id.vocab_test_known : R.id.vocab_test_unknown).performClick();
        }
        // 5 of 10 known over the 14 words of the dictionary
        assertEquals("你的词汇量约为 7 词", ((TextView) activity.findViewById(R.id.vocab_test_word)).getText().toString());
        // Advances the main looper's clock three seconds, so posts delayed by up to that long have
        // run before the chart is read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        StatsView stats = (StatsView) activity.findViewById(R.id.vocab_test_stats);
        // StatsView's children: the chart layout, then per slot a dot, a curve and a value card
        return ((TextView) ((ViewGroup) stats.getChildAt(3 + 3 * 6)).getChildAt(0)).getText().toString();
    }

    @Test
    public void aSignedInUsersEstimateIsChartedForTodayAndAGuestsIsNotKept() throws Exception {
        MainScreenTest.started();
        UserInfo info = new UserInfo();
        info.userId = 42;
        UserSession.getInstance().setUser(new User(info));
        // A signed-in user's estimate of 7 appears in today's card.
        assertEquals("7", takeTestAndReadTodaysTag());

        UserSession.getInstance().setUser(null);
        // As a guest the same answers leave today's card empty, so a guest's estimate is not
        // charted.
        assertEquals("", takeTestAndReadTodaysTag());
    }
}
