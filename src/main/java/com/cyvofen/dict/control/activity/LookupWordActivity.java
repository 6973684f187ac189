/*
 * Drives the dictionary lookup screen: text typed into the search field starts a lookup whose
 * streamed states fill a result list fragment, and picking a result saves it and opens a wiki
 * fragment over the same container. A navigation drawer, a bottom sheet, a praise banner and a
 * user login flow share the screen. Each asynchronous chain keeps its latest handle in its own
 * field, so a new request can first call c_() on the old handle and onDestroy can do the same for
 * all of them. Back presses close the innermost open layer first: the bottom sheet, then the
 * drawer, then the wiki, and only then the task.
 */
package com.cyvofen.dict.control.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.x;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ah;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.g;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvofen.client.framework.log.AppLogger;
import com.cyvofen.client.framework.util.TokenHelper;
import com.cyvofen.client.business.prefs.PrefsHelper;
import com.cyvofen.client.business.util.Logger2;
import com.cyvofen.client.business.util.UiUtils;
import com.cyvofen.client.business.uniuser.UniUserChecker;
import com.cyvofen.client.business.uniuser.UserInfo;
import com.cyvofen.client.business.widget.LoadingDialog;
import com.cyvofen.client.business.widget.RedDotImageView;
import com.cyvofen.dict.R;
import com.cyvofen.dict.control.DataInitializer;
import com.cyvofen.dict.control.DictLookup;
import com.cyvofen.dict.control.UserSession;
import com.cyvofen.dict.control.activity.wiki.LookupWikiFragment;
import com.cyvofen.dict.control.collect.CollectWordCache;
import com.cyvofen.dict.control.database2.RpcHeaders;
import com.cyvofen.dict.control.stats.StatsTracker;
import com.cyvofen.dict.control.stats.params.StatsParams;
import com.cyvofen.dict.control.util.ActivityUtil;
import com.cyvofen.dict.control.webview.ui.WebLauncher;
import com.cyvofen.dict.model.Dict;
import com.cyvofen.dict.model.UnreadCount;
import com.cyvofen.dict.model.User;
import com.cyvofen.dict.view.AppInstallPrompt;
import com.cyvofen.dict.view.navigation.LookupNavigationView;
import com.cyvofen.dict.view.navigation.NavigationItem;
import com.flipboard.bottomsheet.BottomSheetLayout;

