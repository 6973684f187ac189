/*
 * Dialog fragment that shows a primary TopicRecord together with a similar one, with the word of
 * each highlighted in its own sentence. newInstance packs both records into the arguments.
 * onCreate reads them from the saved state when there is one, otherwise from the arguments, and
 * throws if either is missing. onSaveInstanceState writes them under the same keys so that a
 * recreated fragment finds them. onCreateView inflates the binding and fills it, and a
 * ClickHandler set on the binding dismisses the dialog.
 */
package com.cyvofen.dict.control.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvofen.dict.R;
import com.cyvofen.dict.control.util.TextViewUtil;
import com.cyvofen.dict.binding.SimilarWordDialogBinding;
import com.cyvofen.dict.model.TopicRecord;
import com.cyvofen.dict.view.spans.TopicHighlighter;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * 单词相似题目对比页面
 */
public class SimilarTopicFragment extends DialogFragment {

	public static final String TAG = SimilarTopicFragment.class.getSimpleName();

	/**
	 * These keys are shared by newInstance, onCreate and onSaveInstanceState, so any change must
	 * be made to every read and write.
	 */
	private static final String PRIMARY_TOPIC_KEY = "primary_topic";
	private static final String SIMILAR_TOPIC_KEY = "similar_topic";

	private TopicRecord primaryTopic;
	private TopicRecord similarTopic;
	
	private SimilarWordDialogBinding binding;

	/**
	 * Both records must be non-null, because a null one makes onCreate throw.
	 */
	public static SimilarTopicFragment newInstance(@NonNull TopicRecord primaryTopic, @NonNull TopicRecord similarTopic) {
		SimilarTopicFragment fragment = new SimilarTopicFragment();

		Bundle bundle = new Bundle();
		bundle.putParcelable(PRIMARY_TOPIC_KEY, primaryTopic);
		bundle.putParcelable(SIMILAR_TOPIC_KEY, similarTopic);

		fragment.setArguments(bundle);
		
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setStyle(STYLE_NO_TITLE, R.style.al);

		// Saved state takes precedence, so a recreated fragment uses the saved copies; on first
		// creation it falls back to the arguments.
		if (savedInstanceState == null) {
			savedInstanceState = getArguments();
		}

		// A fragment built with the plain constructor and never restored has neither bundle, and
		// it is rejected here.
		if ( savedInstanceState == null ) {
			throw new IllegalArgumentException("no valid input params.");
		}

		primaryTopic = savedInstanceState.getParcelable(PRIMARY_TOPIC_KEY);
		similarTopic = savedInstanceState.getParcelable(SIMILAR_TOPIC_KEY);
		
		if ( primaryTopic == null || similarTopic == null ) {
			throw new IllegalArgumentException(String.format(Locale.CHINA, "primary/similar topic is null, primary: %s; similar: %s",
					primaryTopic, similarTopic));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// binding must be assigned before bindTopics, which dereferences it.
		binding = DataBindingUtil.inflate(inflater, R.layout.aw, container, false);		

		bindTopics();

		return binding.getRoot();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putParcelable(PRIMARY_TOPIC_KEY, primaryTopic);
		outState.putParcelable(SIMILAR_TOPIC_KEY, similarTopic);
	}

	private void bindTopics() {
		binding.setClickHandler(new ClickHandler(this));
		
		binding.setTopic(primaryTopic);
		binding.setRelatedTopic(similarTopic);

		binding.setTypeface( TextViewUtil.getTypeface(3) );

		// The primary sentence goes into the translation view and the similar sentence into the
		// source view. Both use the same opaque ARGB colour, 0xFF369DF0, for their keyword.
		TopicHighlighter.HighlightBuilder.of(primaryTopic.sentence)
				.setTextColor( 0xFF369DF0 )
				.setKeyword( primaryTopic.word )
				.enableLinks()
				.enableSkipCoveredRanges()
				.applyTo(binding.translation);

		TopicHighlighter.HighlightBuilder.of(similarTopic.sentence)
				.setTextColor( 0xFF369DF0 )
				.setKeyword( similarTopic.word )
				.enableLinks()
				.enableSkipCoveredRanges()
				.applyTo(binding.source);
	}

	/**
	 * The binding holds this handler, but the handler keeps only a weak reference to the fragment,
	 * so the binding does not hold it strongly.
	 */
	public static final class ClickHandler {
		private final WeakReference<SimilarTopicFragment> fragmentRef;

		private ClickHandler(SimilarTopicFragment fragment) {
			this.fragmentRef = new WeakReference<>(fragment);
		}

		public void onClick(View view) {
			// If the fragment has already been collected, the click is ignored.
			SimilarTopicFragment fragment = fragmentRef.get();
			if ( fragment != null ) {
				// Clicks are dropped while fragment.getActivity() returns null.
				if ( fragment.getActivity() != null ) {
					switch (view.getId()) {
					// Only the view with this id reacts, and it dismisses the dialog.
					case R.id.ck :
						fragment.dismiss();
						break;
					default: // do nothing
						break;
					}
				}
			}
		}

	}

}
