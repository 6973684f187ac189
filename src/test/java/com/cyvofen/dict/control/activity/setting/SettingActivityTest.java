/*
 * Checks SettingActivity, which shows the fragment named in its "fragment" extra in container cs.
 * The settings page stores the keep-screen-on switch and opens the sort page as another
 * SettingActivity. That page survives recreation, and back hides its sheet before closing the
 * screen. Before check-in the activity finishes and starts LaunchActivity, and a fragment class it
 * doesn't accept throws IllegalArgumentException.
 */
package com.cyvofen.dict.control.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.cyvofen.client.business.prefs.PrefsHelper;
import com.cyvofen.dict.R;
import com.cyvofen.dict.control.UserSession;
import com.cyvofen.dict.control.activity.LaunchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void appStarted() {
        // Every test starts checked in; the one that needs the opposite clears the flag itself.
        UserSession.getInstance().setCheckedIn(true);
    }

    private static ActivityController<SettingActivity> open(Intent intent) {
        return Robolectric.buildActivity(SettingActivity.class, intent).setup();
    }

    private static Fragment shown(SettingActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.cs);
    }

    @Test
    public void settingsOpenDetailSortAndKeepTheSwitch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)
                .putExtra("fragment", SettingFragment.class.getName());
        SettingActivity settings = open(intent).get();
        assertTrue(shown(settings) instanceof SettingFragment);
        SwitchCompat keepScreenOn = (SwitchCompat) settings.findViewById(R.id.setting_keep_screen_on);
        // The switch starts checked. After one click, the read with default true can only return
        // false if false was stored.
        assertTrue(keepScreenOn.isChecked());
        keepScreenOn.performClick();
        assertFalse(PrefsHelper.getBoolean(settings, "pref_keep_screen_on", true));

        settings.findViewById(R.id.setting_detail_sort).performClick();
        // The sort row starts another SettingActivity, and its intent is built into a new
        // controller so that page is tested on its own.
        ActivityController<SettingActivity> sort = open(shadowOf(settings).getNextStartedActivity());
        assertTrue(shown(sort.get()) instanceof DetailSortFragment);
        // the fragment is kept in saved state, and back closes the sheet before the screen
        sort.recreate();
        assertTrue(shown(sort.get()) instanceof DetailSortFragment);
        // Exactly one fragment after recreate shows the saved fragment is restored rather than
        // added a second time.
        assertEquals(1, sort.get().getSupportFragmentManager().getFragments().size());
        sort.get().getBottomSheet().showWithSheetView(new View(sort.get()));
        sort.get().onBackPressed();
        assertFalse(sort.get().getBottomSheet().isSheetShowing());
        assertFalse(sort.get().isFinishing());
    }

    @Test
    public void beforeTheAppHasStartedItGoesToTheStart() {
        UserSession.getInstance().setCheckedIn(false);
        SettingActivity settings = open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).get();
        // Without check-in the activity finishes at once and hands off to LaunchActivity.
        assertTrue(settings.isFinishing());
        assertEquals(LaunchActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Any class it doesn't accept, here plain Fragment, makes setup throw.
     */
    @Test(expected = IllegalArgumentException.class)
    public void anyOtherFragmentIsRefused() {
        open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)
                .putExtra("fragment", Fragment.class.getName()));
    }
}
