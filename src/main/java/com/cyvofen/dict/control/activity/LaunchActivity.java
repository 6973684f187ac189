package com.cyvofen.dict.control.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.cyvofen.client.framework.log.AppLogger;
import com.cyvofen.dict.control.UserSession;
import com.cyvofen.dict.control.DataInitializer;
import com.cyvofen.dict.control.FeatureFlags;
import com.cyvofen.dict.control.activity.lookup.LookupWordActivity;
import com.cyvofen.dict.control.service.BackgroundTaskService;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.Subscription;

/**
 * Startup screen that runs app initialization, then forwards to LookupWordActivity with the
 * optional "data" intent.
 */
public class LaunchActivity extends AppCompatActivity {
    private static final String TAG = LaunchActivity.class.getSimpleName();

    private Subscription initSubscription;
    private Intent launchIntent;

    public static void start(Context context) {
        startWithData(context, null);
    }

    public static void startWithData(Context context, Intent data) {
        Intent intent = new Intent(context, LaunchActivity.class);
        if (data != null) {
            // The forwarded intent travels under "data" and is read back in onCreate. Without it,
            // LookupWordActivity receives null.
            intent.putExtra("data", data);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String action;
        // A launcher MAIN intent arriving when this is not the task root means the task already
        // exists. Finishing returns to it instead of rerunning init.
        final boolean isProblemLauncher =
                !isTaskRoot()
                        && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                        && (action = getIntent().getAction()) != null
                        && action.equals(Intent.ACTION_MAIN);

        if (isProblemLauncher) {
            AppLogger.d(TAG, "Launch Activity is not the root. Finishing Launch Activity instead of launching. " + getIntent());
            finish();
            return;
        }

        Intent intent = getIntent();
        if (intent != null) {
            Intent launchIntent = intent.getParcelableExtra("data");
            if (launchIntent != null) {
                this.launchIntent = (Intent) launchIntent;
            }
        }

        initSubscription = DataInitializer.checkIn(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.e(TAG, "init app failed. " + Log.getStackTraceString(e));
                        // On init failure the user sees a toast and the activity closes without
                        // forwarding.
                        Toast.makeText(LaunchActivity.this, "初始化失败", Toast.LENGTH_SHORT).show();
                        LaunchActivity.this.finish();
                    }

                    @Override
                    public void onNext(Integer code) {
                        // This must be set before leaving, because AuthActivity sends the user
                        // back here while it is false.
                        UserSession.getInstance().setCheckedIn(true);

                        LookupWordActivity.launchWithExtra(LaunchActivity.this, launchIntent);
                        finish();

                        BackgroundTaskService.start(LaunchActivity.this);
                        FeatureFlags.FeatureRegistry.onAppStarted();
                    }
                });

    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        com.h.a.c_2.a(TAG);
        com.h.a.c_2.b(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.h.a.c_2.b(TAG);
        com.h.a.c_2.a(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (initSubscription != null && !initSubscription.isUnsubscribed()) {
            initSubscription.unsubscribe();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is ignored during startup. Returning false without calling super skips the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }
}
