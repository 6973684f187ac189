/*
 * Uploads locally stored statistics log records to a stats RPC endpoint in batches and keeps
 * itself going on a 30-minute alarm cycle. Each start stores the user from the intent, if any, and
 * arms a one-shot alarm that broadcasts to StatInvokeReceiver, which starts the service again. On
 * the worker thread, each intent first refreshes a daily mobile-data quota and then uploads
 * critical logs, followed by all logs when on wifi. It then deletes records older than ten days.
 * The quota lives in StatPrefs, where the refresh, check and deduct steps share it, and uploaded
 * records are deleted only after the send call returns.
 */
package com.cyvofen.dict.control.stats;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.cyvofen.api.stats.StatsService;
import com.cyvofen.client.business.BusinessModule;
import com.cyvofen.client.business.dataset.provider.ProviderContract;
import com.cyvofen.client.business.dataset.provider.QueryBuilder;
import com.cyvofen.client.business.util.DeviceUtils;
import com.cyvofen.client.business.util.TimeUtils;
import com.cyvofen.client.framework.log.AppLogger;
import com.cyvofen.client.framework.network.NetworkUtils;
import com.cyvofen.client.framework.util.CommonUtils;
import com.cyvofen.dict.control.database2.RpcHeaders;
import com.cyvofen.dict.control.database2.RpcRequest;
import com.cyvofen.dict.model.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class StatLogUploadService extends IntentService {

  /**
   * Delay between a start and the next alarm broadcast: a start at time t arms the broadcast for t
   * + 1,800,000 ms.
   */
  private static final long UPLOAD_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(30);

  /**
   * Batch size on non-wifi networks, where every batch is checked against and deducted from the
   * quota.
   */
  private static final int MAX_CRITICAL_BATCH = 10;

  /**
   * Batch size on wifi, where no quota applies.
   */
  private static final int MAX_NORMAL_BATCH = 50;

  // 100 MB
  private static final int MOBILE_QUOTA_BYTES = 100 * 1024 * 1024;

  /**
   * Age passed to deleteOutdated after each run.
   */
  private static final int OUTDATED_DAYS = 10;

  private static final String EXTRA_USER = "user";

  /**
   * Set in onStartCommand from the intent extra. Starts from StatInvokeReceiver carry no extra, so
   * they set it back to null, and uploadLogs then falls back to a device-id token.
   */
  private User user;

  /**
   * Sorts lower level values first and, within one level, newest timestamp first.
   */
  private final String orderByClause =
      String.format(Locale.CHINA, "%s, %s DESC", "level", "timestamp");

  public StatLogUploadService() {
    // IntentService uses this name for its worker thread.
    super(StatLogUploadService.class.getCanonicalName());
  }

  /**
   * Starts uploading as the given user; the user travels as a parcelable extra and is read back in
   * onStartCommand.
   */
  public static void start(Context context, User user) {
    Intent uploader = new Intent(context, StatLogUploadService.class);
    uploader.putExtra(EXTRA_USER, user);
    context.startService(uploader);
  }

  @Override
  public void onCreate() {
    super.onCreate();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // A null intent leaves the previously stored user in place.
    if (intent != null) {
      user = intent.getParcelableExtra(EXTRA_USER);
    }
    // Arming on every start keeps the cycle alive: each alarm starts the service, which arms the
    // next alarm.
    scheduleAlarm();

    return super.onStartCommand(intent, flags, startId);
  }

  /**
   * Runs on the single worker thread, one intent at a time. The quota refresh comes first so that
   * the day's first upload is checked against a full quota.
   */
  @Override
  protected void onHandleIntent(Intent intent) {
    refreshMobileQuota();
    uploadLogs();
    deleteOutdated(OUTDATED_DAYS);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    System.exit(0);
  }

  private void scheduleAlarm() {
    Intent cycleIntent = new Intent(this, StatInvokeReceiver.class);
    cycleIntent.setAction(StatInvokeReceiver.ACTION_TIMER_INVOKE);
    // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending broadcast for this
    // receiver and action.
    PendingIntent pendingIntent =
        PendingIntent.getBroadcast(this, 0, cycleIntent, PendingIntent.FLAG_CANCEL_CURRENT);
    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
    // RTC is a wall-clock alarm that does not wake the device, and set fires once, so the chain
    // continues only through the next start.
    alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + UPLOAD_INTERVAL_MILLIS,
        pendingIntent);
  }

  private static final String TAG = StatLogUploadService.class.getSimpleName();

  private void refreshMobileQuota() {
    long ts = StatPrefs.getLong(this, "pref_stat_mobile_quota_ts");
    long now = System.currentTimeMillis();
    // The timestamp is written together with the quota, so after a reset the check compares
    // against this run's time.
    if (TimeUtils.timeDiff(now, ts) > 0) {
      // reset the mobile quota once a day
      Log.d(TAG, "refresh mobile quota " + StatLogUploadService.MOBILE_QUOTA_BYTES);
      StatPrefs.putLong(this, "pref_stat_mobile_quota_ts", now);
      StatPrefs.putInt(this, "pref_stat_mobile_quota",
          StatLogUploadService.MOBILE_QUOTA_BYTES);
    }
  }

  // < 0 means quota runs out
  private int remainingQuota(int required) {
    // Only reads the quota and does not deduct it. Example: a stored 1,000 with 1,200 required
    // gives -200, which makes uploadBatch stop.
    int quota = StatPrefs.getInt(this, "pref_stat_mobile_quota");
    Log.d(TAG, "quota " + quota);
    return quota - required;
  }

  /**
   * Called only after a send returns, so a send that throws costs no quota.
   */
  private void deductQuota(int used) {
    int quota = StatPrefs.getInt(this, "pref_stat_mobile_quota");
    StatPrefs.putInt(this, "pref_stat_mobile_quota", quota - used);
    Log.d(TAG, "deductQuota " + (quota - used));
  }

  private void uploadLogs() {
    int networkType = NetworkUtils.getNetworkType(this); // -1 means no network

    if (networkType == -1) {
      return;
    }

    try {
      // With no user or an empty token, an encoded device id is sent as the access-token header
      // instead.
      String token = (user == null ? null : user.token);
      if (TextUtils.isEmpty(token)) {
        token = CommonUtils.encode(DeviceUtils.getDeviceId(BusinessModule.getContext()));
      }

      AppLogger.debug(TAG, "stat token " + (TextUtils.isEmpty(token) ? "missing" : "present"));
      // One client is built per run and reused for every batch in both loops.
      StatsService.Client api = (StatsService.Client) new RpcRequest<>("/rpc/stats")
          .setHeaders(java.util.Collections.singletonMap(RpcHeaders.ACCESS_TOKEN, token)).build();

      // network type 0 is wifi: bigger batches and no mobile quota
      int batchSize = (networkType == 0 ? MAX_NORMAL_BATCH
          : MAX_CRITICAL_BATCH);

      // upload critical first
      List<LogRecord> logs;
      // The loop ends on an empty batch, a short quota or a failed delete. A thrown send error jumps to the catch,
      // and those logs stay stored for the next run.
      do {
        // Each pass queries the lowest ids again; a sent batch has just been deleted, so the query
        // returns the next records.
        logs = getCriticalLogs(batchSize);
        Log.d(TAG, "getCriticalLogs " + logs.size());
      } while (uploadBatch(api, networkType, logs));

      // normal logs are only uploaded on wifi
      if (networkType == 0) {
        do {
          // This query has no level filter and uses orderByClause, so any stored record is
          // eligible.
          logs = getNormalOrderLogs(batchSize);
          Log.d(TAG, "getNormalOrderLogs " + logs.size());
        } while (uploadBatch(api, networkType, logs));
      }
    } catch (Throwable e) {
      Log.e(TAG, Log.getStackTraceString(e));
    }
  }

  /**
   * Returns true only when a batch was sent and deleted, which tells the caller to fetch another.
   * It returns false for no network, an empty batch, a short quota or a failed delete, and
   * exceptions from the send propagate.
   */
  private boolean uploadBatch(StatsService.Client api, int networkType, List<LogRecord> logs)
      throws Throwable {
    if ((networkType == -1) || (logs.size() == 0)) {
      return false;
    }

    List<String> contentList = new ArrayList<>(logs.size());
    int traffic = 0;
    for (LogRecord log : logs) {
      Log.d(TAG, "upload " + log);
      String content = log.getContent();
      // Traffic counts content characters, not encoded bytes: three records of 200, 300 and 500
      // chars count as 1,000 against the quota.
      traffic += content.length();
      contentList.add(content);
    }

    // List.toString joins the contents as [a, b, c], which forms a JSON array when each content is
    // a JSON value.
    String json = contentList.toString();
    Log.d(TAG, "upload traffic " + traffic);

    // on mobile network, don't send when the quota would run out
    if ((networkType != 0) && (remainingQuota(traffic) < 0)) {
      Log.w(TAG, "insufficient quota");
      return false;
    }

    // The signature is computed over exactly the string that is sent.
    String sign = Signer.sign(json);
    String nonce = LogRecord.nonce();
    Log.d(TAG, "send_submit_text_json_array" + sign + ", " + nonce);
    api.submitTextJsonArray(json, sign, nonce);

    if (networkType != 0) {
      deductQuota(traffic);
    }

    // if success, remove from local store
    boolean deleted = deleteLogs(logs);
    Log.d(TAG, "send_submit_text_json_array true, logs: " + logs);

    // A failed delete ends the loop, so the already-sent records are not sent again in this run;
    // they stay stored.
    return deleted;
  }

  // level 2 marks critical logs
  private List<LogRecord> getCriticalLogs(int batchSize) {
    // Ordering by id makes critical records go out lowest id first.
    return LogRecordMapper.toList(QueryBuilder.from(ProviderContract.StatLogs.CONTENT_URI)
        .where("level = 2", new String[0])
        .orderBy("id")
        .limit(batchSize)
        .query(this));
  }

  private List<LogRecord> getNormalOrderLogs(int batchSize) {
    return LogRecordMapper.toList(QueryBuilder.from(ProviderContract.StatLogs.CONTENT_URI)
        .orderBy(orderByClause)
        .limit(batchSize)
        .query(this));
  }

  /**
   * Builds one delete per record, selected by id, and applies them as one batch. Any exception is
   * logged and turned into false.
   */
  private boolean deleteLogs(List<LogRecord> logs) {
    ArrayList<ContentProviderOperation> operations = new ArrayList<>();
    for (LogRecord log : logs) {
      ContentProviderOperation cpo = ContentProviderOperation
          .newDelete(ProviderContract.StatLogs.CONTENT_URI)
          .withSelection("id = " + log.getId(), null).build();
      operations.add(cpo);
    }

    try {
      ContentResolver resolver = getContentResolver();
      resolver.applyBatch("com.cyvofen.dict.provider", operations);
      return true;
    } catch (Throwable e) {
      Log.e(TAG, Log.getStackTraceString(e));
      return false;
    }
  }

  private void deleteOutdated(int days) {
    Calendar calendar = Calendar.getInstance();
    // The threshold is midnight local time, `days` days back, and the millisecond field keeps its
    // current value. Example: a run at 15:20 on the 20th with days = 10 deletes records
    // timestamped at or before 00:00:00 on the 10th.
    calendar.add(Calendar.DATE, -days);

    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);

    final long threshold = calendar.getTimeInMillis();

    try {
      ContentResolver resolver = getContentResolver();
      resolver.delete(ProviderContract.StatLogs.CONTENT_URI,
          "timestamp <= " + threshold, null);
    } catch (IllegalArgumentException e) {
      AppLogger.error(TAG, "deleteOutdated failed for: ", e);
    }
  }
}
