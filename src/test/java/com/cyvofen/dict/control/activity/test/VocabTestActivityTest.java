package com.cyvofen.dict.control.activity.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cyvofen.client.business.widget.BczDialog;
import com.cyvofen.dict.control.UserSession;
import com.cyvofen.dict.control.activity.auth.AuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VocabTestActivityTest {

    @Test
    public void showsTheTestAndAsksAGuestToSignInOnce() {
        UserSession.getInstance().setCheckedIn(true);
        UserSession.getInstance().setUser(null); // a guest
        VocabTestActivity activity = Robolectric.setupActivity(VocabTestActivity.class);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("ReadVocabTestFragment") instanceof ReadVocabTestFragment);
        BczDialog prompt = (BczDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(BczDialog.BUTTON_ID_SECOND).performClick();
        assertEquals(AuthActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ShadowDialog.reset();
        Robolectric.setupActivity(VocabTestActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
