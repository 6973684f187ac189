/*
 * Shows one word's encyclopedia-style page. It reads a Dict from its arguments or saved state,
 * binds it to a data-binding layout and fills a RecyclerView through WikiAdapter. When the Dict
 * has no topic, a single WikiDataLoader stream keyed by the word fills the page; otherwise
 * TopicLoader fetches the topic first, and a non-forced WikiDataLoader page load starts once the
 * list's entry animation ends. Each RxJava stream is held in its own Subscription field, which
 * acts as an in-flight guard and is unsubscribed in onDestroy. Synonym, antonym and similar-word
 * lookups show a cancelable LoadingDialog, then open WikiCompareFragment or SimilarTopicFragment
 * as dialogs.
 */
package com.cyvofen.dict.control.activity.wiki;

import android.animation.Animator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import com.cyvofen.rpc.exception.LogicException;
import com.cyvofen.client.framework.audio.AudioPlayer;
import com.cyvofen.client.framework.log.AppLogger;
import com.cyvofen.client.framework.util.DensityUtils;
import com.cyvofen.client.business.util.Logger2;
import com.cyvofen.client.business.widget.LoadingDialog;
import com.cyvofen.dict.R;
import com.cyvofen.dict.binding.LookupWikiListBinding;
import com.cyvofen.dict.control.SimilarWordCache;
import com.cyvofen.dict.control.activity.SimilarTopicFragment;
import com.cyvofen.dict.control.topic.TopicLoader;
import com.cyvofen.dict.control.util.TextViewUtil;
import com.cyvofen.dict.model.Dict;
import com.cyvofen.dict.model.ExtendedWordInfo;
import com.cyvofen.dict.model.SimilarWord;
import com.cyvofen.dict.model.MeaningParser;
import com.cyvofen.dict.model.TopicRecord;
import com.flipboard.bottomsheet.BottomSheetLayout;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Locale;

public class LookupWikiFragment extends Fragment {
    /**
     * Bundle key for the Dict in both the creation arguments and the saved instance state, so
     * onCreate reads either source with the same lookup.
     */
    private static final String WORD_KEY = "word";

    /**
     * Tag for Logger2 error lines; the same string is also passed on resume and on pause.
     */
    private static final String TAG = "com.cyvofen.dict.control.activity.wiki.LookupWikiListFragment";

    /** The host activity's part: what it lends the page and the page's callbacks to it. */
    public interface LookupWikiListener {
        BottomSheetLayout getBottomSheet();
        CoordinatorLayout getCoordinatorLayout();
        ViewGroup getContentView();
        void onCollapseChanged(boolean collapse);
        void onWikiReset();
    }

    /**
     * Stays null when the host does not implement the interface, so every use checks it first.
     */
    LookupWikiListener listener;

    /**
     * The word being shown: required non-null after onCreate, and its topicId picks the load path
     * in loadData.
     */
    Dict dict;
    /**
     * Set only on the topic path by handleTopic; showList(false) and showTopic read it afterwards.
     */
    TopicRecord topicRecord;
    /**
     * Created non-cancelable in onCreate, but each lookup makes it cancelable just before showing
     * it.
     */
    LoadingDialog loadingDialog;

    /**
     * Set in onCreateView; adjustHeader checks it because the host may call before the view
     * exists.
     */
    LookupWikiListBinding binding;

    private WikiAdapter adapter;
    private CollectManager collectManager;
    /**
     * Created in onCreate and released in onDestroy.
     */
    AudioPlayer player;

    /**
     * Topic fetch stream. While it is non-null and still subscribed, showTopicList returns early;
     * after a terminal event, RxJava 1's subscribe unsubscribes, so a footer retry can start a new
     * fetch.
     */
    private Subscription loadSubscription;
    /**
     * Word-page stream, guarded the same way in loadPage.
     */
    private Subscription appendSubscription;
    /**
     * Similar-word topic fetch, started only when none is in flight.
     */
    private Subscription similarSubscription;
    /**
     * Synonym/antonym extended-info fetch, guarded in loadCompareWord.
     */
    private Subscription compareSubscription;

