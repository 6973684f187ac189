/*
 * Starts the application under Robolectric and checks that it is a DictApp. It also checks that
 * DictApp.getAppContext and BusinessModule.getContext both return that same instance, which shows
 * that startup passed the application on.
 */
package com.cyvofen.dict;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cyvofen.client.business.BusinessModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DictAppTest {

    @Test
    public void applicationStartsWithItsModules() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DictApp);
        assertSame(RuntimeEnvironment.getApplication(), DictApp.getAppContext());
        // the modules ran: the business layer holds this application
        assertSame(RuntimeEnvironment.getApplication(), BusinessModule.getContext());
    }
}
