/*
 * Shows the questionnaire from its asset on a first activity, then checks that a new manager on a
 * second activity shows nothing. awaitDialog polls the fragment manager for the dialog's tag while
 * pumping the main looper, and returns null if it never appears.
 */
package com.cyvofen.dict.control.append;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.cyvofen.dict.control.append.questionnaire.QuestionnaireManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuestionnaireManagerTest {

    private static DialogFragment awaitDialog(FragmentManager fm) throws InterruptedException {
        // At most 100 rounds of a 20 ms sleep plus a looper idle, about 2 s in all.
        for (int i = 0; i < 100 && fm.findFragmentByTag("QuestionnaireDialogFragment") == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (DialogFragment) fm.findFragmentByTag("QuestionnaireDialogFragment");
    }

    @Test
    public void questionsFromTheAssetShowOnceOnly() throws Exception {
        FragmentActivity first = Robolectric.setupActivity(FragmentActivity.class);
        new QuestionnaireManager().showQuestionnaire(first);
        DialogFragment dialog = awaitDialog(first.getSupportFragmentManager());
        assertNotNull(dialog);
        android.widget.ListView list = ((android.app.AlertDialog) dialog.getDialog()).getListView();
        // The asset yields four list entries, and the first one is not null.
        assertEquals(4, list.getCount());
        assertNotNull(list.getAdapter().getItem(0));

        FragmentActivity second = Robolectric.setupActivity(FragmentActivity.class);
        // A new manager and a new activity still show no dialog, so the shown-once record is kept
        // outside the manager instance.
        new QuestionnaireManager().showQuestionnaire(second);
        // awaitDialog spends its full wait here before returning null.
        assertNull(awaitDialog(second.getSupportFragmentManager()));
    }
}
