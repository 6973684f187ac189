/*
 * Turns any broadcast it receives into a start of StatLogUploadService. This includes the
 * ACTION_TIMER_INVOKE alarm that the service arms. The start intent carries no user, and any error
 * from starting the service is swallowed.
 */
package com.cyvofen.dict.control.stats;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class StatInvokeReceiver extends BroadcastReceiver {
  public static final String ACTION_TIMER_INVOKE = "action_timer_invoke";

  @Override
  public void onReceive(Context context, Intent intent) {
    Log.d(StatInvokeReceiver.class.getSimpleName(), "onReceive " + intent);
    try {
      Intent uploader = new Intent(context, StatLogUploadService.class);
      context.startService(uploader);
    } catch (Throwable ignore) {
      // failures to start the upload service are ignored
    }
  }
}
