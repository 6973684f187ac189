/*
 * Runs the word-lookup screen. Each accepted edit of the search field asks DictLookup for matches
 * and shows them in a result-list fragment. A tapped word, a suggestion or a launch intent opens a
 * wiki fragment. Submitting the query asks the server, which answers with a word, a suggestion
 * list or a translation. All of these fragments share one container and are swapped only through
 * switchFragment, which keeps currentFragment current. Transactions wanted after
 * onSaveInstanceState are parked in pendingWiki or pendingResult and replayed in
 * onResumeFragments. RxJava subscriptions kept in fields are cancelled before reuse and in
 * onDestroy. Most lifecycle hooks first test the session check-in, because onCreate redirects to
 * LaunchActivity without building any views when the user is not checked in.
 */
package com.cyvofen.dict.control.activity.lookup;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvofen.api.error.ServerException;
import com.cyvofen.api.model.ServerLookupResult;
import com.cyvofen.api.model.SuggestWord;
import com.cyvofen.api.model.WordRecord;
import com.cyvofen.api.net.error.NetworkException;
import com.cyvofen.client.business.prefs.PrefsHelper;
import com.cyvofen.client.business.uniuser.UniUserChecker;
import com.cyvofen.client.business.uniuser.UserInfo;
import com.cyvofen.client.business.util.UiUtils;
import com.cyvofen.client.business.util.UserUtils;
import com.cyvofen.client.business.widget.BczDialog;
import com.cyvofen.client.business.widget.LoadingDialog;
import com.cyvofen.client.business.widget.RedDotImageView;
import com.cyvofen.client.framework.env.AppInfo;
import com.cyvofen.client.framework.log.AppLogger;
import com.cyvofen.client.framework.util.ProcessUtils;
import com.cyvofen.dict.R;
import com.cyvofen.dict.control.UserSession;
import com.cyvofen.dict.control.ActivityTracker;
import com.cyvofen.dict.control.DictLookup;
import com.cyvofen.dict.control.FeatureFlags;
import com.cyvofen.dict.control.activity.LaunchActivity;
import com.cyvofen.dict.control.activity.PermissionHelper;
import com.cyvofen.dict.control.activity.auth.AuthActivity;
import com.cyvofen.dict.control.activity.collect.CollectWordListActivity;
import com.cyvofen.dict.control.activity.query.SuggestFragment;
import com.cyvofen.dict.control.activity.query.TranslateFragment;
import com.cyvofen.dict.control.activity.setting.SettingActivity;
import com.cyvofen.dict.control.activity.setting.SettingFragment;
import com.cyvofen.dict.control.activity.test.VocabTestActivity;
import com.cyvofen.dict.control.activity.wiki.LookupWikiFragment;
import com.cyvofen.dict.control.activity.wiki.WikiConfig;
import com.cyvofen.dict.control.append.api.SubmissionApi;
import com.cyvofen.dict.control.append.questionnaire.QuestionnaireManager;
import com.cyvofen.dict.control.auth.AccountService;
import com.cyvofen.dict.control.auth.share.ShareChannel;
import com.cyvofen.dict.control.auth.share.Sharer;
import com.cyvofen.dict.control.auth.share.ShareParams;
import com.cyvofen.dict.control.auth.view.SharePickerSheetView;
import com.cyvofen.dict.control.collect.CollectWordCache;
import com.cyvofen.dict.control.stats.StatsTracker;
import com.cyvofen.dict.control.stats.report.StatsFactory;
import com.cyvofen.dict.control.util.WordUtils;
import com.cyvofen.dict.control.webview.ui.WebLauncher;
import com.cyvofen.dict.model.Dict;
import com.cyvofen.dict.model.FeedbackStatus;
import com.cyvofen.dict.model.User;
import com.cyvofen.dict.view.GuideView;
import com.cyvofen.dict.view.AppInstallPrompt;
import com.cyvofen.dict.view.navigation.LookupNavigationView;
import com.cyvofen.dict.view.navigation.NavigationItem;
import com.flipboard.bottomsheet.BottomSheetLayout;

import rx.functions.Func1;
import rx.Subscriber;
import rx.Subscription;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback target for the translate, suggest, result-list and wiki fragments and for
 * the navigation drawer, so those parts report clicks and scrolls back here, and the activity
 * decides which fragment to show next.
 */