    /**
     * The dict must be non-null, or onCreate throws when it finds no word.
     */
    public static LookupWikiFragment newInstance(Dict dict) {
        LookupWikiFragment fragment = new LookupWikiFragment();
        Bundle args = new Bundle();
        args.putParcelable(WORD_KEY, dict);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is expected to implement LookupWikiListener. If it does not,
        // listener stays null and the touch callbacks are skipped.
        try {
            listener = (LookupWikiListener) context;
        } catch (ClassCastException cce) {
            AppLogger.logger.error("LookupWikiFragment's activity does not implement LookupWikiListener...");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state wins over arguments, so after recreation the page uses the Dict written by
        // onSaveInstanceState.
        Bundle args = savedInstanceState != null ? savedInstanceState : getArguments();
        if (args != null) {
            dict = args.getParcelable(WORD_KEY);
        }

        // Fail fast: every later step reads dict without a null check.
        if (dict == null) {
            throw new IllegalArgumentException("no word base info exists.");
        }

        // The meaning is replaced by its parsed form before initViews hands the dict to the
        // binding.
        dict.meanCn = MeaningParser.parse(dict.meanCn);
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setCancelable(false);

        player= new AudioPlayer(getActivity());
        collectManager = new CollectManager(this);
        // Offset used by every entry and exit animation: the list slides down from -slideDistance,
        // and the loading bar and footer rise from +slideDistance. At density 2.0 it is 80 px.
        slideDistance = DensityUtils.dip2px(getActivity(), 40.0f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.lookup_wiki_list, container, false);

        initViews();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        com.h.a.c_2.a(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.h.a.c_2.b(TAG);

        // Video stops whenever the page leaves the foreground; adapter exists because onCreateView
        // ran before resume.
        adapter.stopVideoPlayback();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same key onCreate reads, so the same word is restored.
        outState.putParcelable(WORD_KEY, dict);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each pending stream is cancelled so no callback touches the destroyed view, dialog or
        // player.
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            loadSubscription.unsubscribe();
        }

        if (appendSubscription != null && !appendSubscription.isUnsubscribed()) {
            appendSubscription.unsubscribe();
        }

        if (similarSubscription != null && !similarSubscription.isUnsubscribed()) {
            similarSubscription.unsubscribe();
        }

        if (compareSubscription != null && !compareSubscription.isUnsubscribed()) {
            compareSubscription.unsubscribe();
        }

        // Pending dialogs are dismissed before the player is released.
        collectManager.dispose();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        player.release();
    }

    private void initViews() {
        // Both touch listeners only notify the host and return false, so scrolling and clicks
        // still reach the views.
        binding.rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (listener != null) {
                    listener.onWikiReset();
                }
                return false;
            }
        });

        binding.wikiList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (listener != null) {
                    listener.onWikiReset();
                }
                return false;
            }
        });

        binding.setWordDict(dict);
        // Initial sticky-header title, until the first scroll sets it from the adapter's section
        // names.
        binding.setHeaderTitle(TextViewUtil.getSectionTitle(3));
        binding.setFavoriteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectManager.onCollectClicked();
            }
        });

        // The collect state is refreshed here with the bare dict, and again when a topic load
        // completes.
        collectManager.refreshCollectState();

        adapter = new WikiAdapter(this);

        final LinearLayoutManager layoutManager =
            new LinearLayoutManager(getContext());

        binding.wikiList.setAdapter(adapter);
        ((SimpleItemAnimator) binding.wikiList.getItemAnimator()).setSupportsChangeAnimations(false);

        binding.wikiList.setLayoutManager(layoutManager);
        binding.wikiList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Pixel threshold for the sticky header: when the first visible item's bottom is above
            // it, the header is pushed up.
            final int offset = DensityUtils.dip2px(getContext(), 24.0f);

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only when scrolling settles are video items outside the visible range
                // first..last reset, which avoids that work on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int first = layoutManager.findFirstVisibleItemPosition();
                    int last = layoutManager.findLastVisibleItemPosition();

                    adapter.resetVideoItemsExcept(first, last);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // On every scroll step, the sticky header takes the section name of the first
                // visible item and is hidden when that name is empty.
                int firstPos = layoutManager.findFirstVisibleItemPosition();

                View view = layoutManager.findViewByPosition(firstPos);
                if (view != null) {
                    String secName = adapter.getSectionName(firstPos);
                    String nextSecName = adapter.getSectionName(firstPos + 1);

                    if (TextUtils.isEmpty(secName)) {
                        binding.headerBinding.headerText.setVisibility(View.GONE);
                    } else {
                        binding.headerBinding.headerText.setVisibility(View.VISIBLE);

                        binding.setHeaderTitle(secName);

                        // push the sticky section header up when the next section reaches it
                        float viewBottom = view.getHeight() + view.getY();
                        // Example: offset is 72 px (24 dp at density 3) and the first item's
                        // bottom is at 30 px. If the next item's section differs, translationY
                        // becomes 30 - 72 = -42, so the header slides up 42 px. With the same
                        // section, or a bottom of 72 px or more, it resets to 0.
                        if (viewBottom < offset && !TextUtils.equals(secName, nextSecName)) {
                            binding.headerBinding.headerText.setTranslationY(viewBottom - offset);
                        } else {
                            binding.headerBinding.headerText.setTranslationY(0.0f);
                        }
                    }
                }
            }
        });

        // The wiki area is hidden at start; only failure paths that offer the retry footer set it
        // visible again.
        binding.setWikiVisible(false);
        binding.setFooterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A footer tap retries with the same choice as the first load.
                loadData();
            }
        });

        loadData();
    }

    private void loadData() {
        // topicId 0 means no topic, so the page loads by word alone as a forced first load with
        // page ids 0. Otherwise the topic is fetched first.
        if (dict.topicId == 0) {
            loadPage(true, 0, 0, dict.word);
        } else {
            showTopicList();
        }
    }

    private void showTopicList() {
        // Loading feedback is shown before the in-flight guard, so a repeated retry tap still
        // shows the loading bar.
        showHeader();
        hideFooter();
        binding.setWikiVisible(false);

        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            return;
        }

        // TopicLoader emits the TopicRecord, and callbacks are delivered on the main thread.
        loadSubscription = TopicLoader.loadTopic(dict.topicId, dict.bookId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber() {
                @Override
                public void onNext(Object o) {
                    handleTopic((TopicRecord) o);
                }

                @Override
                public void onCompleted() {
                    collectManager.refreshCollectState();
                }

                @Override
                public void onError(Throwable throwable) {
                    Logger2.error(TAG, "loadMore failed. " + Log.getStackTraceString(throwable));

                    // On failure, the loading bar is swapped for the retry footer, whose tap runs
                    // loadData again.
                    hideHeader();

                    showFooter();
                    binding.setWikiVisible(true);
                }

                public void handleTopic(TopicRecord record) {
                    // Stored before showList(false), because that animation's end reads
                    // topicRecord to start the follow-up page load.
                    topicRecord = record;
                    topicRecord.meaning = MeaningParser.parse(topicRecord.meaning);

                    hideHeader();
                    adapter.updateRecord(topicRecord);
                    showList(false);
                }
            });
    }

    /**
     * forceLoadTopic true is the word-only first load, which drives the loading bar, footer and
     * list reveal. False is the silent follow-up after a topic is already shown.
     */
    private void loadPage(final boolean forceLoadTopic, int pageId, int nextPageId, String word) {
        if (forceLoadTopic) {
            showHeader();
            hideFooter();
            binding.setWikiVisible(false);
        }

        // A page load already in flight wins, and this call is dropped.
        if (appendSubscription != null && !appendSubscription.isUnsubscribed()) {
            return;
        }

        // WikiDataLoader may emit several DataAdapter updates, each handled in turn by
        // handleAdapter.
        appendSubscription =
                WikiDataLoader.load(forceLoadTopic, pageId, nextPageId, word)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onNext(Object o) {
                                handleAdapter((DataAdapter) o);
                            }

                            @Override
                            public void onCompleted() {
                                // Sentences collapse 300 ms after completion. The getActivity
                                // check skips this if the fragment detached during the delay.
                                binding.wikiList.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getActivity() != null) {
                                            adapter.collapseSentences();
                                        }
                                    }
                                }, 300);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                Logger2.error(TAG, "load append failed. " + Log.getStackTraceString(throwable));

                                hideHeader();
                                // The retry footer appears only for a forced load and only for
                                // errors other than LogicException; a LogicException just hides
                                // the loading bar.
                                if (forceLoadTopic && !(throwable instanceof LogicException)) {
                                    showFooter();
                                    binding.setWikiVisible(true);
                                }

                                // Sentences collapse at once on failure, unlike the delayed
                                // collapse on success.
                                adapter.collapseSentences();
                            }

                            public void handleAdapter(DataAdapter update) {
                                if (forceLoadTopic) {
                                    hideHeader();
                                }

                                // Each update is checked for media, then similar words, then
                                // extended info, and only the first non-null kind is applied.
                                if (update != null) {
                                    if (update.getWordMedia() != null) {
                                        adapter.addVideoItem(update.getWordMedia());
                                    } else if (update.getSimilarWords() != null) {
                                        adapter.addSynonymItem(update.getSimilarWords());
                                    } else if (update.getExtendedInfo() != null) {
                                        ExtendedWordInfo info = update.getExtendedInfo();
                                        info.meaning = MeaningParser.parse(info.meaning);

                                        adapter.updateWordInfo(info);

                                        // On the word-only path the list is revealed only once
                                        // extended info arrives, and showList(true) chains no
                                        // further load.
                                        if (forceLoadTopic) {
                                            showList(true);
                                        }
                                    }
                                }
                            }
                        });
    }

    /**
     * Fades the list in while sliding it down from -slideDistance over 400 ms. With onlyTopic
     * false, the follow-up page load waits for this animation to end.
     */
    private void showList(final boolean onlyTopic) {
        binding.wikiList.setVisibility(View.VISIBLE);
        binding.wikiList.setAlpha(0.0f);
        binding.wikiList.setTranslationY(-slideDistance);
        binding.wikiList.animate()
                .alpha(1.0f)
                .translationY(0.0f)
                .setInterpolator(new DecelerateInterpolator(1.6f))
                .setDuration(400)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {}

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The word section's loading view is hidden only after the list has
                        // finished appearing.
                        binding.wordDictBinding.loadingView.setVisibility(View.GONE);

                        if (!onlyTopic) {
                            // The follow-up load uses the stored topic's ids and word, as a
                            // non-forced load that leaves the loading bar and footer alone.
                            loadPage(false,
                                    topicRecord.bookId, topicRecord.topicId, topicRecord.word);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {}

                    @Override
                    public void onAnimationRepeat(Animator animation) {}
                })
                .start();
    }

    private int slideDistance;

    /**
     * The loading bar starts transparent and slideDistance below its place, then rises and fades
     * in over 300 ms.
     */
    private void showHeader() {
        binding.loadingBar.setVisibility(View.VISIBLE);
        binding.loadingBar.setAlpha(0.0f);
        binding.loadingBar.setTranslationY(slideDistance);
        binding.loadingBar.animate()
                .alpha(1.0f)
                .translationY(0.0f)
                .setInterpolator(new DecelerateInterpolator(1.6f))
                .setDuration(300)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) { }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.loadingBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) { }

                    @Override
                    public void onAnimationRepeat(Animator animation) { }
                }).start();
    }

    /**
     * Animates only if the bar is visible and sets it GONE at the end, so calls while it is hidden
     * do nothing.
     */
    private void hideHeader() {
        if (binding.loadingBar.getVisibility() == View.VISIBLE) {
            binding.loadingBar.animate()
                    .alpha(0.0f)
                    .translationY(slideDistance)
                    .setInterpolator(new DecelerateInterpolator(1.6f))
                    .setDuration(300)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) { }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            binding.loadingBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) { }

                        @Override
                        public void onAnimationRepeat(Animator animation) { }
                    })
                    .start();
        }
    }

    /**
     * The retry footer enters the same way as the loading bar: from transparent and slideDistance
     * below, over 300 ms.
     */
    private void showFooter() {
        binding.emptyText.clearAnimation();
        binding.emptyText.setVisibility(View.VISIBLE);
        binding.emptyText.setAlpha(0.0f);
        binding.emptyText.setTranslationY(slideDistance);
        binding.emptyText.animate()
                .alpha(1.0f)
                .translationY(0.0f)
                .setInterpolator(new DecelerateInterpolator(1.6f))
                .setDuration(300)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) { }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.emptyText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) { }

                    @Override
                    public void onAnimationRepeat(Animator animation) { }
                }).start();

    }

    /**
     * Like hideHeader: animates only if visible and sets GONE at the end.
     */
    private void hideFooter() {
        if (binding.emptyText.getVisibility() == View.VISIBLE) {
            binding.emptyText.animate()
                    .alpha(0.0f)
                    .translationY(slideDistance)
                    .setInterpolator(new DecelerateInterpolator(1.6f))
                    .setDuration(300)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) { }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            binding.emptyText.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) { }

                        @Override
                        public void onAnimationRepeat(Animator animation) { }
                    })
                    .start();
        }
    }

    /**
     * The label passed here appears in the failure toast if the synonym's details cannot be
     * loaded.
     */
    void loadSynonyms(DataAdapter adapter, String word) {
        loadCompareWord(adapter, word, "近义词");
    }

    void loadAntonyms(DataAdapter adapter, String word) {
        loadCompareWord(adapter, word, "反义词");
    }

    /**
     * 加载近义词或反义词
     * @param topicAdapter 当前词库词的adapter
     * @param word 目前要加载的词
     * @param loadingTip 加载失败时提示中显示的类别
     */
    private void loadCompareWord(final DataAdapter topicAdapter, final String word, final String loadingTip) {
        // Nothing happens without an adapter, without a word, or when the adapter holds neither a
        // topic record nor extended info.
        if (topicAdapter == null || TextUtils.isEmpty(word)) {
            return;
        }

        if (topicAdapter.getTopicRecord() == null &&
            topicAdapter.getExtendedInfo() == null) {
            return;
        }

        // Playback stops before the in-flight guard, so even a dropped duplicate request pauses
        // any video.
        clearAdapter();

        if (compareSubscription != null && !compareSubscription.isUnsubscribed()) {
            return;
        }

        // Forced extended-info load for the compared word only.
        compareSubscription = WikiDataLoader.loadExtendedInfo(true, word)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber() {
                @Override
                public void onNext(Object o) {
                    handleAdapter((DataAdapter) o);
                }

                @Override
                public void onCompleted() {
                    // Do nothing;
                }

                @Override
                public void onError(Throwable throwable) {
                    loadingDialog.dismiss();

                    Logger2.error(TAG, "load compare word's info failed. " + Log.getStackTraceString(throwable));
                    // A LogicException still opens the comparison, using an ExtendedWordInfo that
                    // holds only the word. Any other error shows a toast naming the label.
                    if (throwable instanceof LogicException) {
                        // 此处构造一个只包含词本身的ExtendedWordInfo
                        ExtendedWordInfo info = new ExtendedWordInfo();
                        info.word = word;

                        showCompareInfo(topicAdapter, info);
                    } else {
                        Toast.makeText(getActivity(), String.format(Locale.CHINA, "网络不佳，无法加载%s详细信息", loadingTip), Toast.LENGTH_LONG).show();
                    }
                }

                // The dialog closes first; a null update or one without extended info simply ends
                // the lookup.
                public void handleAdapter(DataAdapter update) {
                    loadingDialog.dismiss();

                    if (update != null && update.getExtendedInfo() != null) {
                        showCompareInfo(topicAdapter, update.getExtendedInfo());
                    }
                }
            });

        // The dialog is shown after subscribing. observeOn(mainThread) delivers callbacks in a
        // later main-thread message, so their dismiss calls still run after this show. Being
        // cancelable, the user can back out.
        loadingDialog.setCancelable(true);
        loadingDialog.show();

    }

    private void showCompareInfo(DataAdapter topicAdapter, ExtendedWordInfo compareInfo) {
        // The tag lookup stops repeated taps from stacking a second comparison dialog while one is
        // open.
        Fragment fragment = getFragmentManager().findFragmentByTag(WikiCompareFragment.TAG);
        if (fragment == null) {
            WikiCompareFragment.newInstance(topicAdapter, compareInfo).show(getFragmentManager(), WikiCompareFragment.TAG);
        }
    }

    /**
     * A null word is ignored. A cache hit opens the topic at once without a dialog; otherwise
     * SimilarWordCache fetches it using allWords, but only when no fetch is in flight.
     */
    void loadSimilarWord(SimilarWord word, List<SimilarWord> allWords) {
        if (word == null) {
            return;
        }

        clearAdapter();

        // lookup local cache first
        TopicRecord record = SimilarWordCache.getInstance().getCachedTopic(word);
        if (record != null) {
            showTopic(record);
        } else {
            // While a fetch is running, a new request only stops video and shows nothing new.
            if (similarSubscription == null || similarSubscription.isUnsubscribed()) {
                similarSubscription = SimilarWordCache.fetchTopic(word, allWords)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            handleTopic((TopicRecord) o);
                        }

                        @Override
                        public void onCompleted() {
                            // Do nothing
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            loadingDialog.dismiss();

                            Logger2.error(TAG, "load similar word's topic failed. " +
                                Log.getStackTraceString(throwable));

                            Toast.makeText(getActivity(), "网络不佳，无法加载易混词详细信息", Toast.LENGTH_LONG).show();
                        }

                        public void handleTopic(TopicRecord record) {
                            // The dialog closes first, and a null record leaves nothing shown.
                            loadingDialog.dismiss();

                            if (record != null) {
                                showTopic(record);
                            }
                        }
                    });

                loadingDialog.setCancelable(true);
                loadingDialog.show();
            }
        }
    }

    private void showTopic(TopicRecord topic) {
        // The same tag check stops a second similar-topic dialog from stacking.
        Fragment fragment = getFragmentManager().findFragmentByTag(SimilarTopicFragment.TAG);
        if (fragment == null) {
            SimilarTopicFragment.newInstance(topicRecord, topic).show(getFragmentManager(), SimilarTopicFragment.TAG);
        }
    }

    /**
     * Delegates to the collect manager once onCreate has built it.
     */
    public void cancelLoading() {
        if (collectManager != null) {
            collectManager.onLoginResult();
        }
    }

    /**
     * Safe to call before onCreateView, when no adapter exists yet; it stops any playing video.
     */
    public void clearAdapter() {
        if (adapter != null) {
            adapter.stopVideoPlayback();
        }
    }

    /**
     * Resets video items when the adapter exists; before onCreateView it does nothing.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.resetVideoItems();
        }
    }

    /**
     * The host's app bar scrolls away by -offset of its actionBarSize; the part of the page it
     * still pushes below the screen's bottom is kept clear, so the list's end stays reachable.
     */
    public void adjustHeader(int offset, int actionBarSize) {
        // Example: actionBarSize 168 and offset -56 give a bottom padding of 112, and the other
        // three paddings are kept.
        if (binding != null) {
            binding.wikiList.setPadding(binding.wikiList.getPaddingLeft(), binding.wikiList.getPaddingTop(),
                    binding.wikiList.getPaddingRight(), actionBarSize + offset);
        }
    }

    /**
     * While the adapter is full screen, back leaves full screen and is consumed. Otherwise false
     * lets the host handle it.
     */
    public boolean handleBackPress() {
        if (getActivity() != null && adapter != null && adapter.isFullscreen) {
            adapter.scheduleFullscreen();
            return true;
        } else {
            return false;
        }
    }
}
