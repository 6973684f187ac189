/*
 * Shows a dialog that places a primary wiki entry beside one compared word. newInstance packs both
 * objects into the arguments, and onCreate reads them back and rejects incomplete data.
 * onCreateView inflates the binding, then bindViews fills both sides and highlights an example
 * sentence for each. ClickHandler is set as the binding's listener and dismisses the dialog from
 * the close button.
 */
package com.cyvofen.dict.control.activity.wiki;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvofen.client.business.util.CollectionUtils;
import com.cyvofen.dict.R;
import com.cyvofen.dict.binding.CompareWordDialogBinding;
import com.cyvofen.dict.control.util.TextViewUtil;
import com.cyvofen.dict.model.ExtendedWordInfo;
import com.cyvofen.dict.model.TopicRecord;
import com.cyvofen.dict.view.spans.TopicHighlighter;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * Dialog comparing a primary entry with one ExtendedWordInfo. Both arrive through the arguments
 * bundle and are saved again in onSaveInstanceState().
 */
public class WikiCompareFragment extends DialogFragment {

    public static final String TAG = WikiCompareFragment.class.getSimpleName();

    private static final String ARG_PRIMARY_TOPIC = "primary_topic";
    private static final String ARG_COMPARE_TOPIC = "compare_topic";

    /**
     * The primary adapter must carry a topic record or extended info; onCreate throws for
     * media-only or similar-words-only adapters.
     */
    public static WikiCompareFragment newInstance(@NonNull DataAdapter primary, @NonNull ExtendedWordInfo weak) {
        final WikiCompareFragment fragment = new WikiCompareFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_PRIMARY_TOPIC, primary);
        bundle.putParcelable(ARG_COMPARE_TOPIC, weak);

        fragment.setArguments(bundle);
        return fragment;
    }

    private CompareWordDialogBinding binding;

    private DataAdapter primaryAdapter;
    private ExtendedWordInfo compareInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1：无标题样式
        setStyle(1, R.style.WikiCompareDialog);

        // Saved state takes priority over getArguments(), since onSaveInstanceState() writes the same two keys into outState.
        Bundle args = savedInstanceState != null ? savedInstanceState : getArguments();
        // Reached only when there is neither saved state nor arguments, that is, when the fragment
        // was not created through newInstance.
        if (args == null) {
            throw new IllegalArgumentException("no valid input params.");
        }

        primaryAdapter = args.getParcelable(ARG_PRIMARY_TOPIC);
        compareInfo = args.getParcelable(ARG_COMPARE_TOPIC);

        // bindViews dereferences either the topic record or the extended info. These checks
        // guarantee that at least one of them, and compareInfo, is non-null before the view is
        // built.
        if (primaryAdapter == null || compareInfo == null
                || (primaryAdapter.getExtendedInfo() == null && primaryAdapter.getTopicRecord() == null)) {
            throw new IllegalArgumentException(String.format(Locale.CHINA,
                    "primary/similar data is null, primary: %s; compare: %s", primaryAdapter, compareInfo));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding exists only from this point, so bindViews must run after inflation.
        binding = DataBindingUtil.inflate(inflater, R.layout.compare_word_dialog, container, false);
        bindViews();

        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Re-saves the parsed objects under the argument keys, so after recreation onCreate finds
        // them in savedInstanceState.
        outState.putParcelable(ARG_PRIMARY_TOPIC, primaryAdapter);
        outState.putParcelable(ARG_COMPARE_TOPIC, compareInfo);
    }

    /**
     * When both are present, the topic record wins over extended info. Each side's text is
     * highlighted for its own word using the first topic sentence. If CollectionUtils.isEmpty
     * reports no topics, that text is left without highlighting.
     */
    private void bindViews() {
        binding.setWikiListener(new ClickHandler(WikiCompareFragment.this));

        final TopicRecord topicRecord = primaryAdapter.getTopicRecord();
        final ExtendedWordInfo wordInfo = primaryAdapter.getExtendedInfo();

        if (topicRecord != null) {
            binding.setTopicRecord(topicRecord);

            TopicHighlighter.HighlightBuilder.of(topicRecord.sentence)
                    .setTextColor(-13197840)
                    .setKeyword(topicRecord.word)
                    .enableLinks().enableSkipCoveredRanges()
                    .applyTo(binding.noteText);

        } else {
            // Reaching this branch means topicRecord is null, so onCreate's check guarantees
            // wordInfo is non-null here.
            binding.setDetailInfo(wordInfo);
            if (!CollectionUtils.isEmpty(wordInfo.topics)) {
                TopicHighlighter.HighlightBuilder.of(wordInfo.topics.get(0).sentence)
                        .setTextColor(-13197840)
                        .setKeyword(wordInfo.word)
                        .enableLinks().enableSkipCoveredRanges()
                        .applyTo(binding.noteText);
            }
        }

        binding.setWordInfo(compareInfo);
        if (!CollectionUtils.isEmpty(compareInfo.topics)) {
            TopicHighlighter.HighlightBuilder.of(compareInfo.topics.get(0).sentence)
                    .setTextColor(-13197840)
                    .setKeyword(compareInfo.word)
                    .enableLinks().enableSkipCoveredRanges()
                    .applyTo(binding.sentenceHint);
        }

        binding.setTypeface(TextViewUtil.getTypeface(3));
    }

    public static final class ClickHandler {
        /**
         * Holds the fragment weakly, so the handler stored in the binding does not by itself keep
         * the fragment reachable.
         */
        private final WeakReference<WikiCompareFragment> viewRef;

        private ClickHandler(WikiCompareFragment view) {
            this.viewRef = new WeakReference<>(view);
        }

        public void onClick(View view) {
            final WikiCompareFragment fragment = viewRef.get();
            // Clicks are ignored once the fragment has been collected or fragment.getActivity() is null.
            if (fragment == null || fragment.getActivity() == null) {
                return;
            }

            // Only the close id acts; any other view id does nothing.
            switch (view.getId()) {
                case R.id.close:
                    fragment.dismiss();
                    break;

                default:
                    break;
            }
        }
    }
}