import d.h_2;
import d.i_2;
import d.d.o;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LookupWordActivity extends g implements android.view.View.OnClickListener, ResultListFragment.ResultListListener, LookupWikiFragment.OnInteractionListener, LookupNavigationView.OnMenuItemClickListener {

    private static final String TAG = LookupWordActivity.class.getSimpleName();

    /**
     * Built once per process from the token plus the suffix "1". A stored preference equal to this
     * value hides the praise banner.
     */
    private static final String praiseToken = TokenHelper.getToken() + "1";

    private ResultListFragment resultFragment;
    private LookupWikiFragment wikiFragment;
    private View praiseView;
    private CoordinatorLayout coordinatorLayout;
    private ViewGroup contentView;
    private DrawerLayout drawerLayout;
    private RedDotImageView menuButton;
    private EditText searchInput;
    private TextView tipView;
    private View loadingView;
    private BottomSheetLayout bottomSheet;
    private LookupNavigationView navigationView;

    private LoadingDialog loadingDialog;

    /**
     * Holds the handle of the latest lookup. lookup() calls c_() on it before starting another, so
     * results from an older word cannot overwrite newer ones.
     */
    private i_2 lookupSubscription;
    private i_2 clearHistorySubscription;
    private i_2 detailSubscription;
    private i_2 userSubscription;
    private i_2 feedbackSubscription;

    /**
     * Set by every text change and reset by the coordinator touch listener; nothing shown here
     * reads it otherwise.
     */
    private boolean textEdited = false;

    public static void start2(@x Context context) {
        final Intent intent = new Intent(context, LookupWordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An activity whose session has not checked in starts the launch screen and finishes
        // itself.
        if (!UserSession.getInstance().isCheckedIn()) {
            LaunchActivity.start(this);
            finish();
        }

        setContentView(R.layout.a0);

        ActivityUtil.setupStatusBar(this,
                findViewById(R.id.ci),
                findViewById(R.id.df));

        initViews();

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);

        // The storage permission result comes back through onRequestPermissionsResult, which
        // refreshes the user for request code 0.
        PermissionHelper.requestStoragePermission(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start. refreshUser skips the call when a refresh is already in flight, so
        // repeated starts do not stack requests.
        refreshUser();
    }

    @Override
    public void e() {
        super.e();
        // refreshFeedbackDot starts a new unread query only when no earlier one is still pending.
        refreshFeedbackDot();
        navigationView.refreshMenu();

        StatsTracker.trackResume(this, UserSession.getInstance().getUser());
        com.h.a.c_2.b(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.h.a.c_2.a(this);
        Log.d(TAG, "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Dismisses the dialog that onUserClick shows while the external login runs, whether or
        // not the login succeeded.
        loadingDialog.dismiss();

        // A null UserInfo means no user came back. The wiki is then told to cancel its loading
        // state, because it may be waiting on that login.
        final UserInfo userInfo = UniUserChecker.handleResult(requestCode, resultCode, data);
        Logger2.debug(TAG, "send back user and receive: " + userInfo);
        if (userInfo != null) {
            UserSession.getInstance().setUser(new User(userInfo));
            refreshUser();
        } else {
            if (wikiFragment != null) {
                wikiFragment.cancelLoading();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");

        // Each of the five handles gets the same check: c_() is called only on a handle that
        // exists and whose b() is false, so a finished or never-started chain is left alone.
        if (lookupSubscription != null && !lookupSubscription.b())
            lookupSubscription.c_();

        if (clearHistorySubscription != null && !clearHistorySubscription.b()) {
            clearHistorySubscription.c_();
        }

        if (detailSubscription != null && !detailSubscription.b()) {
            detailSubscription.c_();
        }

        if (userSubscription != null && !userSubscription.b()) {
            userSubscription.c_();
        }

        if (feedbackSubscription != null && !feedbackSubscription.b()) {
            feedbackSubscription.c_();
        }
    }

    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed");

        // The order matters: each open layer consumes the press. The wiki gets first say through
        // handleBackPress and is dismissed with animation only when it declines.
        if (bottomSheet.d()) {
            bottomSheet.c();
        } else if (drawerLayout.g(Gravity.START)) {
            drawerLayout.f(Gravity.START);
        } else if (wikiFragment != null) {
            if (!wikiFragment.handleBackPress()) {
                dismissWiki(true);
            }
        } else {
            // Sends the task to the background instead of finishing. The default back handling
            // runs only if moveTaskToBack returns false.
            if (!moveTaskToBack(true)) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @x String[] permissions, @x int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.handlePermissionResult(this, requestCode, permissions, grantResults);

        // Only a grant of the first requested permission for request code 0 triggers a user
        // refresh; denials and other codes just go through PermissionHelper.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 0) {
                refreshUser();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ed:
                drawerLayout.e(Gravity.START);
                break;
            case R.id.fo:
                // Setting null text fires afterTextChanged, which hides the clear button and runs
                // an empty lookup before the keyboard comes back.
                searchInput.setText(null);
                showKeyboard();
                break;
            case R.id.fm:
                showKeyboard();
                break;
            case R.id.fq:
                showShareDialog();
                break;
            case R.id.fr:
                givePraise();
                break;
        }
    }

    @Override
    public void onUserClick() {
        final User user = UserSession.getInstance().getUser();
        // With no signed-in user, a loading dialog is shown only if startLogin returned true.
        // Otherwise the bottom sheet offers to install the app that performs the login.
        if (user == null) {
            if (UniUserChecker.startLogin(this)) {
                loadingDialog.show();
            } else {
                AppInstallPrompt.showInstallPrompt(this, bottomSheet, "com.jiongji.andriod.card", "请安装最新版单词宝进行登录", null);
            }
            return;
        }

        // A uniqueId of zero or below copies nothing and shows no toast.
        if (user.uniqueId > 0) {
            UiUtils.copyToClipboard(this, String.valueOf(user.uniqueId));
            Toast.makeText(this, "单词宝ID已经拷贝到粘贴板啦~", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onMenuItemClick(NavigationItem item) {
        switch (item.getItemId()) {
            case R.id.h:
                WebLauncher.FeedbackLauncher.openFeedback(this);
                break;
            case R.id.i:
                showShareDialog();
                break;
        }
    }

    @Override
    public void onUserTouch() {
        hideKeyboard();
    }

    @Override
    public void setLoading(boolean loading) {
        // Only the start of loading hides the keyboard; setLoading(false) does nothing.
        if (loading) {
            hideKeyboard();
        }
    }

    @Override
    public BottomSheetLayout getBottomSheet() {
        return bottomSheet;
    }

    @Override
    public CoordinatorLayout getCoordinator() {
        return coordinatorLayout;
    }

    @Override
    public ViewGroup getContainer() {
        return contentView;
    }

    @Override
    public void onListTouch() {
        hideKeyboard();
    }

    @Override
    public void onDictSelected(Dict dict) {
        // loadWordDetail saves the chosen dict before the wiki opens. Clearing focus keeps the
        // search field from taking input while the wiki covers the list.
        hideKeyboard();
        loadWordDetail(dict);
        searchInput.clearFocus();
        showWiki(dict);
    }

    @Override
    public void onClearHistory() {
        hideKeyboard();
        // Any clear request still pending gets c_() first. Success is ignored and only a failure
        // is logged.
        if (clearHistorySubscription != null && !clearHistorySubscription.b()) {
            clearHistorySubscription.c_();
        }
        clearHistorySubscription = DictLookup.clearDicts()
                .a(d.a.b.a_2.a())
                .b(new h_2<Boolean>() {
                    @Override
                    public void g_() {

                    }

                    @Override
                    public void a_(Boolean aBoolean) {

                    }

                    @Override
                    public void a(Throwable e) {
                        AppLogger.LOG.error("clear search histories failed.", e);
                    }
                });
    }

    private void showResults(List<Dict> dicts, boolean showHistory) {
        if (resultFragment == null) {
            // The first call creates the fragment and commits it into the R.id.cm container; later
            // calls only push new data. The list is copied into a new ArrayList, and null stays
            // null.
            resultFragment = ResultListFragment.newInstance(dicts != null ? new ArrayList<>(dicts) : null, showHistory);
            j()
                    .a()
                    .a(R.id.cm, resultFragment, "result_list")
                    .h();
        } else {
            resultFragment.setResults(dicts != null ? new ArrayList<>(dicts) : null, showHistory);
        }
    }

    private void showWiki(Dict dict) {
        // A fresh fragment is created for every selection, and the field then points at the newest
        // one.
        wikiFragment = LookupWikiFragment.newInstance(dict);
        j()
                .a()
                .a(R.anim.n, R.anim.m)
                .a(R.id.cm, wikiFragment, "wiki")
                .h();
    }

    private void dismissWiki(boolean anim) {
        if (wikiFragment != null) {
            Log.d(TAG, "dismiss wiki, anim：" + anim);
            // The adapter is refreshed before the transaction runs. Setting the field to null
            // afterwards makes onBackPressed and the drawer callback treat the wiki as closed, and
            // a second call does nothing.
            wikiFragment.refreshAdapter();
            final ah trans = j().a();
            // Typing passes false, so the wiki closes with no animation; a back press passes true.
            if (anim) {
                trans.a(R.anim.n, R.anim.m);
            }
            trans.a(wikiFragment).h();
            wikiFragment = null;
        }
    }

    private void initViews() {
        contentView = (ViewGroup) findViewById(android.R.id.content);
        bottomSheet = (BottomSheetLayout) findViewById(R.id.cg);
        initPraise();

        drawerLayout = (DrawerLayout) findViewById(R.id.cn);
        // Of the four callbacks, only a(View) acts: it clears the menu red dot, hides the keyboard
        // and clears the wiki adapter if a wiki is shown.
        drawerLayout.a(new DrawerLayout.f() {
            @Override
            public void a(View drawerView, float slideOffset) {
            }

            @Override
            public void a(View drawerView) {
                menuButton.setShowRedDot(false);
                hideKeyboard();
                if (wikiFragment != null) {
                    wikiFragment.clearAdapter();
                }
            }

            @Override
            public void b(View drawerView) {
            }

            @Override
            public void b(int newState) {
            }
        });

        navigationView = (LookupNavigationView) findViewById(R.id.ec);
        navigationView.setOnMenuItemClickListener(this);

        menuButton = (RedDotImageView) findViewById(R.id.ed);
        menuButton.setOnClickListener(this);

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.fk);
        // The touch listener returns false, so the touch still reaches the click listener and
        // other handlers after the keyboard is hidden.
        coordinatorLayout.setOnTouchListener(new TouchDismissListener());
        coordinatorLayout.setOnClickListener(this);

        final View clearButton = findViewById(R.id.fo);
        clearButton.setOnClickListener(this);

        tipView = (TextView) findViewById(R.id.fp);
        loadingView = findViewById(R.id.fs);

        findViewById(R.id.fm).setOnClickListener(this);
        searchInput = (EditText) findViewById(R.id.fn);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passing zero leaves the tip text as it is and only hides the tip, so an old "no
                // result" tip disappears as soon as the text changes.
                updateTip(0, false);

                final String word = s.toString();

                if (TextUtils.isEmpty(word)) {
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
                // Every edit, including clearing the field, starts a mode 0 lookup. lookup()
                // cancels the previous one, so only the last keystroke's results arrive.
                lookup(word, 0);

                textEdited = true;

                dismissWiki(false);
            }
        });

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    final String word = searchInput.getText().toString();
                    if (!TextUtils.isEmpty(word)) {
                        // The search action starts a mode 1 lookup, but only for a non-empty word.
                        // Returning true consumes every editor action, search or not.
                        lookup(word, 1);
                        hideKeyboard();
                    }
                }
                return true;
            }
        });

        // An empty result fragment is added first so that the lookup below has a fragment to
        // update. The empty word then yields a state that showLookupResult passes with the history
        // flag set.
        showResults(null, false);
        showKeyboard();
        lookup("", 0);
    }

    private void exit() {
        searchInput.clearAnimation();
        hideKeyboard();
        // Finishes the activity only when moveTaskToBack returns false.
        if (!moveTaskToBack(true)) {
            finish();
        }
    }

    private void hideKeyboard() {
        UiUtils.hideKeyboard(searchInput);
        // Focus is cleared in a posted runnable, so it happens after the hide request has been
        // handled on the UI thread.
        searchInput.post(new Runnable() {
            @Override
            public void run() {
                searchInput.clearFocus();
            }
        });
    }

    private void showKeyboard() {
        searchInput.requestFocus();
        UiUtils.showKeyboard(searchInput);
    }

    /**
     * s is a string resource id; zero or a negative value keeps the current text. Visibility is
     * changed only when it differs from the request. For example, updateTip(R.string.am, true) on
     * a hidden tip sets the text and shows it, while a second identical call only sets the text
     * again.
     */
    private void updateTip(int s, boolean visible) {
        if (s > 0) {
            tipView.setText(s);
        }
        if (tipView.getVisibility() == View.VISIBLE && !visible) {
            tipView.setVisibility(View.GONE);
        } else if (tipView.getVisibility() != View.VISIBLE && visible) {
            tipView.setVisibility(View.VISIBLE);
        }
    }

    private void lookup(String word, int mode) {
        if (lookupSubscription != null && !lookupSubscription.b()) {
            lookupSubscription.c_();
        }
        // The subscriber holds the activity through a weak reference, so a pending lookup does not
        // keep a destroyed screen alive. The trailing 5 is passed to DictLookup unchanged.
        lookupSubscription = DictLookup.lookupWords(word, mode, 5)
                .a(d.a.b.a_2.a())
                .b(new LookupSubscriber(this));
        // One counting event with count 1 is sent for every lookup call, so each keystroke is
        // counted.
        StatsTracker
                .getInstance()
                .event(1, "lookup_count", "lookup", "count")
                .put("count", 1)
                .put("count_id", "c_dict_lookup_count")
                .with(StatsParams.create())
                .send(this);
    }

    private void showLookupResult(DictLookup.LookupState lookupState) {
        // An empty word marks the state as the history view. For example, "" passes true and
        // "apple" passes false.
        final boolean haveHistory = TextUtils.isEmpty(lookupState.word);
        showResults(lookupState.dicts, haveHistory);
    }

    private void loadWordDetail(Dict dict) {
        // Saves the chosen dict; the result and any error are ignored. Selecting again quickly
        // calls c_() on the earlier save if it is still pending.
        if (detailSubscription != null && !detailSubscription.b()) {
            detailSubscription.c_();
        }
        detailSubscription = DictLookup.saveDict(dict)
                .a(d.a.b.a_2.a())
                .b(new h_2<Boolean>() {
                    @Override
                    public void g_() {

                    }

                    @Override
                    public void a(Throwable e) {

                    }

                    @Override
                    public void a_(Boolean aBoolean) {

                    }
                });
    }

    private void refreshUser() {
        // A refresh still in flight is left running and this call only logs. A new chain starts
        // only when the old handle is missing or its b() is true.
        if (userSubscription != null && !userSubscription.b()) {
            Logger2.debug(TAG, "user refreshing, return.");
        } else {
            userSubscription = DataInitializer.refreshUser(this)
                    .l(new o<Boolean, d.b_2<Boolean>>() {
                        @Override
                        public d.b_2<Boolean> a(Boolean updated) {
                            // After the user data is refreshed, a signed-in user is put into the
                            // RPC headers before the collected-word sync starts. With no user, the
                            // chain emits false right away, so the subscriber still runs.
                            final User user = UserSession.getInstance().getUser();
                            if (user != null) {
                                RpcHeaders.setUser(user);
                                return CollectWordCache.syncAllAsync();
                            } else {
                                return d.b_2.b(false);
                            }
                        }
                    })
                    .a(d.a.b.a_2.a())
                    .b(new h_2<Boolean>() {
                        @Override
                        public void g_() {

                        }

                        @Override
                        public void a(Throwable e) {
                            Logger2.error(TAG, "update user failed. " + Log.getStackTraceString(e));
                        }

                        @Override
                        public void a_(Boolean aBoolean) {

                            User user = UserSession.getInstance().getUser();
                            // The wiki's loading state is cancelled only when a wiki is open and a
                            // user now exists. The navigation header is refreshed either way.
                            if (wikiFragment != null && user != null) {
                                wikiFragment.cancelLoading();
                            }

                            navigationView.refreshUser();
                        }
                    });
        }
    }

    /// praise ///////////
    private void initPraise() {
        final String praiseTokenFromPref = PrefsHelper.getString(this, "pref_give_praise_token");
        praiseView = findViewById(R.id.fq);
        praiseView.setVisibility(
                (praiseTokenFromPref == null || !TextUtils.equals(praiseTokenFromPref, praiseToken)) ? View.VISIBLE : View.GONE
        );
        praiseView.setOnClickListener(this);

        findViewById(R.id.fr).setOnClickListener(this);
    }

    private void showShareDialog() {
        // The chosen channel comes back through PraiseChannelListener, which marks praise as given
        // and records the package name in stats.
        AppInstallPrompt.showChooser(this, bottomSheet, "打开方式", new PraiseChannelListener(this));
        hideKeyboard();
    }

    private void givePraise() {
        praiseView.setVisibility(View.GONE);

        // Storing the current token keeps the banner hidden on later launches, as long as
        // TokenHelper returns the same token.
        PrefsHelper.putString(this, "pref_give_praise_token", praiseToken);
    }

    private void refreshFeedbackDot() {
        if (feedbackSubscription == null || feedbackSubscription.b()) {
            feedbackSubscription = UnreadCount.load(this)
                    .a(d.a.b.a_2.a())
                    .b(new h_2<UnreadCount>() {
                        @Override
                        public void g_() {

                        }

                        @Override
                        public void a(Throwable e) {

                        }

                        @Override
                        public void a_(UnreadCount unread) {
                            if (unread != null) {
                                final int innerUnreadCount = PrefsHelper.getInt(LookupWordActivity.this, "pref_feedback_update_time");
                                // Compares the server unread count with the int stored under
                                // "pref_feedback_update_time". For example, a server count of 3
                                // against a stored 2 records 3 and turns the feedback dot on, and
                                // a stored 3 turns it off.
                                if (unread.unreadCount > innerUnreadCount) {
                                    WebLauncher.FeedbackLauncher.setFeedbackUpdateTime(unread.unreadCount);
                                    navigationView.setItemRedDot(R.id.h, true);
                                } else {
                                    navigationView.setItemRedDot(R.id.h, false);
                                }

                                // The menu button shows a dot only while
                                // drawerLayout.g(Gravity.START) is false and the navigation view
                                // reports a positive unread total.
                                menuButton.setShowRedDot(!drawerLayout.g(Gravity.START) && navigationView.getUnreadCount() > 0);
                            }
                        }
                    });
        }
    }

    /**
     * Static and weakly referenced, so the chooser dialog callback cannot hold the activity after
     * it is destroyed. A callback arriving after that does nothing.
     */
    private static class PraiseChannelListener implements AppInstallPrompt.DialogCallback {

        final WeakReference<LookupWordActivity> activityRef;

        PraiseChannelListener(LookupWordActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onSelected(String packageName) {
            final LookupWordActivity activity = activityRef.get();
            if (activity != null) {
                activity.givePraise();
                StatsTracker.getInstance()
                        .track(activity, 1, "praise_channel_" + packageName,
                                "lookup",
                                "btn_click",
                                "b_dict_channel_" + packageName
                        );
            }
        }
    }

    /**
     * Inner, not static, because it uses the activity's keyboard helper and the textEdited flag
     * directly.
     */
    private class TouchDismissListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            hideKeyboard();
            if (textEdited) {
                textEdited = false;
            }
            return false;
        }
    }

    /**
     * Static with a weak reference so a long lookup stream does not leak the activity. Errors are
     * only logged, and the result list keeps its last contents.
     */
    private static class LookupSubscriber extends h_2<DictLookup.LookupState> {
        final WeakReference<LookupWordActivity> activityRef;

        LookupSubscriber(LookupWordActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void g_() {

        }

        @Override
        public void a_(DictLookup.LookupState lookupState) {
            showResult(lookupState);
        }

        @Override
        public void a(Throwable e) {
            Logger2.debug(TAG, "lookup error: " + Log.getStackTraceString(e));
        }

        public void showResult(DictLookup.LookupState lookupState) {
            final LookupWordActivity activity = activityRef.get();
            if (activity == null)
                return;

            // A loading state only shows the spinner. The list is updated only by states that have
            // finished loading.
            if (lookupState.loading) {
                activity.loadingView.setVisibility(View.VISIBLE);
            } else {
                if (activity.loadingView.getVisibility() == View.VISIBLE) {
                    activity.loadingView.setVisibility(View.GONE);
                }

                // The tip appears only for a non-empty word with a null or empty list. An error
                // code of -100 selects R.string.at, and any other code selects R.string.am.
                if (!TextUtils.isEmpty(lookupState.word) &&
                        (lookupState.dicts == null || lookupState.dicts.isEmpty())) {
                    if (-100 == lookupState.errorCode) {
                        activity.updateTip(R.string.at, true);
                    } else {
                        activity.updateTip(R.string.am, true);
                    }
                }
                // The result list is still updated after a tip is shown, so an empty word or an
                // empty list replaces the previous results.
                activity.showLookupResult(lookupState);
            }
        }
    }
}
