package com.cyvofen.dict.control.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.cyvofen.client.business.dataset.provider.ProviderContract;
import com.cyvofen.client.business.dataset.provider.QueryBuilder;
import com.cyvofen.dict.control.database2.DbInitializer;
import com.cyvofen.dict.model.DnsInfo;
import com.cyvofen.standin.BackendStandIn;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Stats from StatsTracker through the provider and StatLogUploadService to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StatLogUploadTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = BackendStandIn.start();
        DnsInfo dns = new DnsInfo();
        dns.otherDns = Collections.singletonMap("conan", Collections.singletonList(standIn.url()));
        DbInitializer.updateDns(dns);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
    }

    private int queued() {
        return QueryBuilder.from(ProviderContract.StatLogs.CONTENT_URI).query(app).getCount();
    }

    @Test
    public void queuedLogsReachTheServerAndLeaveOnlyAfterSuccess() {
        StatsTracker.getInstance().trackEvent(app, 2, "lookup_wiki_tv", "lookup", "btn_click", "b_dict_lookup_wiki_tv");
        StatsTracker.getInstance().event(1, "lookup_count", "lookup", "count").put("count", 1).send(app);
        int before = standIn.stats.size();
        StatLogUploadService service = Robolectric.buildService(StatLogUploadService.class).create().get();
        service.onHandleIntent(new Intent());
        List<String> received = standIn.stats.subList(before, standIn.stats.size());
        assertEquals(2, received.size());
        assertTrue(received.get(0).contains("\"event\":\"lookup_wiki_tv\""));
        assertTrue(received.get(1).contains("\"count\":1"));
        assertEquals(0, queued());

        // the server refuses a batch that is no JSON array: the log stays for the next run
        ContentValues broken = new ContentValues();
        broken.put("level", 2);
        broken.put("timestamp", System.currentTimeMillis());
        broken.put("content", "{\"event\":");
        app.getContentResolver().insert(ProviderContract.StatLogs.CONTENT_URI, broken);
        service.onHandleIntent(new Intent());
        assertEquals(1, queued());
    }

    @Test
    public void eachStartSetsTheAlarmWhoseReceiverStartsTheUploadAgain() {
        StatsTracker.setUser(app, null);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(StatLogUploadService.class.getName(), started.getComponent().getClassName());

        Robolectric.buildService(StatLogUploadService.class, started).create().startCommand(0, 1);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        Intent alarm = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(StatInvokeReceiver.ACTION_TIMER_INVOKE, alarm.getAction());

        new StatInvokeReceiver().onReceive(app, alarm);
        assertEquals(StatLogUploadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
