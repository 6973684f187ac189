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

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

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
        // Counts every row still queued in the provider, whichever test inserted it.
        return QueryBuilder.from(ProviderContract.StatLogs.CONTENT_URI).query(app).getCount();
    }

    @Test
    public void queuedLogsReachTheServerAndLeaveOnlyAfterSuccess() {
        StatsTracker.getInstance().trackEvent(app, 2, "lookup_wiki_tv", "lookup", "btn_click", "b_dict_lookup_wiki_tv");
        StatsTracker.getInstance().event(1, "lookup_count", "lookup", "count").put("count", 1).send(app);
        // Only the entries received after this index belong to this test.
        int before = standIn.stats.size();
        StatLogUploadService service = Robolectric.buildService(StatLogUploadService.class).create().get();
        service.onHandleIntent(new Intent());
        List<String> received = standIn.stats.subList(before, standIn.stats.size());
        // the stand-in is shared by the JVM's tests: look for this test's two logs, in their order
        String all = received.toString();
        assertTrue(all.indexOf("\"event\":\"lookup_wiki_tv\"") >= 0);
        // If the count log had not arrived, indexOf would return -1 and the check would fail, so
        // this checks both that it arrived and that it came second.
        assertTrue(all.indexOf("\"count\":1") > all.indexOf("\"event\":\"lookup_wiki_tv\""));
        assertEquals(0, queued());

        // the server refuses a batch that is no JSON array: its logs stay for the next run, but
        // the purge still drops those from before midnight ten days ago
        Calendar edge = Calendar.getInstance();
        edge.add(Calendar.DATE, -10);
        edge.set(Calendar.HOUR_OF_DAY, 0);
        edge.set(Calendar.MINUTE, 1);
        queue("{\"event\":", System.currentTimeMillis());
        queue("{}", edge.getTimeInMillis());
        queue("{}", edge.getTimeInMillis() - TimeUnit.MINUTES.toMillis(2));
        service.onHandleIntent(new Intent());
        assertEquals(2, queued());
    }

    /**
     * Writes a row straight into the provider with level 2, so the test can choose the timestamp
     * and even content that is not valid JSON.
     */
    private void queue(String content, long timestamp) {
        ContentValues values = new ContentValues();
        values.put("level", 2);
        values.put("timestamp", timestamp);
        values.put("content", content);
        app.getContentResolver().insert(ProviderContract.StatLogs.CONTENT_URI, values);
    }

    @Test
    public void eachStartSetsTheAlarmWhoseReceiverStartsTheUploadAgain() {
        // Setting the user starts the upload service, and the check below expects that to be the
        // next service started.
        StatsTracker.setUser(app, null);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(StatLogUploadService.class.getName(), started.getComponent().getClassName());

        // Running onStartCommand schedules the alarm; its PendingIntent wraps an intent carrying
        // ACTION_TIMER_INVOKE.
        Robolectric.buildService(StatLogUploadService.class, started).create().startCommand(0, 1);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        Intent alarm = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(StatInvokeReceiver.ACTION_TIMER_INVOKE, alarm.getAction());

        // Handing that same intent to the receiver must start the upload service again.
        new StatInvokeReceiver().onReceive(app, alarm);
        assertEquals(StatLogUploadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