public class LookupWordActivity extends AppCompatActivity
        implements View.OnClickListener, TranslateFragment.TranslateListener,
        SuggestFragment.SuggestListener, LookupResultFragment.LookupResultListener,
        LookupWikiFragment.LookupWikiListener, LookupNavigationView.NavigationListener {
    private static final String TAG = LookupWordActivity.class.getSimpleName();

    /**
     * The app version name with "1" appended. For example, "3.2.0" becomes "3.2.01". markPraised
     * stores it and initPraise compares it, so the praise banner stays hidden only until the
     * version name changes.
     */
    private static final String PRAISE_TOKEN = AppInfo.getVersionName() + "1";

    private ViewGroup contentView;
    private DrawerLayout drawerLayout;
    private BottomSheetLayout bottomSheet;

    private RedDotImageView menuRedDotButton;
    private EditText searchEditText;
    private View loadingView;
    private View fragmentContainer;
    /**
     * The fragment last shown in container R.id.cs. switchFragment hides it when it is the result
     * list and removes it otherwise, and onBackPressed and onResumeFragments branch on its type.
     */
    private Fragment currentFragment;
    private LinearLayout suggestionContainer;

    private View clearButton;
    private TextView hintTextView;
    private View hintContainer;
    private View feedbackLayout;
    private TextView feedbackSubmitButton;
    private TextView feedbackContentText;

    private CoordinatorLayout coordinatorLayout;
    private LookupNavigationView navigationView;

    /**
     * The suggestion lookup started by requestSuggestions. It is cancelled before each new
     * request, so only the latest query's results reach the list.
     */
    private Subscription lookupSubscription;

    private View praiseLayout;

    /**
     * Set when the server answers SUGGEST. While it is non-null, back from the wiki returns to
     * these suggestions instead of the result list. Each accepted text change clears it, and so
     * does back from a suggest or translate page.
     */
    private SuggestFragment suggestFragment;

    /**
     * Created once, through showResultList in initViews, and only hidden (never removed) by
     * switchFragment, so its list and scroll state outlive wiki and translate pages.
     */
    private LookupResultFragment resultListFragment;

    /**
     * Non-null exactly while a wiki page is meant to be on top. dismissWiki clears it, and other
     * code tests it to decide whether to cancel wiki loading or hide the feedback prompt.
     */
    private LookupWikiFragment wikiFragment;

    private LoadingDialog loadingDialog;

    private View hintBar;
    private TextView hintText;
    private Subscription historySubscription;
    private Subscription recordSubscription;
    private Subscription userRefreshSubscription;

    private Subscription feedbackDotSubscription;

    private Subscription logoutSubscription;

    private Subscription wordQuerySubscription;

    /**
     * Holds the questionnaire preload and the report and feedback uploads. submitFeedback and
     * onReportTranslation call clear() first, which cancels whichever of these is still running.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * The text the watcher last accepted, after normalizeQuery. The next change is compared
     * against it to tell single-character typing from a paste.
     */
    private String currentQuery;

    /**
     * Set true on each accepted text change and reset to false by TouchDismissListener.
     */
    private boolean searchPending = false;

    private SharePickerSheetView sharePicker;

    /**
     * True from onSaveInstanceState until the next onResumeFragments. While it is true, fragment
     * transactions are skipped or parked, because committing them would lose state.
     */
    private boolean stateSaved = false;
    /**
     * Each pending slot holds a single request, so a second parked wiki or result replaces the
     * first, and only the latest is replayed.
     */
    private Dict pendingWiki;
    private Fragment pendingResult;
    private String pendingResultTag;

    /**
     * Set by handleLookupIntent when the app is opened with the lookup action. It stops the
     * automatic keyboard in onResumeFragments and makes back finish the activity instead of
     * sending the task to the background.
     */
    private boolean launchedExternally = false;
    /**
     * Set by any accepted edit or by submitSearch. onBackPressed finishes right away only when the
     * screen was opened externally and this is still false.
     */
    private boolean searchSubmitted = false;

    /**
     * Same as launchWithExtra with no extra, giving a plain launch of the lookup screen.
     */
    public static void start(@NonNull Context startContext) {
        launchWithExtra(startContext, null);
    }

    /**
     * Wraps the caller's intent under the "data" extra. handleLaunchIntent unwraps it, so a lookup
     * intent sent through here is handled as if it had been delivered directly.
     */
    public static void launchWithExtra(@NonNull Context startContext, Intent data) {
        Intent intent = new Intent(startContext, LookupWordActivity.class);
        if (data != null) {
            intent.putExtra("data", data);
        }
        startContext.startActivity(intent);
    }

    /**
     * Shown from onCreate and cancelled in onDestroy, so no questionnaire work outlives the
     * activity.
     */
    final private QuestionnaireManager questionnaireManager = new QuestionnaireManager();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a checked-in session, the activity finishes and hands over to LaunchActivity. It
        // passes the wrapped "data" intent when there is one, otherwise this intent, so the lookup
        // request survives the redirect. It returns before setContentView, which is why later
        // hooks repeat the check before touching views.
        if (!UserSession.getInstance().isCheckedIn()) {
            Intent intent = getIntent();
            finish();
            LaunchActivity.startWithData(this, intent.hasExtra("data") ? (Intent) intent.getParcelableExtra("data") : intent);
            return;
        }

        setContentView(R.layout.a4);

        // The fields that track the container's fragments start empty, so fragments restored
        // there from saved state are dropped; initViews adds the result list anew.
        FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.cs) {
                restored.remove(fragment);
            }
        }
        // commitNow removes the restored fragments synchronously, so the container is empty before
        // initViews adds a fresh result list. Without it, both the old and new lists could be
        // attached at once.
        restored.commitNow();

        initViews();

        // Not cancelable, so the user cannot dismiss it while logout runs. Logout completion or
        // error closes it, and onActivityResult does too.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);

        PermissionHelper.requestStoragePermission(this);

        questionnaireManager.showQuestionnaire(this);
        // The preload goes into subscriptions, so a later feedback or report submission that calls
        // clear() also cancels it.
        loadQuestionnaire();

        // Both flags are reset before the intent is read, because handleLaunchIntent may set
        // launchedExternally again.
        launchedExternally = false;
        searchSubmitted = false;
        handleLaunchIntent();

        // Paired with detach in onDestroy.
        ActivityTracker.ActivityRegistry.attach(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!UserSession.getInstance().isCheckedIn()) {
            return;
        }

        // Runs on every resume. refreshUser itself returns early while an earlier refresh is still
        // running, so quick resumes do not stack requests.
        refreshUser();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the new intent the one handleLaunchIntent reads through getIntent.
        setIntent(intent);
        handleLaunchIntent();
    }

    private void handleLaunchIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // Prefers an Intent wrapped in the "data" extra (from launchWithExtra or LaunchActivity).
        // Otherwise the launch intent itself is treated as the lookup request.
        Parcelable extra = intent.getParcelableExtra("data");
        if (extra instanceof Intent) {
            handleLookupIntent((Intent) extra);
        } else {
            handleLookupIntent(intent);
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();

        if (!UserSession.getInstance().isCheckedIn()) {
            return;
        }

        // stateSaved is cleared before replaying, so showWiki and switchFragment below commit
        // their transactions instead of parking them again. Each slot is copied and nulled first,
        // so the replay cannot see its own request.
        stateSaved = false;
        if (pendingWiki != null) {
            Dict dict = pendingWiki;
            pendingWiki = null;
            showWiki(dict);
        }
        // The parked result is replayed after the parked wiki. If both were waiting, the wiki is
        // removed and the suggest or translate page ends on top.
        if (pendingResult != null) {
            Fragment result = pendingResult;
            pendingResult = null;
            switchFragment(result, pendingResultTag, ANIM_ENTER);
        }

        refreshFeedbackDot();
        navigationView.refresh();

        StatsTracker.setUser(this, UserSession.getInstance().getUser());
        com.h.a.c_2.b(this);

        // init keep screen on
        boolean keepScreenOn = PrefsHelper.getBoolean(this, "pref_keep_screen_on", true);
        setKeepScreenOn(keepScreenOn);

        // The keyboard opens by itself only when the plain result list is on top, the drawer and
        // bottom sheet are closed, and the screen was not opened by an external lookup.
        if (!launchedExternally
                && currentFragment == resultListFragment
                && !drawerLayout.isDrawerOpen(Gravity.START)
                && !bottomSheet.isSheetShowing()) {
            showKeyboard();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (UserSession.getInstance().isCheckedIn()) {
            com.h.a.c_2.a(this);
            Log.d(TAG, "onPause");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Set after super has saved state. From here until onResumeFragments, showWiki,
        // dismissWiki and the server-result handlers avoid committing transactions.
        stateSaved = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (UserSession.getInstance().isCheckedIn()) {
            hideKeyboard();
            Log.d(TAG, "onStop");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!UserSession.getInstance().isCheckedIn()) {
            return;
        }

        // Closes the loading dialog for every result, whatever request it answers.
        loadingDialog.dismiss();

        // When UniUserChecker turns the result into a user, that user becomes the session user and
        // is refreshed from the server. For any other result, a wiki page waiting on the login is
        // told to stop loading.
        UserInfo uniuser = UniUserChecker.handleResult(requestCode, resultCode, data);
        AppLogger.debug(TAG, "send back user and receive: " + uniuser);
        if (uniuser != null) {
            User user = new User(uniuser);
            UserSession.getInstance().setUser(user);
            refreshUser();
        } else if (wikiFragment != null) {
            wikiFragment.cancelLoading();
        }

        // The share picker gets every result, so a share channel that returns through an activity
        // result can finish.
        if (sharePicker != null) {
            sharePicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!UserSession.getInstance().isCheckedIn()) {
            return;
        }

        Log.d(TAG, "onDestroy");

        if (feedbackLayout != null) {
            // Drops a feedback-hide still queued from showWiki, so it cannot run after the views
            // are torn down.
            feedbackLayout.removeCallbacks(hideFeedbackRunnable);
        }

        // Each field-held stream is cancelled only if it is still running. Late emissions would
        // otherwise touch views of a destroyed activity.
        if (lookupSubscription != null && !lookupSubscription.isUnsubscribed()) {
            lookupSubscription.unsubscribe();
        }

        if (wordQuerySubscription != null && !wordQuerySubscription.isUnsubscribed()) {
            wordQuerySubscription.unsubscribe();
        }

        if (historySubscription != null && !historySubscription.isUnsubscribed()) {
            historySubscription.unsubscribe();
        }

        if (recordSubscription != null && !recordSubscription.isUnsubscribed()) {
            recordSubscription.unsubscribe();
        }

        if (userRefreshSubscription != null && !userRefreshSubscription.isUnsubscribed()) {
            userRefreshSubscription.unsubscribe();
        }

        if (feedbackDotSubscription != null && !feedbackDotSubscription.isUnsubscribed()) {
            feedbackDotSubscription.unsubscribe();
        }

        if (logoutSubscription != null && !logoutSubscription.isUnsubscribed()) {
            logoutSubscription.unsubscribe();
        }

        // After unsubscribe, RxJava's CompositeSubscription also unsubscribes anything added
        // later, so uploads started during teardown stop at once.
        subscriptions.unsubscribe();

        questionnaireManager.cancel();

        SharePickerSheetView.signOut();

        ActivityTracker.ActivityRegistry.detach();
    }

    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed");
        // Back is handled in order: the bottom sheet closes, then the drawer closes, then an
        // external launch with nothing searched finishes. After that, a suggest or translate page
        // resets the search, and a wiki page steps back. Only when none of these apply does the
        // task go to the background.
        if (bottomSheet.isSheetShowing()) {
            bottomSheet.dismissSheet();
            return;
        }

        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
            return;
        }

        if (launchedExternally && !searchSubmitted) {
            finish();
            return;
        }

        if (currentFragment instanceof SuggestFragment
                || currentFragment instanceof TranslateFragment) {
            // resetSearch clears the text, and that fires the text watcher. The watcher calls
            // dismissWiki(false), which switches back to the result list and removes the suggest
            // or translate fragment.
            resetSearch();
            // Without this, a later back press from a wiki would return to suggestions for an
            // abandoned query.
            suggestFragment = null;
            return;
        }

        if (wikiFragment != null) {
            // From a wiki opened out of suggestions, back returns to the suggestion page.
            // Otherwise the wiki may consume back itself, and only when it does not is the wiki
            // dismissed with the exit animation.
            if (suggestFragment != null) {
                switchFragment(suggestFragment, "word", ANIM_ENTER);
            } else if (!wikiFragment.handleBackPress()) {
                dismissWiki(true);
            }
            return;
        }

        if (launchedExternally) {
            finish();
            return;
        }

        // moveTaskToBack keeps this activity alive in the background. The default back behaviour,
        // which finishes it, is used only when the task cannot be moved.
        if (!moveTaskToBack(true)) {
            super.onBackPressed();
        }
    }

    /**
     * Clears the query, which fires the text watcher and returns to the result list. It then
     * reopens the keyboard and hides both the feedback prompt and the hint bar.
     */
    private void resetSearch() {
        searchEditText.setText(null);
        showKeyboard();

        feedbackLayout.setVisibility(View.GONE);
        showHint("", false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        PermissionHelper.handlePermissionResult(this, requestCode, permissions, grantResults);
        // The user is refreshed only when request code 0 comes back with its first permission
        // granted. PermissionHelper sees every result first.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && requestCode == 0) {
            refreshUser();
        }
    }

    @Override
    public void onClick(View v) {
        // gm and gy both clear the search. gv and gs both submit feedback. go opens the praise
        // chooser, while gp marks praise given without it. Other ids, such as the coordinator
        // layout's own clicks, fall to default and do nothing.
        switch (v.getId()) {
            case R.id.gj:
                drawerLayout.openDrawer(Gravity.START);
                break;
            case R.id.gm:
            case R.id.gy:
                resetSearch();
                break;
            case R.id.gv:
            case R.id.gs:
                submitFeedback();
                break;
            case R.id.go:
                showPraiseChannels();
                break;
            case R.id.gp:
                markPraised();
                break;
            case R.id.gk:
                showKeyboard();
                break;
            default:
                break;
        }
    }

    @Override
    public void onProfileClick() {
        // With no session user, the login screen opens. A user with a positive id gets that id
        // copied to the clipboard with a toast. Any other user gets no response.
        User user = UserSession.getInstance().getUser();
        if (user == null) {
            AuthActivity.start(this);
            return;
        }

        if (user.userId > 0) {
            UiUtils.copyToClipboard(this, String.valueOf(user.userId));
            Toast.makeText(this, "飞鸟ID已经拷贝到粘贴板啦~", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    @Override
    public void onLogoutClick() {
        // Asks for confirmation first. Only the right-hand button calls logout, and the left one
        // just closes the dialog.
        new BczDialog.Builder(this).setMessage("退出当前账号")
                .setRightButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                    }
                }).setLeftButton("取消", null).setCancelable(true).create().show();
    }

    private void logout() {
        // A second logout is ignored while the first is still running.
        if (logoutSubscription == null || logoutSubscription.isUnsubscribed()) {
            logoutSubscription = AccountService.logout(this)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Void>() {
                        @Override
                        public void onNext(Void aVoid) {

                        }

                        @Override
                        public void onStart() {
                            // onStart runs at subscribe time, so the dialog shows before the
                            // logout request goes out.
                            loadingDialog.show();
                        }

                        @Override
                        public void onCompleted() {
                            loadingDialog.dismiss();
                            // After logout, the drawer header is redrawn, and a wiki page waiting
                            // on the account stops loading.
                            navigationView.updateUserInfo();

                            if (wikiFragment != null) {
                                wikiFragment.cancelLoading();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            AppLogger.error(TAG, "logout failed.", e);
                            Toast.makeText(LookupWordActivity.this, "退出账号失败", Toast.LENGTH_SHORT).show();
                            loadingDialog.dismiss();
                        }
                    });
        }
    }

    @Override
    public void onItemClick(NavigationItem item) {
        // Each drawer item opens its own screen or the share sheet. Items with other ids are
        // ignored.
        switch (item.getItemId()) {
            case R.id.h:
                CollectWordListActivity.start(this);
                break;

            case R.id.i:
                WebLauncher.FeedbackLauncher.openFeedback(this);
                break;

            case R.id.j:
                SettingActivity.start(this, SettingFragment.class);
                break;
            case R.id.k:
                shareApp();
                break;
            case R.id.l:
                VocabTestActivity.start(this);
                break;
        }
    }

    @Override
    public void onItemCheckedChange(NavigationItem item, boolean isChecked) {

    }

    @Override
    public void onWikiReset() {
        hideKeyboard();
    }

    @Override
    public void onCollapseChanged(boolean dismissAnim) {
        if (dismissAnim) {
            hideKeyboard();
        }
    }

    @Override
    public BottomSheetLayout getBottomSheet() {
        return bottomSheet;
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    @Override
    public ViewGroup getContentView() {
        return contentView;
    }

    @Override
    public void onListScrolled() {
        hideKeyboard();
    }

    @Override
    public void onDictClick(Dict dict) {
        hideKeyboard();
        recordLookup(dict);

        searchEditText.clearFocus();

        showWiki(dict);
    }

    @Override
    public void onClearHistory() {
        hideKeyboard();

        // Any earlier clear still running is cancelled before a new one starts. The outcome is
        // ignored and errors are only logged.
        if (historySubscription != null && !historySubscription.isUnsubscribed()) {
            historySubscription.unsubscribe();
        }
        historySubscription = DictLookup.clearDicts().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.error("", "clear search histories failed.", e);
                    }
                });
    }

    /**
     * @param keepOn whether to keep screen on
     */
    private void setKeepScreenOn(boolean keepOn) {
        // Adds or clears the window's keep-screen-on flag, which holds only while this window is
        // visible.
        if (keepOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }


    /**
     * The first call creates the list fragment and switches to it. Later calls update it in place.
     * The data is copied into a new ArrayList, and null stays null. The guide runs only for
     * animated updates with more than two entries and points at the second row: with 3 entries it
     * shows, with 2 it does not.
     */
    private void showResultList(List<Dict> dicts, boolean anim) {
        if (resultListFragment == null) {
            final ArrayList<Dict> result = dicts != null ? new ArrayList<Dict>(dicts) : null;
            resultListFragment = LookupResultFragment.newInstance(result, anim);
            switchFragment(resultListFragment, "result_list", ANIM_ENTER);
        } else {
            final ArrayList<Dict> result = dicts != null ? new ArrayList<Dict>(dicts) : null;
            resultListFragment.update(result, anim);
        }

        if (anim && (dicts != null) && (dicts.size() > 2)) {
            GuideView.Presenter.showListGuide(this, getContentView(),
                    resultListFragment.getItemView(1));
        }
    }

    /**
     * A fragment transaction after onSaveInstanceState would lose state, so nothing is shown until
     * onResumeFragments clears stateSaved and shows the word kept in pendingWiki.
     */
    private void showWiki(Dict dict) {
        if (stateSaved) {  // avoid state loss
            pendingWiki = dict;
            return;
        }

        wikiFragment = LookupWikiFragment.newInstance(dict);
        switchFragment(wikiFragment, "wiki", ANIM_ENTER);

        // A visible feedback prompt is hidden 300 ms after the wiki opens. Removing the queued
        // runnable first keeps at most one pending.
        if (feedbackLayout.getVisibility() != View.GONE) {
            feedbackLayout.removeCallbacks(hideFeedbackRunnable);
            feedbackLayout.postDelayed(hideFeedbackRunnable, 300);
        }
    }

    private void dismissWiki(boolean anim) {
        // While state is saved, nothing is dismissed and nothing is parked, unlike showWiki.
        if (stateSaved) {
            return;
        }

        // Clearing wikiFragment before switching lets later code see that no wiki is open, and the
        // keyboard comes back for a new query.
        if (wikiFragment != null) {
            Log.d(TAG, "dismiss wiki, anim：" + anim);
            wikiFragment.refreshAdapter();
            wikiFragment = null;

            showKeyboard();
        }

        // Runs even when no wiki was open. The text watcher calls this on every accepted edit, so
        // any suggest or translate page on top gives way to the result list.
        if (anim) {
            switchFragment(resultListFragment, "result_list", ANIM_EXIT);
        } else {
            switchFragment(resultListFragment, "result_list", ANIM_NONE);
        }
    }

    /**
     * The animations switchFragment can run.
     */
    private static final int ANIM_NONE = 0;
    private static final int ANIM_EXIT = 1;
    private static final int ANIM_ENTER = 2;

    /**
     * Adds the fragment under the container if needed, replaces the current fragment and shows the
     * new one. currentFragment is updated last, and onBackPressed and onResumeFragments() rely on it.
     */
    private void switchFragment(Fragment fragment, String tag, int withAnim) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // ANIM_EXIT animates only the outgoing fragment. ANIM_ENTER animates both. ANIM_NONE
        // leaves the transaction's animations unset.
        switch (withAnim) {
            case ANIM_NONE:
                // do nothing
                break;
            case ANIM_EXIT:
                transaction.setCustomAnimations(0, R.anim.l);
                break;
            case ANIM_ENTER:
                transaction.setCustomAnimations(R.anim.n, R.anim.l);
                break;
        }

        // A fragment is added only once. A removed suggest fragment that back later asks for
        // counts as not added, so it is added again.
        if (!fragment.isAdded()) {
            transaction.add(R.id.cs, fragment, tag);
        }

        // When the target is already current, as with dismissWiki on each keystroke while the list
        // is up, the hide and show fall in one transaction and the list stays visible.
        if (currentFragment != null && !currentFragment.isHidden()) {
            if (currentFragment == resultListFragment) {
                transaction.hide(currentFragment);
            } else {
                transaction.remove(currentFragment);
            }
        }

        transaction.show(fragment);
        // commit is asynchronous, but currentFragment is set right away, so the next call in the
        // same turn already treats the new fragment as current.
        transaction.commit();

        currentFragment = fragment;
    }

    private void initViews() {
        contentView = (ViewGroup) findViewById(android.R.id.content);
        bottomSheet = (BottomSheetLayout) findViewById(R.id.ct);

        // The praise banner is set up first. Its click ids go through onClick like the other
        // buttons wired below.
        initPraise();

        suggestionContainer = (LinearLayout) findViewById(R.id.gn);
        drawerLayout = (DrawerLayout) findViewById(R.id.d4);

        // Opening the drawer clears the menu red dot, hides the keyboard and clears the wiki's
        // adapter when a wiki is up.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View view, float v) {

            }

            @Override
            public void onDrawerOpened(View view) {
                menuRedDotButton.setShowRedDot(false);
                hideKeyboard();

                if (wikiFragment != null) {
                    wikiFragment.clearAdapter();
                }
            }

            @Override
            public void onDrawerClosed(View view) {

            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        });

        navigationView = (LookupNavigationView) findViewById(R.id.gf);
        navigationView.setOnMenuItemClickListener(this);

        menuRedDotButton = (RedDotImageView) findViewById(R.id.gj);
        menuRedDotButton.setOnClickListener(this);

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.gh);
        // Any touch on the coordinator closes the keyboard. The listener returns false, so the
        // touch still reaches the views and the click listener.
        coordinatorLayout.setOnTouchListener(new TouchDismissListener());
        coordinatorLayout.setOnClickListener(this);

        clearButton = findViewById(R.id.gm);
        clearButton.setOnClickListener(this);
        hintTextView = (TextView) findViewById(R.id.gu);

        hintContainer = findViewById(R.id.gv);
        hintContainer.setOnClickListener(this);

        feedbackLayout = findViewById(R.id.gq);
        feedbackSubmitButton = (TextView) findViewById(R.id.gs);
        feedbackSubmitButton.setOnClickListener(this);
        feedbackContentText = (TextView) findViewById(R.id.gt);
        loadingView = findViewById(R.id.gw);
        fragmentContainer = findViewById(R.id.cs);

        hintText = (TextView) findViewById(R.id.i6);
        hintBar = findViewById(R.id.dp);
        // Tapping the hint bar submits the current field text, the same as the keyboard's search
        // action.
        hintBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSearch();
            }
        });

        // Must run before the text watcher is attached, because the watcher uses dimmingView and
        // keyboardVisible, which this sets up.
        initKeyboardListener();

        findViewById(R.id.gk).setOnClickListener(this);

        searchEditText = (EditText) findViewById(R.id.gl);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();

                // The translate hint bar appears for non-empty text with a space or text WordUtils
                // does not count as one word, for example "hello world".
                if (!TextUtils.isEmpty(text)
                        && (text.contains(" ") || !WordUtils.isSingleWord(text))) {
                    showHint(text, true);
                } else {
                    showHint(text, false);
                }

                // When normalising changes the text, it is written back and the watcher fires
                // again with the clean text. That second pass takes the else branch. Example:
                // currentQuery "ca" and a pasted " cat " becomes "cat". On the second pass "cat"
                // equals currentQuery, nothing is trimmed, and the lookup runs.
                currentQuery = normalizeQuery(text);
                if (!TextUtils.equals(currentQuery, text)) {
                    searchEditText.setText(currentQuery);
                    searchEditText.setSelection(currentQuery != null ? currentQuery.length() : 0);
                } else {
                    // Any server hint from an earlier submission is hidden, and the fragment
                    // container comes back.
                    updateHintText(0, false);
                    // The clear button follows whether there is text. The dimming view is shown
                    // only while the keyboard is also up.
                    if (TextUtils.isEmpty(text)) {
                        clearButton.setVisibility(View.GONE);
                        dimmingView.setVisibility(View.GONE);
                    } else {
                        clearButton.setVisibility(View.VISIBLE);

                        if (keyboardVisible) {
                            dimmingView.setVisibility(View.VISIBLE);
                        }
                    }

                    // Every accepted edit starts a new lookup, which cancels the last one. It also
                    // forgets suggestions and returns to the result list.
                    requestSuggestions(text, 0);
                    searchPending = true;
                    suggestFragment = null;

                    dismissWiki(false);

                    // avoid show feedback hint
                    searchSubmitted = true;
                }
            }
        });

        // The search action gets a custom label. The listener returns true for every action, so
        // the field consumes them all, and only the search action submits.
        searchEditText.setImeActionLabel("翻译", EditorInfo.IME_ACTION_SEARCH);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    submitSearch();
                }
                return true;
            }
        });

        // Starts with an empty list and a lookup for the empty query. handleResponse shows that
        // response with animation because its word is empty.
        showResultList((List<Dict>) null, false);
        requestSuggestions("", 0);
    }

    private void submitSearch() {
        // Submitting does nothing unless translation is enabled and the field has text. The raw
        // field text is passed on, and lookupWord normalises it.
        if (!FeatureFlags.Registry.getInstance().isTranslateEnabled()) {
            return;
        }
        String queryStr = searchEditText.getText().toString();
        if (TextUtils.isEmpty(queryStr)) {
            return;
        }
        lookupWord(queryStr);
        hideKeyboard();
        searchSubmitted = true;  // avoid show feedback hint
    }

    private void lookupWord(String str) {
        // The normalised query is final, so every callback below refers to the same text.
        final String query = WordUtils.normalize(str);

        // The flatMap runs on the main thread, so its switch can update views directly. It always
        // emits one item, so onNext hides the prompt and hint bar after any answer.
        wordQuerySubscription = DictLookup.queryServer(query)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(new Func1<ServerLookupResult, rx.Observable<?>>() {
                    @Override
                    public rx.Observable<?> call(ServerLookupResult result) {
                        // NOTFOUND shows a hint in place of the list. WORD opens the first record
                        // as a wiki and saves it. SUGGEST builds a suggestion page. TRANS builds a
                        // translation page.
                        final ServerLookupResult.Result what = result.getType();
                        switch (what) {
                            case NOTFOUND:
                                updateHintText(R.string.am, true);
                                break;
                            case WORD:
                                List<WordRecord> words = result.getWords();
                                // An empty WORD result changes nothing here, so the previous page
                                // and hint stay as they were.
                                if (!words.isEmpty()) {
                                    updateHintText(0, false);

                                    WordRecord word = words.get(0);
                                    Dict dict = new Dict();
                                    dict.word = word.word;
                                    dict.accent = word.accent;
                                    dict.wid = word.wordId;
                                    dict.meanCn = word.meaning;

                                    showWiki(dict);
                                    recordLookup(dict);
                                }
                                break;
                            case SUGGEST:
                                // Conversion runs on the computation scheduler. Each element is
                                // cast to SuggestWord and copied into a SuggestEntry, the list is
                                // copied into an ArrayList, and the result comes back to the main
                                // thread for the fragment switch.
                                rx.Observable.just(result.getWords())
                                        .subscribeOn(rx.schedulers.Schedulers.computation())
                                        .flatMapIterable(new Func1<List<WordRecord>, Iterable<?>>() {
                                            @Override
                                            public Iterable<?> call(List<WordRecord> words) {
                                                return words;
                                            }
                                        })
                                        .map(new Func1<Object, SuggestFragment.SuggestEntry>() {
                                            @Override
                                            public SuggestFragment.SuggestEntry call(Object o) {
                                                SuggestWord word = (SuggestWord)o;

                                                SuggestFragment.SuggestEntry entry = new SuggestFragment.SuggestEntry();
                                                entry.word = word.word;
                                                entry.meaning = word.meaning;
                                                entry.accent = word.accent;
                                                entry.wordId = word.wordId;
                                                entry.tag = word.tag;

                                                return entry;
                                            }
                                        })
                                        .toList()
                                        .map(new Func1<List<SuggestFragment.SuggestEntry>, ArrayList<SuggestFragment.SuggestEntry>>() {
                                            @Override
                                            public ArrayList<SuggestFragment.SuggestEntry> call(List<SuggestFragment.SuggestEntry> suggestEntries) {
                                                return new ArrayList<>(suggestEntries);
                                            }
                                        })
                                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribe(new rx.functions.Action1<ArrayList<SuggestFragment.SuggestEntry>>() {
                                            @Override
                                            public void call(ArrayList<SuggestFragment.SuggestEntry> data) {
                                                updateHintText(0, false);

                                                suggestFragment = SuggestFragment.newInstance(query, data);
                                                // If state is saved by the time the list arrives,
                                                // the page is parked with tag "word" and shown by
                                                // onResumeFragments.
                                                if (stateSaved) {  // avoid state loss
                                                    pendingResult = suggestFragment;
                                                    pendingResultTag = "word";
                                                    return;
                                                }
                                                switchFragment(suggestFragment, "word", ANIM_ENTER);
                                            }
                                        });
                                break;
                            case TRANS:
                                TranslateFragment.TranslateData translateData
                                        = new TranslateFragment.TranslateData();
                                translateData.setQuery(query);
                                translateData.setTitle("翻译结果");
                                translateData.setResult(result.getTranslation());
                                // The server's source value is unboxed here, together with the
                                // query, a fixed title and the translated text.
                                translateData.setSource(result.source.intValue());

                                updateHintText(0, false);

                                TranslateFragment translate = TranslateFragment.TranslateFactory
                                        .create(translateData);
                                // break leaves only the switch, so the null item below is still
                                // emitted and onNext still runs.
                                if (stateSaved) {  // avoid state loss
                                    pendingResult = translate;
                                    pendingResultTag = "translate";
                                    break;
                                }
                                switchFragment(translate, "translate", ANIM_ENTER);
                                break;
                        }
                        // A null item is emitted, not an empty stream, so onNext still runs.
                        return rx.Observable.just((Object)null);
                    }
                }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // On any answer, the feedback prompt goes away and the hint bar is hidden
                        // while keeping the query text.
                        feedbackLayout.setVisibility(View.GONE);

                        showHint(query, false);
                    }

                    @Override
                    public void onStart() {
                        // The spinner appears on subscribe and is hidden on completion or error.
                        // The error toast includes the exception message.
                        loadingView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onCompleted() {
                        if (loadingView.getVisibility() == View.VISIBLE) {
                            loadingView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadingView.getVisibility() == View.VISIBLE) {
                            loadingView.setVisibility(View.GONE);
                        }
                        Toast.makeText(LookupWordActivity.this,
                                "翻译出错: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Trims the text unless it differs from currentQuery by one character added at, or removed
     * from, the end. Example: currentQuery "cat" and text "cat " are kept as typed, so a space can
     * separate words. A pasted "  cat" is trimmed to "cat". null gives null.
     */
    private String normalizeQuery(String queryText) {
        if (queryText == null) {
            return null;
        } else {
            if (currentQuery != null &&
                    ((queryText.indexOf(currentQuery) == 0
                            && currentQuery.length() == queryText.length() - 1)
                            || (currentQuery.indexOf(queryText) == 0
                            && queryText.length() == currentQuery.length() - 1))) {
                // a single character was typed or deleted: keep the text as is
                return queryText;
            }
            return queryText.trim();
        }
    }

    /**
     * Shown while the keyboard is up and the field has text.
     */
    private View dimmingView;

    /**
     * Captured from the first layout whose height loss exceeds the bar heights, and never changed
     * after that.
     */
    private int keyboardHeight;

    /**
     * Kept by keyboardListener. The text watcher reads it to decide whether the dimming view
     * shows.
     */
    private boolean keyboardVisible;

    /**
     * The toggle button is optional and null-checked. The status bar height is stored in
     * actionBarHeight, and together with the navigation bar height it sets the threshold
     * keyboardListener uses.
     */
    private void initKeyboardListener() {
        final View keyboardToggleButton = findViewById(R.id.gy);
        if (keyboardToggleButton != null) {
            keyboardToggleButton.setOnClickListener(this);
        }

        dimmingView = findViewById(R.id.gx);

        actionBarHeight = ProcessUtils.getStatusBarHeight(this);
        navigationBarHeight = getNavigationBarHeight(this);

        // Looks up R.id.ct, the same id as the bottom sheet, so the layout listener watches that
        // view.
        rootContentView = findViewById(R.id.ct);
        if (rootContentView != null) {
            rootContentView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
        }
    }

    private int actionBarHeight;
    private int navigationBarHeight;

    /**
     * Dims only when the clear button is visible, that is, when the field has text.
     */
    private void showShadow() {
        if (clearButton.getVisibility() == View.VISIBLE) {
            dimmingView.setVisibility(View.VISIBLE);
        }
    }

    private void hideShadow() {
        dimmingView.setVisibility(View.GONE);
    }

    private View rootContentView;

    /**
     * getMetrics gives the usable height without system decorations, and getRealMetrics (API 17
     * and up) gives the full panel. Their difference is the navigation bar. Example: real 2340 and
     * usable 2214 give 126. Below API 17 both readings match, so the result is 0.
     */
    private static int getNavigationBarHeight(Activity context) {
        Display display = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int heightVisible = outMetrics.heightPixels;
        if (Build.VERSION.SDK_INT >= 17) {
            context.getWindowManager().getDefaultDisplay().getRealMetrics(outMetrics);
        }

        int heightTotal = outMetrics.heightPixels;

        return heightTotal > heightVisible ? heightTotal - heightVisible : 0;
    }

    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // heightDifference is the root height minus the visible window frame. Example: with
            // root 2340 and the frame spanning 84 to 1300, the difference is 1124. That exceeds 84
            // + 126 = 210, so the keyboard counts as shown. Without the keyboard the frame spans
            // 84 to 2214, the difference is exactly 210, and it counts as hidden.
            final Rect r = new Rect();
            rootContentView.getWindowVisibleDisplayFrame(r);
            int screenHeight = rootContentView.getRootView().getHeight();

            int heightDifference = screenHeight - (r.bottom - r.top);

            if (keyboardHeight == 0) {
                if (heightDifference > actionBarHeight + navigationBarHeight) {
                    keyboardHeight = heightDifference - actionBarHeight
                            - navigationBarHeight;
                }
            }

            // The state changes only on a crossing, so the dimming view is shown or hidden once
            // per keyboard open or close, not on every layout pass.
            if (keyboardVisible) {
                if (heightDifference <= actionBarHeight + navigationBarHeight) {
                    keyboardVisible = false;
                    hideShadow();
                }
            } else {
                if (heightDifference > actionBarHeight + navigationBarHeight) {
                    keyboardVisible = true;
                    showShadow();

                }
            }
        }
    };

    @Override
    public void onFeedback(String feedbackContent) {
        submitFeedback();
    }

    @Override
    public void onSuggestEntryClick(SuggestFragment.SuggestEntry entry) {
        // Entries with an empty word are ignored. Unlike onDictClick, the word is not saved to
        // history.
        if (!TextUtils.isEmpty(entry.word)) {
            Dict dict = new Dict();
            dict.word = entry.word;
            dict.meanCn = entry.meaning;
            dict.wid = entry.wordId;
            dict.accent = entry.accent;

            showWiki(dict);
        }
    }

    @Override
    public void onReportTranslation(@NonNull TranslateFragment.TranslateData data) {
        // clear() cancels any earlier report, feedback or preload still running before this report
        // starts. Volley connection and network errors get a generic network message.
        // NetworkException and ServerException show their own message, and anything else gets a
        // generic failure text.
        subscriptions.clear();
        Subscription subscription = SubmissionApi.reportTranslation(data.getQuery(), data.getResult(), data.getSource())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        Toast.makeText(LookupWordActivity.this, "斩护卫已收到", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        final String errorMsg;
                        if (e instanceof com.android.volley.NoConnectionError || e instanceof com.android.volley.NetworkError) {
                            errorMsg = "网络不佳，上报失败";
                        } else if (e instanceof NetworkException || e instanceof ServerException) {
                            errorMsg = e.getMessage();
                        } else {
                            errorMsg = "上报失败";
                        }
                        Toast.makeText(LookupWordActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Closes the keyboard, then backgrounds the task. It finishes only if the task cannot be
     * moved.
     */
    private void exitApp() {
        searchEditText.clearAnimation();

        hideKeyboard();

        if (!moveTaskToBack(true)) {
            finish();
        }
    }

    // focus is cleared in a posted runnable, after the keyboard has been hidden
    private void hideKeyboard() {
        UiUtils.hideKeyboard(searchEditText);

        searchEditText.post(new Runnable() {
            @Override
            public void run() {
                searchEditText.clearFocus();
            }
        });
    }

    /**
     * Focus comes first, so the soft keyboard attaches to the search field.
     */
    private void showKeyboard() {
        searchEditText.requestFocus();
        UiUtils.showKeyboard(searchEditText);
    }

    /**
     * An id of 0 keeps the current hint text. The hint view and its container toggle together, and
     * the fragment container takes the opposite state. Example: updateHintText(R.string.am, true)
     * shows the hint and hides the fragments. Calls that would not change visibility do nothing.
     */
    private void updateHintText(int hintTextId, boolean show) {
        if (hintTextId > 0) {
            hintTextView.setText(hintTextId);
        }

        if (hintTextView.getVisibility() == View.VISIBLE && !show) {
            hintTextView.setVisibility(View.GONE);
            hintContainer.setVisibility(View.GONE);

            fragmentContainer.setVisibility(View.VISIBLE);
        } else if (hintTextView.getVisibility() != View.VISIBLE && show) {
            hintTextView.setVisibility(View.VISIBLE);
            hintContainer.setVisibility(View.VISIBLE);

            fragmentContainer.setVisibility(View.GONE);
        }
    }

    private void requestSuggestions(String q, int maxReturn) {
        // The previous lookup is cancelled, so a slow answer for an older query cannot overwrite
        // the list.
        if (lookupSubscription != null && !lookupSubscription.isUnsubscribed()) {
            lookupSubscription.unsubscribe();
        }

        // LookupObserver holds the activity only weakly, so a lookup still running does not keep a
        // finished activity in memory.
        lookupSubscription = DictLookup.lookupWords(q, maxReturn, 5)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LookupObserver(this));

        // A counting event is sent for every request, including each accepted keystroke and the
        // initial empty query.
        StatsTracker.getInstance()
                .event(1, "lookup_count", "lookup", "count")
                .put("count", 1)
                .put("count_id", "c_dict_lookup_count")
                .via(StatsFactory.create())
                .send(this);
    }

    private void handleResponse(DictLookup.LookupState response) {
        // Animation and the list guide are used only for an empty-query response, the one
        // initViews asks for.
        boolean handleHint = TextUtils.isEmpty(response.word);
        showResultList(response.dicts, handleHint);
    }

    private void recordLookup(Dict dict) {
        // Only the latest save stays subscribed. Its result and errors are ignored.
        if (recordSubscription != null && !recordSubscription.isUnsubscribed()) {
            recordSubscription.unsubscribe();
        }

        recordSubscription = DictLookup.saveDict(dict)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Static, with a weak reference, so it can outlive the activity. Each item is cast to
     * DictLookup.LookupState.
     */
    private static class LookupObserver extends Subscriber {
        final WeakReference<LookupWordActivity> activityRef;

        LookupObserver(LookupWordActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onNext(Object o) {
            DictLookup.LookupState response = (DictLookup.LookupState) o;
            showResult(response);
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            AppLogger.debug(TAG, "lookup error: " + Log.getStackTraceString(e));
            LookupWordActivity activity = activityRef.get();
            if (activity != null) {
                // On a lookup error, only the feedback prompt is hidden. The list keeps its last
                // contents.
                activity.feedbackLayout.setVisibility(View.GONE);
            }
        }

        public void showResult(DictLookup.LookupState response) {
            LookupWordActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // A loading response only shows the spinner. Any other response hides it and then
            // updates the hint, the list and the feedback prompt.
            if (response.loading) {
                activity.loadingView.setVisibility(View.VISIBLE);
            } else {
                if (activity.loadingView.getVisibility() == View.VISIBLE) {
                    activity.loadingView.setVisibility(View.GONE);
                }

                // A non-empty query with no entries shows the R.string.at hint when errorCode is
                // -100. Otherwise the hint bar offers the query for translation.
                if (!TextUtils.isEmpty(response.word) && (response.dicts == null || response.dicts.isEmpty())) {
                    if (-100 == response.errorCode) {
                        activity.updateHintText(R.string.at, true);
                    } else {
                        activity.showHint(response.word, true);
                    }
                }

                activity.handleResponse(response);

                // check whether user should be prompted
                if (response.dicts != null && response.dicts.size() > 0) {
                    String topEntryWord = response.dicts.get(0).word;
                    String queryText = response.word;
                    boolean perfectMatch = false;
                    for (Dict entry : response.dicts) {
                        if (entry.matched) {
                            perfectMatch = true;
                            break;
                        }
                    }

                    // The prompt is considered only when the top entry's word differs from the
                    // query. Example: query "teh" with top entry "the" and some entry marked
                    // matched leads to showFeedbackPrompt with true.
                    if (!TextUtils.equals(topEntryWord, queryText)) {
                        activity.showFeedbackPrompt(perfectMatch, queryText);
                    } else {
                        activity.hideFeedbackPrompt(perfectMatch, queryText);
                    }
                } else {
                    activity.feedbackLayout.setVisibility(View.GONE);
                }
            }


        }
    }

    /**
     * Posted by showWiki and removed in onDestroy and before each repost.
     */
    private Runnable hideFeedbackRunnable = new Runnable() {
        @Override
        public void run() {
            feedbackLayout.setVisibility(View.GONE);
        }
    };

    /**
     * Does nothing unless translation is enabled. The hint text is set whether the bar is shown or
     * hidden.
     */
    public void showHint(String queryText, boolean show) {
        if (!FeatureFlags.Registry.getInstance().isTranslateEnabled()) {
            return;
        }

        if (show) {
            if (hintBar.getVisibility() != View.VISIBLE) {
                hintBar.setVisibility(View.VISIBLE);
            }
        } else {
            if (View.GONE != hintBar.getVisibility()) {
                hintBar.setVisibility(View.GONE);
            }
        }
        hintText.setText(queryText);
    }

    private void hideFeedbackPrompt(boolean hasPerfectMatch, String queryText) {
        feedbackLayout.setVisibility(View.GONE);
    }

    private void showFeedbackPrompt(boolean hasPerfectMatch, String queryText) {
        // Needs a perfect match and a non-empty query whose length equals its byte count in the
        // default charset. On Android that charset is UTF-8, so this holds only for all-ASCII
        // text: "中" is 1 char but 3 bytes. No prompt appears while a wiki is open.
        if (hasPerfectMatch && !TextUtils.isEmpty(queryText)
                && queryText.length() == queryText.getBytes().length) {
            if (wikiFragment != null) {
                feedbackLayout.setVisibility(View.GONE);
                return;
            }
            feedbackLayout.setVisibility(View.VISIBLE);
            // The button is re-enabled and its label reset, since a previous submission may have
            // disabled it.
            feedbackSubmitButton.setEnabled(true);
            feedbackSubmitButton.setText("提交反馈");
            feedbackContentText.setText(queryText);
        } else {
            feedbackLayout.setVisibility(View.GONE);
        }
    }

    private void refreshUser() {
        // Only one refresh runs at a time. Later calls return while it is active.
        if (userRefreshSubscription != null && !userRefreshSubscription.isUnsubscribed()) {
            AppLogger.debug(TAG, "user refreshing, return.");
            return;
        }

        userRefreshSubscription = AccountService.refreshUser(this)
                .flatMap(new Func1<User, rx.Observable<Boolean>>() {
                    @Override
                    public rx.Observable<Boolean> call(User user) {
                        // A refreshed user is saved and the collected-word cache is synced. A null
                        // user skips the sync and emits false.
                        if (user != null) {
                            User.saveLoginUser(user);
                            return CollectWordCache.syncAllAsync();
                        }

                        return rx.Observable.just(false);
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // onStart and onNext both redraw the drawer header. A wiki waiting on
                        // login stops loading once a session user exists.
                        final User user = UserSession.getInstance().getUser();
                        if (wikiFragment != null && user != null) {
                            wikiFragment.cancelLoading();
                        }
                        navigationView.updateUserInfo();
                    }

                    @Override
                    public void onStart() {
                        navigationView.updateUserInfo();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.error(TAG, "update user failed. " + Log.getStackTraceString(e));
                    }
                });
    }

    private void initPraise() {
        String token = PrefsHelper.getString(this, "pref_give_praise_token");
        praiseLayout = findViewById(R.id.go);
        // The banner is hidden only when the stored token equals this version's PRAISE_TOKEN.
        praiseLayout.setVisibility(token != null && TextUtils.equals(token, PRAISE_TOKEN) ? View.GONE : View.VISIBLE);
        praiseLayout.setOnClickListener(this);

        findViewById(R.id.gp).setOnClickListener(this);
    }

    /**
     * Holds the activity weakly. Picking any channel counts as praise given and sends an event
     * named after the channel.
     */
    private static class PraiseCallback implements AppInstallPrompt.DialogCallback {
        final WeakReference<LookupWordActivity> activityRef;

        PraiseCallback(LookupWordActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onSelected(String channel) {
            LookupWordActivity activity = activityRef.get();
            if (activity != null) {
                activity.markPraised();
                StatsTracker.getInstance()
                        .trackEvent(activity,
                                1,
                                "praise_channel_" + channel,
                                "lookup",
                                "btn_click",
                                "b_dict_channel_" + channel);
            }
        }
    }

    private void showPraiseChannels() {
        // The chooser opens in the host bottom sheet, and the keyboard is closed so it does not
        // cover the sheet.
        AppInstallPrompt.showChooser(this, bottomSheet, "打开方式", new PraiseCallback(this));

        hideKeyboard();
    }

    private void markPraised() {
        // Hides the banner now and stores the token, so initPraise keeps it hidden on later
        // launches of the same version.
        praiseLayout.setVisibility(View.GONE);
        PrefsHelper.putString(this, "pref_give_praise_token", PRAISE_TOKEN);
    }

    private void shareApp() {
        // The picker is built once and reused. onActivityResult forwards results to it.
        if (sharePicker == null) {
            sharePicker = new SharePickerSheetView.Builder()
                    .setListener(new ShareCallback(this))
                    .build(this);
        }

        User user = UserSession.getInstance().getUser();
        // The invite names the user unless there is no user or UserUtils treats the nickname as a
        // placeholder. In those cases a generic friend phrase is used.
        boolean isDailyUser = user != null && UserUtils.isPlaceholderName(user.getNickname());
        ShareParams shareParams = new ShareParams();
        shareParams.title = getString(R.string.b7);
        shareParams.description = (user != null && !isDailyUser ? user.getNickname() : "你的好友")
                + "邀请你使用飞鸟词典";
        shareParams.link = "一款丝滑的查词app，秒开秒查，超快超准！";

        sharePicker.setShareParams(shareParams);

        bottomSheet.showWithSheetView(sharePicker);
    }

    private void loadQuestionnaire() {
        // Subscribes with no callbacks, so its result and errors are ignored.
        Subscription subscription = SubmissionApi.preload()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe();
        subscriptions.add(subscription);
    }

    private void submitFeedback() {
        // Sends the search field text. Empty text sends nothing. clear() cancels earlier uploads
        // and the preload first.
        String text = searchEditText.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        subscriptions.clear();
        Subscription subscription = SubmissionApi.submitFeedback(this, text)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        Toast.makeText(LookupWordActivity.this, "斩护卫已收到", Toast.LENGTH_SHORT).show();

                        // The prompt's button is marked submitted and disabled only if the prompt
                        // is still visible when the upload succeeds.
                        if (feedbackLayout.getVisibility() == View.VISIBLE) {
                            feedbackSubmitButton.setText("已提交");
                            feedbackSubmitButton.setEnabled(false);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        final String errorMsg;
                        if (e instanceof com.android.volley.NoConnectionError || e instanceof com.android.volley.NetworkError) {
                            errorMsg = "网络不佳，上报失败";
                        } else if (e instanceof NetworkException || e instanceof ServerException) {
                            errorMsg = e.getMessage();
                        } else {
                            errorMsg = "上报失败";
                        }
                        Toast.makeText(LookupWordActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });

        subscriptions.add(subscription);
    }

    private void refreshFeedbackDot() {
        // A fetch already running is left to finish, and no second one starts.
        if (feedbackDotSubscription != null && !feedbackDotSubscription.isUnsubscribed()) {
            return;
        }

        feedbackDotSubscription = FeedbackStatus.fetch(this)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FeedbackStatus>() {
                    @Override
                    public void onNext(FeedbackStatus feedbackStatus) {
                        if (feedbackStatus != null) {
                            // A server time newer than the stored one records the new time and
                            // puts a red dot on item i. Example: stored 100 and fetched 120 show
                            // the dot, while fetched 100 clears it. The menu button's dot shows
                            // only while the drawer is closed and the navigation reports unread
                            // items.
                            int lastUpdate = PrefsHelper.getInt(LookupWordActivity.this,
                                    "pref_feedback_update_time");
                            if (feedbackStatus.updateTime > lastUpdate) {
                                WebLauncher.FeedbackLauncher.setFeedbackUpdateTime(feedbackStatus.updateTime);
                                navigationView.setItemRedDot(R.id.i, true);
                            } else {
                                navigationView.setItemRedDot(R.id.i, false);
                            }

                            menuRedDotButton.setShowRedDot(drawerLayout.isDrawerOpen(Gravity.START) ? false
                                    : navigationView.getUnreadCount() > 0 ? true : false);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Holds the activity weakly. Every outcome except the picker appearing closes the bottom
     * sheet, and success and failure each show a toast.
     */
    private static class ShareCallback implements Sharer.Listener {

        private final WeakReference<LookupWordActivity> activityRef;

        ShareCallback(LookupWordActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPickerShown() {}

        @Override
        public void onPickerCancelled() {
            LookupWordActivity activity = activityRef.get();
            if (activity != null) {
                activity.bottomSheet.dismissSheet();
            }
        }

        @Override
        public void onShareStart(ShareChannel channel) {
            LookupWordActivity activity = activityRef.get();
            if (activity != null) {
                activity.bottomSheet.dismissSheet();
            }
        }

        @Override
        public void onShareSuccess(ShareChannel channel) {
            LookupWordActivity activity = activityRef.get();
            if (activity != null) {
                activity.bottomSheet.dismissSheet();
                Toast.makeText(activity, "多谢少侠襄助~", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onShareError(ShareChannel channel, Throwable error) {
            LookupWordActivity activity = activityRef.get();
            if (activity != null) {
                activity.bottomSheet.dismissSheet();
                Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Non-static, so it reaches the activity's fields directly. It returns false, so touches are
     * not consumed.
     */
    private class TouchDismissListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            hideKeyboard();
            if (searchPending) {
                searchPending = false;
            }
            return false;
        }
    }

    private void handleLookupIntent(Intent data) {
        // Only the custom lookup action counts. It marks the screen as externally launched and
        // closes the keyboard.
        if ("com.cyvofen.dict.lookup".equals(data.getAction())) {
            launchedExternally = true;

            hideKeyboard();

            Uri uri = data.getData();
            if (uri != null) {
                // The word query parameter is trimmed. Example: "word= apple " opens a wiki for
                // "apple". A missing or blank word leaves the result list in place. Only the word
                // is set on the Dict, and its other fields keep their defaults.
                String word = uri.getQueryParameter("word");
                word = word != null ? word.trim() : null;
                if (!TextUtils.isEmpty(word)) {
                    Dict dict = new Dict();
                    dict.word = word;
                    showWiki(dict);
                }
            }
        }
    }
}
