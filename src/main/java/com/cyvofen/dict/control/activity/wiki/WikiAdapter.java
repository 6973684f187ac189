/*
 * Feeds a RecyclerView with rows built from a TopicRecord, an ExtendedWordInfo, a WordMedia and a
 * list of SimilarWord, with one blank footer at the end. updateRecord, updateWordInfo,
 * addVideoItem and addSynonymItem all edit the shared items list. Each places its row after the
 * last row of a lower level, and skips the insert when its own level is already present. Deform
 * and extra-sentence rows wait in fields until the click listeners splice them in or out. Play,
 * video and audio-state listeners set the playing and resetPending flags on items and then rebind,
 * so bindVideo and the play icons act on those flags. toggleFullscreen moves the video view
 * between its row and a host container.
 */
package com.cyvofen.dict.control.activity.wiki;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyvofen.client.business.util.CollectionUtils;
import com.cyvofen.client.business.util.Logger2;
import com.cyvofen.client.framework.audio.AudioPlayer;
import com.cyvofen.client.framework.util.DensityUtils;
import com.cyvofen.dict.R;
import com.cyvofen.dict.binding.LookupWikiEnmeanElementBinding;
import com.cyvofen.dict.binding.LookupWikiItemEnmeanBinding;
import com.cyvofen.dict.binding.LookupWikiItemMoreSentenceBinding;
import com.cyvofen.dict.binding.LookupWikiItemPhraseBinding;
import com.cyvofen.dict.binding.LookupWikiItemPictogramBinding;
import com.cyvofen.dict.binding.LookupWikiItemSentenceBinding;
import com.cyvofen.dict.binding.LookupWikiItemTextBinding;
import com.cyvofen.dict.binding.LookupWikiItemWordCompareBinding;
import com.cyvofen.dict.binding.LookupWikiItemWordDeformBinding;
import com.cyvofen.dict.binding.LookupWikiItemWordTopicBinding;
import com.cyvofen.dict.binding.LookupWikiPhraseElementBinding;
import com.cyvofen.dict.binding.LookupWikiSentenceElementBinding;
import com.cyvofen.dict.binding.LookupWikiWordDeformElementBinding;
import com.cyvofen.dict.binding.VideoBinding;
import com.cyvofen.dict.control.media.MediaUrls;
import com.cyvofen.dict.control.stats.StatsTracker;
import com.cyvofen.dict.control.util.MediaUtil;
import com.cyvofen.dict.control.util.TextViewUtil;
import com.cyvofen.dict.model.ExtendedWordInfo;
import com.cyvofen.dict.model.SimilarWord;
import com.cyvofen.dict.model.TopicRecord;
import com.cyvofen.dict.model.topic.WordMedia;
import com.cyvofen.dict.view.WikiVideoView;
import com.cyvofen.dict.view.spans.TopicHighlighter;
import com.wefika.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Adapter for the word wiki list. Each item's getRank() picks its layout and its getLevel() picks
 * its section, and one extra footer row always follows the items. Of the items' flags, expandable
 * shows the expand control, nested marks a row shown inside an expanded block, and resetPending
 * asks the next video bind to reset the video.
 */
final class WikiAdapter extends RecyclerView.Adapter<WikiAdapter.WikiViewHolder> {
    private static final String TAG = WikiAdapter.class.getName();

    /**
     * One holder class serves every row type. onCreateViewHolder fills exactly one binding field
     * for its view type and leaves the rest null; the footer holder fills none. Each bind method
     * reads only its own binding and logs an error when that binding is null.
     */
    class WikiViewHolder extends RecyclerView.ViewHolder {
        private LookupWikiItemWordTopicBinding headerBinding;
        private LookupWikiItemWordDeformBinding deformBinding;
        /**
         * The element lists cache the inflated child bindings of each list-style row. A later bind
         * of the same holder can then update those children in place instead of inflating them
         * again.
         */
        private List<LookupWikiWordDeformElementBinding> deformViews;

        private LookupWikiItemSentenceBinding sentenceBinding;
        private LookupWikiItemMoreSentenceBinding moreSentenceBinding;
        private List<LookupWikiSentenceElementBinding> sentenceViews;

        private LookupWikiItemPhraseBinding phraseBinding;
        private List<LookupWikiPhraseElementBinding> phraseViews;

        private VideoBinding videoBinding;

        private LookupWikiItemWordCompareBinding synonymBinding;
        /**
         * Synonym, antonym and similar rows share the one compare layout, but each keeps its own
         * list of tag views. A holder recycled from one kind of row to another can therefore tell
         * whether the tags in the layout are its own.
         */
        private List<TextView> synonymViews;
        private List<TextView> antonymViews;
        private List<TextView> similarViews;

        private LookupWikiItemTextBinding textBinding;

        private LookupWikiItemEnmeanBinding enmeanBinding;
        private List<LookupWikiEnmeanElementBinding> enmeanViews;

        private LookupWikiItemPictogramBinding pictogramBinding;

        /**
         * Loaded on first use and reused on later binds of this holder. The header and sentence
         * binders both take their play animation from it.
         */
        private AnimationDrawable animation;
        private AnimationDrawable getAnimation() {
            if (null == animation) {
                animation = (AnimationDrawable) itemView.getContext().getResources().getDrawable(R.drawable.aa);
            }
            return animation;
        }

        /**
         * Listener instances are created once per holder and kept. Every bind overwrites their
         * item and binding fields, so a recycled holder's listener acts on the row it shows now,
         * not on the row it showed before.
         */
        private WordPlayListener wordPlayListener;
        private SentencePlayListener sentencePlayListener;
        private DeformClickListener deformClickListener;
        private MoreSentenceClickListener moreSentenceClickListener;

        private VideoToggleListener videoToggleListener;
        private VideoCompletionListener videoCompletionListener;
        private FullscreenToggleListener videoFullscreenListener;

        WikiViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * View types come straight from WikiItem.getRank(). The footer uses -1 so it cannot clash with
     * the item ranks 0 to 9.
     */
    private static final int TYPE_FOOTER = -1;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_DEFORM = 1;
    private static final int TYPE_SENTENCE = 2;
    private static final int TYPE_MORE_SENTENCE = 3;
    private static final int TYPE_PHRASE = 4;
    private static final int TYPE_VIDEO = 5;
    private static final int TYPE_SYNONYM = 6;
    private static final int TYPE_TEXT = 7;
    private static final int TYPE_ENMEAN = 8;
    private static final int TYPE_PICTOGRAM = 9;

    /**
     * These constants are compared against getLevel() as plain numbers, so a constant's name need
     * not match the row that uses its value. For example, the video row has level 2, which equals
     * SECTION_SENTENCE, and the header and deform rows have level -1, which equals SECTION_FOOTER.
     */
    private static final int SECTION_FOOTER = -1;
    private static final int SECTION_HEADER = 0;
    private static final int SECTION_DEFORM = 1;
    private static final int SECTION_SENTENCE = 2;
    private static final int SECTION_MORE_SENTENCE = 3;
    private static final int SECTION_PHRASE = 4;
    private static final int SECTION_VIDEO = 5;
    private static final int SECTION_SYNONYM = 6;
    private static final int SECTION_TEXT = 7;
    private static final int SECTION_ENMEAN = 8;

    private final LookupWikiFragment fragment;
    /**
     * Row order in this list is display order. Position items.size() is always the footer, which
     * has no entry here.
     */
    private List<WikiItem> items = new ArrayList<>();
    /**
     * True while a video view sits in the host container instead of in its row. Only
     * toggleFullscreen flips it, and scheduleFullscreen reads it.
     */
    boolean isFullscreen = false;
    /**
     * Set by scheduleFullscreen and consumed by the next video-row bind, which then runs
     * toggleFullscreen once.
     */
    private boolean pendingFullscreen = false;

    WikiAdapter(@NonNull LookupWikiFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Enters or leaves fullscreen for the given video row, depending on isFullscreen. The detached
     * branch does not touch isFullscreen; it only undoes the window changes and takes the view off
     * its parent.
     */
    private void toggleFullscreen(VideoBinding binding) {
        // With no activity, the fragment's window cannot be used, so the video view's own context
        // is used instead when it is an Activity.
        if (null == fragment.getActivity()) {
            Logger2.debug(TAG, "wiki fragment is exited on wiki video playing...");
            if (null != binding.videoView) {
                Context ctx = binding.videoView.getContext();
                if (ctx instanceof Activity) {
                    ((Activity) ctx).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    ((Activity) ctx).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }

                // The view is removed from whatever parent it has, whether that is its row or the
                // host container.
                ViewParent parent = binding.videoView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(binding.videoView);
                }
            }
        } else {
            // The listener's content view is tried first. When there is no listener, or it returns
            // null, the activity's decor view is used.
            LookupWikiFragment.LookupWikiListener listener = fragment.listener;
            ViewGroup container = null;
            if (null != listener) {
                container = listener.getContentView();
            }
            if (null == container) {
                container = (ViewGroup) fragment.getActivity().getWindow().getDecorView();
            }
            if (isFullscreen) {
                WikiVideoView oldView = null;
                // Scans from the last child backwards, so the WikiVideoView added most recently is
                // found first.
                for (int i = container.getChildCount() - 1; i >= 0; --i) {
                    View v = container.getChildAt(i);
                    if (v instanceof WikiVideoView) {
                        oldView = (WikiVideoView) v;
                        break;
                    }
                }

                if (null != oldView) {
                    container.removeView(oldView);
                    // The view that went fullscreen may belong to another holder than this
                    // binding. In that case this row's own view is taken out, and the fullscreen
                    // view is put into this row's container instead, so the container holds one
                    // video view.
                    if (oldView != binding.videoView) {
                        binding.videoContainer.removeView(binding.videoView);
                    }
                    binding.videoContainer.addView(oldView);
                }
                binding.videoView.setFullscreen(false);
                fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                isFullscreen = false;
            } else {
                // Going fullscreen detaches the row's own view and adds it to the host. The row's
                // videoContainer is then left without a video view until the exit branch puts one
                // back.
                binding.videoContainer.removeView(binding.videoView);
                container.addView(binding.videoView);
                binding.videoView.setFullscreen(true);
                fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                fragment.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                isFullscreen = true;
            }
            // The listener is told the new state after isFullscreen has been updated.
            if (null != listener) {
                listener.onCollapseChanged(isFullscreen);
            }
        }
    }

    /**
     * binding is reassigned on every video bind, so the callback always toggles the row that this
     * holder shows at the moment.
     */
    private class FullscreenToggleListener implements WikiVideoView.OnFullscreenListener {
        private VideoBinding binding;

        @Override
        public void onFullscreen() {
            toggleFullscreen(binding);
        }
    }

    /**
     * Marking the item for reset and then rebinding makes bindVideo call resetVideo on the view
     * that just finished.
     */
    private class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
        private WikiItem item;

        @Override
        public void onCompletion(MediaPlayer mp) {
            item.setResetPending(true);
            item.setPlaying(false);
            notifyDataSetChanged();
        }
    }

    /**
     * Starting a video makes its item the only one playing and stops audio playback. The
     * flags are set before notifyDataSetChanged so the rebind sees them.
     */
    private class VideoToggleListener implements WikiVideoView.OnToggleListener {
        private VideoBinding binding;
        private WikiItem item;

        @Override
        public void onToggle(boolean on) {
            if (on) {
                // The event is tracked only when the activity is still attached and the view
                // reports that it is not paused.
                if (null != fragment.getActivity() && null != binding.videoView && !binding.videoView.isPaused()) {
                    StatsTracker.getInstance().trackEvent(fragment.getActivity(), 1, "lookup_wiki_tv", "lookup", "btn_click", "b_dict_lookup_wiki_tv");
                }
                if (null != item) {
                    // Other items lose their playing flag but keep their resetPending flag. On the
                    // rebind, their running videos are paused rather than reset, unless they were
                    // already flagged for a reset.
                    for (WikiItem data : items) {
                        if (data != item) {
                            data.setPlaying(false);
                        }
                    }
                    item.setPlaying(true);
                    // Clearing resetPending keeps bindVideo from resetting the video that just
                    // started.
                    item.setResetPending(false);
                    notifyDataSetChanged();
                    // Stopping the audio player means a word or sentence clip does not keep
                    // playing under the video.
                    fragment.player.stop();
                }
            } else {
                // No rebind happens here. Only the flag changes, so the next bind leaves this view
                // alone and pauses it if it is still running.
                item.setPlaying(false);
            }
        }
    }

    /**
     * Holds the deform row while it is outside the list. updateWordInfo sets it, and a collapse
     * stores the removed row back into it. It stays set after an expand, so the same object is
     * reused for the next expand.
     */
    private WikiItem deformItem;
    /**
     * Toggles the deform row under the header. bindHeader sets expand to the opposite of the
     * header's expanded flag.
     */
    private class DeformClickListener implements View.OnClickListener {
        WikiItem item;
        boolean expand;

        @Override
        public void onClick(View v) {
            // Nothing happens on expand until updateWordInfo has stored a deform row.
            if (expand) {
                if (null != deformItem && null != items) {
                    // If the header is not found, position stays 0, and the deform row is inserted
                    // at 1.
                    int position = 0;
                    for (int i = 0; i < items.size(); ++i) {
                        WikiItem data = items.get(i);
                        if (data == item) {
                            position = i;
                            break;
                        }
                    }
                    item.setExpanded(true);
                    notifyItemChanged(position);
                    // The header is notified before the insert, so its rebind flips this
                    // listener's expand flag back to false.
                    items.add(position + 1, deformItem);
                    notifyItemInserted(position + 1);

                    StatsTracker.getInstance().trackEvent(fragment.getActivity(), 1, "lookup_wiki_expand_deform", "lookup", "btn_click",
                            "b_dict_lookup_wiki_expand_deform");
                }
            } else {
                if (null != items) {
                    WikiItem data = null;
                    int idx = -1;
                    // The collapse removes the first row whose rank is TYPE_DEFORM, which is not
                    // necessarily the row right under the header.
                    for (int i = 0; i < items.size(); ++i) {
                        data = items.get(i);
                        if (data.getRank() == TYPE_DEFORM) {
                            idx = i;
                            break;
                        }
                    }
                    // data holds the last row scanned even when no deform row was found, so only
                    // the idx test actually stops this case.
                    if (null == data || idx < 0) {
                        return;
                    }

                    int position = 0;
                    for (int i = 0; i < items.size(); ++i) {
                        WikiItem item = items.get(i);
                        if (item == this.item) {
                            position = i;
                            break;
                        }
                    }
                    item.setExpanded(false);
                    notifyItemChanged(position);

                    // The removed row is kept, so the next expand puts the same object back.
                    deformItem = data;
                    items.remove(idx);
                    notifyItemRemoved(idx);
                }
            }
        }
    }

    /**
     * Holds the extra-sentences row while it is outside the list. updateWordInfo sets it when a
     * record already exists, and the collapse branch refills it.
     */
    private WikiItem moreSentenceItem;
    /**
     * Toggles the extra-sentences row under the sentence row. bindSentence sets expand to the
     * opposite of that row's expanded flag.
     */
    private class MoreSentenceClickListener implements View.OnClickListener {
        WikiItem item;
        boolean expand;

        @Override
        public void onClick(View v) {
            // Works like the deform toggle. The row is found by the identity of the bound item,
            // and the stored row goes in directly under it.
            if (expand) {
                if (null != moreSentenceItem && null != items) {
                    int pos = 0;
                    for (int i = 0; i < items.size(); ++i) {
                        WikiItem look = items.get(i);
                        if (look == item) {
                            pos = i;
                            break;
                        }
                    }
                    item.setExpanded(true);
                    notifyItemChanged(pos);
                    items.add(pos + 1, moreSentenceItem);
                    notifyItemInserted(pos + 1);

                    StatsTracker.getInstance().trackEvent(fragment.getActivity(), 1, "lookup_wiki_expand_more_sentence", "lookup", "btn_click",
                            "b_dict_lookup_wiki_expand_more_sentence");
                }
            } else {
                if (null != items) {
                    WikiItem data = null;
                    int idx = -1;
                    for (int i = 0; i < items.size(); ++i) {
                        WikiItem look = items.get(i);
                        // The first row with rank TYPE_MORE_SENTENCE is removed, wherever it sits
                        // in the list.
                        if (look.getRank() == TYPE_MORE_SENTENCE) {
                            data = look;
                            idx = i;
                            break;
                        }
                    }
                    if (null == data || idx < 0) {
                        return;
                    }
                    int pos = 0;
                    for (int i = 0; i < items.size(); ++i) {
                        WikiItem look = items.get(i);
                        if (look == item) {
                            pos = i;
                            break;
                        }
                    }
                    item.setExpanded(false);
                    notifyItemChanged(pos);
                    // Storing the removed row lets a later expand reinsert the same object.
                    moreSentenceItem = data;
                    items.remove(idx);
                    notifyItemRemoved(idx);
                }
            }
        }
    }

    /**
     * Plays the sentence clip of the record. Every other item stops playing and gets
     * resetPending, so any video resets when it rebinds.
     */
    private class SentencePlayListener implements View.OnClickListener {
        private WikiItem item;

        @Override
        public void onClick(View v) {
            // This listener does not set the tapped item's playing flag itself.
            // PlayerStateListener sets it once the player reports Playing.
            if (null != item) {
                for (WikiItem data : items) {
                    if (data != item) {
                        data.setPlaying(false);
                        data.setResetPending(true);
                    }
                }
                notifyDataSetChanged();
                TopicRecord record = item.getTopicRecord();
                final AudioPlayer player = fragment.player;
                player.stop();
                // One PlayerStateListener is shared by the whole adapter. Its item is switched to
                // whichever row started the audio last, so state changes from earlier clips land
                // on the new row.
                MediaUtil.playAudio(player, record, record.sentenceAudioUrl);
                if (null == playerListener) {
                    playerListener = new PlayerStateListener();
                }
                playerListener.item = item;
                player.setOnStateChangeListener(playerListener);
            }
        }
    }

    /**
     * Plays the record's word clip, and does nothing when the row has no TopicRecord. Unlike the
     * sentence listener, it clears and flags only the rows that are playing at the moment.
     */
    private class WordPlayListener implements View.OnClickListener {
        WikiItem item;

        @Override
        public void onClick(View v) {
            if (null != item && null != item.getTopicRecord()) {
                for (WikiItem data : items) {
                    // Idle rows keep their resetPending flag, so a paused video is not reset just
                    // because the word was played.
                    if (data != item && data.isPlaying()) {
                        data.setPlaying(false);
                        data.setResetPending(true);
                    }
                }
                notifyDataSetChanged();
                TopicRecord record = item.getTopicRecord();
                final AudioPlayer player = fragment.player;
                player.stop();
                MediaUtil.playAudio(player, record, record.wordAudioUrl);
                if (null == playerListener) {
                    playerListener = new PlayerStateListener();
                }
                playerListener.item = item;
                player.setOnStateChangeListener(playerListener);
            }
        }
    }

    /**
     * Mirrors player state into the current item's playing flag. Completed, Stopped and Paused clear
     * it; Playing sets it. Each change redraws the whole list so the play animations follow.
     */
    private PlayerStateListener playerListener;
    private class PlayerStateListener implements AudioPlayer.OnStateChangeListener {
        WikiItem item;

        @Override
        public void onStateChange(AudioPlayer.PlayState state) {
            if (state == AudioPlayer.PlayState.Completed || state == AudioPlayer.PlayState.Stopped
                    || state == AudioPlayer.PlayState.Paused) {
                item.setPlaying(false);
                notifyDataSetChanged();
            } else if (state == AudioPlayer.PlayState.Playing) {
                item.setPlaying(true);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBindViewHolder(WikiViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_HEADER:
                bindHeader(holder, position);
                break;
            case TYPE_DEFORM:
                bindDeform(holder, position);
                break;
            case TYPE_SENTENCE:
                bindSentence(holder, position);
                break;
            case TYPE_MORE_SENTENCE:
                bindMoreSentence(holder, position);
                break;
            case TYPE_PHRASE:
                bindPhrase(holder, position);
                break;
            case TYPE_VIDEO:
                bindVideo(holder, position);
                break;
            case TYPE_SYNONYM:
                bindCompare(holder, position);
                break;
            case TYPE_TEXT:
                bindText(holder, position);
                break;
            case TYPE_ENMEAN:
                bindEnmean(holder, position);
                break;
            case TYPE_PICTOGRAM:
                bindPictogram(holder, position);
                break;
            default:
                break;
        }
    }

    /**
     * The header can come from updateRecord, which supplies a TopicRecord, or from updateWordInfo
     * without a record, which supplies only ExtendedWordInfo. Either one is enough to bind it.
     */
    private void bindHeader(final WikiViewHolder holder, int position) {
        final WikiItem data = getItem2(position);
        LookupWikiItemWordTopicBinding binding = holder.headerBinding;

        TopicRecord record = data.getTopicRecord();
        final ExtendedWordInfo info = data.getExtendedInfo();
        if ((null != record || null != info) && null != binding) {
            binding.setTopic(record);
            binding.setWordInfo(info);
            binding.setTypeface(TextViewUtil.getTypeface(3));

            // The play listener is reused and pointed at this row. Its click stops the player and
            // restarts it with the record's word clip.
            if (null == holder.wordPlayListener) {
                holder.wordPlayListener = new WordPlayListener();
            }
            holder.wordPlayListener.item = data;
            binding.setPlayListener(holder.wordPlayListener);

            // Playing shows and starts the animation. Otherwise the animation is stopped before
            // the static icon replaces it.
            AnimationDrawable anim = holder.getAnimation();
            if (data.isPlaying()) {
                binding.playButton.setImageDrawable(anim);
                anim.start();
            } else {
                anim.stop();
                binding.playButton.setImageResource(R.drawable.fg);
            }
            // The word-forms control is shown only after updateWordInfo has marked the header
            // expandable, which happens only when deforms exist.
            binding.setWordFormsVisible(data.isExpandable());
            binding.setLoading(data.isLoading());
            // isExpanded is the current state. The click listener gets its opposite, so
            // each click toggles.
            boolean expand = data.isExpanded();
            binding.setExpanded(expand);

            if (null == holder.deformClickListener) {
                holder.deformClickListener = new DeformClickListener();
            }
            holder.deformClickListener.item = data;
            holder.deformClickListener.expand = !expand;
            binding.setExpandListener(holder.deformClickListener);
        } else {
            Logger2.error(TAG, String.format(Locale.CHINA,
                    "bind word failed for null data or null binding. data => %s; binding => %s", record, binding));
        }
    }

    /**
     * Lists one child per deform entry of the row's ExtendedWordInfo. It logs an error and binds
     * nothing when the list is empty or the binding is null.
     */
    private void bindDeform(final WikiViewHolder holder, int position) {
        final WikiItem data = getItem2(position);
        LookupWikiItemWordDeformBinding binding = holder.deformBinding;

        ExtendedWordInfo info = data.getExtendedInfo();
        List<ExtendedWordInfo.WordDeformInfo> deforms = null;
        if (null != info) {
            deforms = info.deforms;
        }
        if (!CollectionUtils.isEmpty(deforms) && null != binding) {
            final int items = deforms.size();
            if (null == holder.deformViews) {
                holder.deformViews = new ArrayList<>(items);
            }
            // The child views are rebuilt only when their count differs from the data. For
            // example, with 3 deforms and 3 children the existing bindings just get new info,
            // while with 4 deforms and 3 children all are removed and 4 are inflated.
            if (binding.firstRow.getChildCount() != items) {
                binding.firstRow.removeAllViews();
                holder.deformViews.clear();
                for (int i = 0; i < items; ++i) {
                    // The child is inflated against the row for its layout params without being
                    // attached, and addView attaches it. The holder's list and the row's children
                    // therefore stay in the same order.
                    LookupWikiWordDeformElementBinding ib = DataBindingUtil.inflate(
                            LayoutInflater.from(binding.firstRow.getContext()),
                            R.layout.bh, binding.firstRow, false);
                    ib.setInfo(deforms.get(i));
                    holder.deformViews.add(ib);
                    binding.firstRow.addView(ib.getRoot());
                }
            } else {
                for (int i = 0; i < items; ++i) {
                    holder.deformViews.get(i).setInfo(deforms.get(i));
                }
            }
        } else {
            Logger2.error(TAG, String.format(Locale.CHINA,
                    "bind deform failed for null data or null binding. data => %s; binding => %s", deforms, binding));
        }
    }

    /**
     * Binds the record's sentence row. Its play button and its toggle for the extra-sentences row
     * are two separate listeners.
     */
    private void bindSentence(final WikiViewHolder holder, int position) {
        final WikiItem data = getItem2(position);
        LookupWikiItemSentenceBinding binding = holder.sentenceBinding;

        TopicRecord record = data.getTopicRecord();
        if (null != record && null != binding) {
            binding.setWord("例句");
            binding.setTopic(record);
            // The record's word is passed as the keyword for styling inside the sentence text.
            applyWordStyle(record.sentence, record.word, binding.translationText);

            if (null == holder.sentencePlayListener) {
                holder.sentencePlayListener = new SentencePlayListener();
            }
            holder.sentencePlayListener.item = data;
            // The play listener goes into the binding's expand-click slot, and the extra-sentences
            // toggle goes into the more-click slot just below.
            binding.setExpandClickListener(holder.sentencePlayListener);

            AnimationDrawable anim = holder.getAnimation();
            if (data.isPlaying()) {
                binding.moreButton.setImageDrawable(anim);
                anim.start();
            } else {
                anim.stop();
                binding.moreButton.setImageResource(R.drawable.fg);
            }

            // Expandable shows the control that opens the extra-sentences row.
            binding.setVisible(data.isExpandable());
            binding.setLoading(data.isLoading());
            boolean expand = data.isExpanded();
            binding.setExpanded(expand);
            if (null == holder.moreSentenceClickListener) {
                holder.moreSentenceClickListener = new MoreSentenceClickListener();
            }
            holder.moreSentenceClickListener.item = data;
            holder.moreSentenceClickListener.expand = !expand;
            binding.setMoreClickListener(holder.moreSentenceClickListener);
        } else {
            Logger2.error(TAG, String.format(Locale.CHINA,
                    "bind sentence failed for null data or null binding. data => %s; binding => %s", record, binding));
        }
    }

    /**
     * Lists every sentence of the row's ExtendedWordInfo, reusing the cached child bindings when
     * the count matches.
     */
    private void bindMoreSentence(final WikiViewHolder holder, int position) {
        final WikiItem data = getItem2(position);
        LookupWikiItemMoreSentenceBinding binding = holder.moreSentenceBinding;

        ExtendedWordInfo info = data.getExtendedInfo();
        List<ExtendedWordInfo.Sentence> sentenceList = null;
        if (null != info) {
            sentenceList = info.sentences;
        }

        if (!CollectionUtils.isEmpty(sentenceList) && null != binding) {
            binding.setSentence("例句");
            final int items = sentenceList.size();
            if (null == holder.sentenceViews) {
                holder.sentenceViews = new ArrayList<>(items);
            }
            // Nested is set when the row was stored for expansion under the record's sentence
            // row.
            binding.setExpanded(data.isNested());
            if (binding.container.getChildCount() != items) {
                binding.container.removeAllViews();
                holder.sentenceViews.clear();

                for (int i = 0; i < items; ++i) {
                    ExtendedWordInfo.Sentence sentence = sentenceList.get(i);
                    LookupWikiSentenceElementBinding ib = DataBindingUtil.inflate(
                            LayoutInflater.from(binding.container.getContext()),
                            R.layout.bg, binding.container, false);
                    ib.setSentence(sentence);
                    // Without nesting, the first sentence has no divider; for example, of 3
                    // sentences only the 2nd and 3rd get one. A nested row shows a divider above
                    // its first sentence as well.
                    ib.setDividerVisible(data.isNested() || i != 0);

                    applyWordStyle(sentence.english, info.word, ib.englishText);

                    holder.sentenceViews.add(ib);
                    binding.container.addView(ib.getRoot());
                }
            } else {
                for (int i = 0; i < items; ++i) {
                    ExtendedWordInfo.Sentence sentence = sentenceList.get(i);
                    holder.sentenceViews.get(i).setSentence(sentence);
                    applyWordStyle(sentence.english, info.word, holder.sentenceViews.get(i).englishText);
                }
            }
        } else {
            Logger2.error(TAG, String.format(Locale.CHINA,
                    "bind more sentence failed for null data or null binding. data => %s; binding => %s", sentenceList, binding));
        }
    }

    /**
     * Same build-or-reuse pattern as the deform row: children are rebuilt only when their count
     * changes.
     */
    private void bindPhrase(final WikiViewHolder holder, int position) {
        final WikiItem data = getItem2(position);
        LookupWikiItemPhraseBinding binding = holder.phraseBinding;

        ExtendedWordInfo info = data.getExtendedInfo();
        List<ExtendedWordInfo.Phrase> phraseList = null;
        if (null != info) {
            phraseList = info.phrases;
        }
        if (!CollectionUtils.isEmpty(phraseList) && null != binding) {
            binding.setPhrase("短语");
            final int items = phraseList.size();
            if (null == holder.phraseViews) {
                holder.phraseViews = new ArrayList<>(items);
            }

            if (binding.container.getChildCount() != items) {
                binding.container.removeAllViews();
                holder.phraseViews.clear();

                for (int i = 0; i < items; ++i) {
                    ExtendedWordInfo.Phrase phrase = phraseList.get(i);
                    LookupWikiPhraseElementBinding ib = DataBindingUtil.inflate(
                            LayoutInflater.from(binding.container.getContext()),
                            R.layout.bf, binding.container, false);
                    ib.setPhrase(phrase);

                    holder.phraseViews.add(ib);
                    binding.container.addView(ib.getRoot());
                }
            } else {
                for (int i = 0; i < items; ++i) {
                    ExtendedWordInfo.Phrase phrase = phraseList.get(i);
                    holder.phraseViews.get(i).setPhrase(phrase);
                }
            }
        } else {
            Logger2.error(TAG, String.format(Locale.CHINA,
                    "bind phrase failed for null data or null binding. data => %s; binding => %s", phraseList, binding));
        }
    }

    /**
     * Binds the single video row. Whether the view is reset, paused or left alone depends on the
     * playing and resetPending flags that the listeners and reset methods set.
     */
    private void bindVideo(final WikiViewHolder holder, int position) {
        final WikiItem data = getItem2(position);
        final VideoBinding binding = holder.videoBinding;

        final WordMedia media = data.getWordMedia();
        if (null != media && null != binding) {
            binding.setWord("单词视频");
            binding.setMedia(media);
            binding.videoView.setFullscreenEnabled(true);
            // The URI is set on every bind from the media path, because a recycled holder may last
            // have shown other media.
            binding.videoView.setVideoURI(MediaUrls.buildUrl(media.tvPath));
            // The active video (playing) is left untouched. Others are reset if flagged for it, or
            // paused if running.
            if (!data.isPlaying()) {
                WikiVideoView view = binding.videoView;
                if (data.isResetPending()) {
                    view.resetVideo();
                } else if (view.isStarted() || (!view.isPaused() && view.isPrepared())) {
                    view.pauseVideo();
                }
            }

            // The toggle, completion and fullscreen listeners are reused per holder and repointed
            // at this row's binding and item.
            if (null == holder.videoToggleListener) {
                holder.videoToggleListener = new VideoToggleListener();
            }
            holder.videoToggleListener.binding = binding;
            holder.videoToggleListener.item = data;
            binding.videoView.setOnToggleListener(holder.videoToggleListener);

            if (null == holder.videoCompletionListener) {
                holder.videoCompletionListener = new VideoCompletionListener();
            }
            holder.videoCompletionListener.item = data;
            binding.videoView.setOnCompletionListener(holder.videoCompletionListener);

            if (null == holder.videoFullscreenListener) {
                holder.videoFullscreenListener = new FullscreenToggleListener();
            }
            holder.videoFullscreenListener.binding = binding;
            binding.videoView.setOnFullscreenListener(holder.videoFullscreenListener);

            // Only the first video bind after scheduleFullscreen acts on the flag.
            if (pendingFullscreen) {
                if (isFullscreen) {
                    // The toggle is posted to the view's message queue, so it runs after this bind
                    // returns instead of moving views during the RecyclerView bind. Because
                    // isFullscreen is still true, it takes the exit branch and puts the fullscreen
                    // view back into this row.
                    binding.videoView.post(new Runnable() {
                        @Override
                        public void run() {
                            toggleFullscreen(binding);
                        }
                    });
                }
                // The flag is cleared even when isFullscreen turned false in the meantime, so a
                // stale request is dropped.
                pendingFullscreen = false;
            }
        } else {
            Logger2.error(TAG, String.format(Locale.CHINA,
                    "bind tv failed for null data or null binding. data => %s; binding => %s", media, binding));
        }
    }

    /**
     * Rows of rank TYPE_SYNONYM share one layout, and their level picks the content. Level 3 shows
     * synonyms, 4 antonyms and 5 similar words.
     */
    private void bindCompare(final WikiViewHolder holder, int position) {
        final WikiItem data = getItem2(position);
        switch (data.getLevel()) {
            case 3:
                bindSynonyms(holder, data);
                break;
            case 4:
                bindAntonyms(holder, data);
                break;
            case 5:
                bindSimilar(holder, data);
                break;
            default:
                Logger2.error(TAG, "bind compare failed for illegal params: " + data.getLevel());
                break;
        }
    }

    /**
     * Fills the flow layout with one clickable tag per synonym in the row's ExtendedWordInfo.
     */
    private void bindSynonyms(final WikiViewHolder holder, final WikiItem dataAdapter) {
        LookupWikiItemWordCompareBinding binding = holder.synonymBinding;

        ExtendedWordInfo info = dataAdapter.getExtendedInfo();
        List<String> synonyms = null;
        if (null != info) {
            synonyms = info.synonyms;
        }
        if (!CollectionUtils.isEmpty(synonyms) && null != binding) {
            binding.setWord("近义词");
            final int items = synonyms.size();
            if (null == holder.synonymViews) {
                holder.synonymViews = new ArrayList<>(items);
            }

            // Synonym, antonym and similar rows share synonymBinding but keep separate view lists.
            // An empty list, or a layout that holds another row's views, forces a rebuild even
            // when the child count already matches.
            if (binding.flowLayout.getChildCount() != items || holder.synonymViews.isEmpty()
                    || binding.flowLayout.getChildAt(0) != holder.synonymViews.get(0)) {
                binding.flowLayout.removeAllViews();
                holder.synonymViews.clear();

                // Sizes are converted from dp to px once per rebuild: text 14dp, right margin 25dp
                // and vertical padding 4dp.
                Context context = binding.flowLayout.getContext();
                int textsize = DensityUtils.dip2px(context, 14.0F);
                int padding = DensityUtils.dip2px(context, 25.0F);
                int space = DensityUtils.dip2px(context, 4.0F);
                for (final String synonym : synonyms) {
                    TextView tv = createTagView(context, textsize, padding, space);
                    tv.setText(synonym);

                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Every row this adapter builds is a DataAdapter, so the cast holds
                            // for rows that came from updateWordInfo.
                            fragment.loadSynonyms((DataAdapter) dataAdapter, synonym);
                            StatsTracker.getInstance().trackEvent(fragment.getActivity(), 1, "lookup_wiki_click_synonym",
                                    "lookup", "btn_click", "b_dict_lookup_wiki_click_synonym");
                        }
                    });

                    holder.synonymViews.add(tv);
                    binding.flowLayout.addView(tv);
                }
            } else {
                // This branch is reached only when the first child is this list's own first view
                // and the counts match, so indexing both lists by i stays within range.
                for (int i = 0; i < items; ++i) {
                    holder.synonymViews.get(i).setText(synonyms.get(i));
                }
            }
        } else {
            Logger2.error(TAG, String.format(Locale.CHINA,
                    "bind synonyms failed for null data or null binding. data => %s; binding => %s", synonyms, binding));
        }
    }

    /**
     * Mirrors bindSynonyms for the row's antonym list, with its own view list and its own click
     * callback.
     */
    private void bindAntonyms(final WikiViewHolder holder, final WikiItem dataAdapter) {
        LookupWikiItemWordCompareBinding binding = holder.synonymBinding;

        ExtendedWordInfo info = dataAdapter.getExtendedInfo();
        List<String> antonyms = null;
        if (null != info) {
            antonyms = info.antonyms;
        }
        if (!CollectionUtils.isEmpty(antonyms) && null != binding) {
            binding.setWord("反义词");
            final int items = antonyms.size();
            if (null == holder.antonymViews) {
                holder.antonymViews = new ArrayList<>(items);
            }

            if (binding.flowLayout.getChildCount() != items || holder.antonymViews.isEmpty()
                    || binding.flowLayout.getChildAt(0) != holder.antonymViews.get(0)) {
                binding.flowLayout.removeAllViews();
                holder.antonymViews.clear();

                Context context = binding.flowLayout.getContext();
                int textsize = DensityUtils.dip2px(context, 14.0F);
                int padding = DensityUtils.dip2px(context, 25.0F);
                int space = DensityUtils.dip2px(context, 4.0F);
                for (final String antonym : antonyms) {
                    TextView tv = createTagView(context, textsize, padding, space);
                    tv.setText(antonym);

                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fragment.loadAntonyms((DataAdapter) dataAdapter, antonym);
                            StatsTracker.getInstance().trackEvent(fragment.getActivity(), 1, "lookup_wiki_click_antonym",
                                    "lookup", "btn_click", "b_dict_lookup_wiki_click_antonym");
                        }
                    });

                    holder.antonymViews.add(tv);
                    binding.flowLayout.addView(tv);
                }
            } else {
                for (int i = 0; i < items; ++i) {
                    holder.antonymViews.get(i).setText(antonyms.get(i));
                }
            }
        } else {
            Logger2.error(TAG, String.format(Locale.CHINA,
                    "bind antonyms failed for null data or null binding. data => %s; binding => %s", antonyms, binding));
        }
    }

    /**
     * Works like the synonym binder, but its data comes from the item's SimilarWord list, which
     * addSynonymItem supplies.
     */
    private void bindSimilar(final WikiViewHolder holder, final WikiItem item) {
        LookupWikiItemWordCompareBinding binding = holder.synonymBinding;

        List<SimilarWord> similarWords = item.getSimilarWords();
        if (!CollectionUtils.isEmpty(similarWords) && null != binding) {
            binding.setWord("形近词");
            final int items = similarWords.size();
            if (null == holder.similarViews) {
                holder.similarViews = new ArrayList<>(items);
            }

            if (binding.flowLayout.getChildCount() != items || holder.similarViews.isEmpty()
                    || binding.flowLayout.getChildAt(0) != holder.similarViews.get(0)) {
                binding.flowLayout.removeAllViews();
                holder.similarViews.clear();

                Context context = binding.flowLayout.getContext();
                int textsize = DensityUtils.dip2px(context, 14.0F);
                int padding = DensityUtils.dip2px(context, 25.0F);
                int space = DensityUtils.dip2px(context, 4.0F);
                for (final SimilarWord similar : similarWords) {
                    TextView tv = createTagView(context, textsize, padding, space);
                    tv.setText(similar.word);
                    // The SimilarWord travels as the view's tag, and the click reads it back. The
                    // fragment receives both the chosen word and the whole list.
                    tv.setTag(similar);

                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SimilarWord word = (SimilarWord) v.getTag();
                            fragment.loadSimilarWord(word, similarWords);
                            StatsTracker.getInstance().trackEvent(fragment.getActivity(), 1, "lookup_wiki_click_similar",
                                    "lookup", "btn_click", "b_dict_lookup_wiki_click_similar");
                        }
                    });

                    holder.similarViews.add(tv);
                    binding.flowLayout.addView(tv);
                }
            } else {
                for (int i = 0; i < items; ++i) {
                    holder.similarViews.get(i).setText(similarWords.get(i).word);
                }
            }
        } else {
            Logger2.error(TAG, String.format(Locale.CHINA,
                    "bind similar failed for null data or null binding. data => %s; binding => %s", similarWords, binding));
        }
    }

    /**
     * Builds one wrap-content tag with a right margin, so tags in the flow layout are spaced apart
     * horizontally.
     */
    private static TextView createTagView(Context context, int textsize, int padding, int space) {
        TextView tv = new TextView(context);
        {
            FlowLayout.LayoutParams mp = new FlowLayout.LayoutParams(
                    FlowLayout.LayoutParams.WRAP_CONTENT,
                    FlowLayout.LayoutParams.WRAP_CONTENT);
            mp.rightMargin = padding;
            tv.setLayoutParams(mp);
        }
        // The size is already in pixels, so COMPLEX_UNIT_PX stops it from being scaled a second
        // time.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
        tv.setTextColor(0xFF369DF0);
        tv.setPadding(0, space, 0, space);
        {
            TypedValue tmp = new TypedValue();
            // The background is the drawable that R.attr.bt resolves to in the current theme;
            // resolveAttribute with true follows references down to the resource id.
            tv.getContext().getTheme().resolveAttribute(R.attr.bt, tmp, true);
            tv.setBackgroundResource(tmp.resourceId);
        }
        return tv;
    }

    /**
     * The two text rows differ only by level. Level 6 shows the record's etyma as is, and level 7
     * shows the explanation.
     */
    private void bindText(final WikiViewHolder holder, int position) {
        final WikiItem data = getItem2(position);
        LookupWikiItemTextBinding binding = holder.textBinding;

        TopicRecord record = data.getTopicRecord();
        if (null != record && null != binding) {
            switch (data.getLevel()) {
                case 6:
                    binding.setWord("词根");
                    binding.setText(record.etyma);
                    break;
                case SECTION_TEXT:
                    // For a record with word "run" and explanation "to move fast", the text
                    // becomes "run = to move fast", and the word is then styled inside it.
                    String text = record.word + " = " + record.explanation;
                    binding.setWord("英文释义");
                    binding.setText(text);
                    applyWordStyle(text, record.word, binding.textView);
                    break;
                default:
                    Logger2.error(TAG, "bind text failed for illegal params: " + data.getLevel());
                    break;
            }
        } else {
            Logger2.error(TAG, String.format(Locale.CHINA,
                    "bind text failed for null data or null binding. data => %s; binding => %s", record, binding));
        }
    }

    /**
     * Lists the row's enmean entries. The row's word is passed as the keyword for styling in each
     * definition, and the children are rebuilt only when their count changes.
     */
    private void bindEnmean(final WikiViewHolder holder, int position) {
        final WikiItem data = getItem2(position);
        LookupWikiItemEnmeanBinding binding = holder.enmeanBinding;

        ExtendedWordInfo info = data.getExtendedInfo();
        List<ExtendedWordInfo.Enmean> enmeanList = null;
        if (null != info) {
            enmeanList = info.enmeans;
        }
        if (!CollectionUtils.isEmpty(enmeanList) && null != binding) {
            binding.setWord("英文释义");
            final int items = enmeanList.size();
            if (null == holder.enmeanViews) {
                holder.enmeanViews = new ArrayList<>(items);
            }

            if (binding.container.getChildCount() != items) {
                binding.container.removeAllViews();
                holder.enmeanViews.clear();

                for (int i = 0; i < items; ++i) {
                    ExtendedWordInfo.Enmean enmean = enmeanList.get(i);
                    LookupWikiEnmeanElementBinding ib = DataBindingUtil.inflate(
                            LayoutInflater.from(binding.container.getContext()),
                            R.layout.b2, binding.container, false);
                    ib.setEnmean(enmean);

                    applyWordStyle(enmean.definition, info.word, ib.definition);

                    holder.enmeanViews.add(ib);
                    binding.container.addView(ib.getRoot());
                }
            } else {
                for (int i = 0; i < items; ++i) {
                    ExtendedWordInfo.Enmean enmean = enmeanList.get(i);
                    holder.enmeanViews.get(i).setEnmean(enmean);
                    applyWordStyle(enmean.definition, info.word, holder.enmeanViews.get(i).definition);
                }
            }
        } else {
            Logger2.error(TAG, String.format(Locale.CHINA,
                    "bind 3rd enmean failed for null data or null binding. data => %s; binding => %s", enmeanList, binding));
        }
    }

    /**
     * Hands the record to the layout's binding; no other state is involved.
     */
    private void bindPictogram(final WikiViewHolder holder, int position) {
        final WikiItem data = getItem2(position);
        LookupWikiItemPictogramBinding binding = holder.pictogramBinding;

        TopicRecord record = data.getTopicRecord();
        if (null != record && null != binding) {
            binding.setWord("单词象形");
            binding.setTopic(record);
        } else {
            Logger2.error(TAG, String.format(Locale.CHINA,
                    "bind pictogram failed for null data or null binding. data => %s; binding => %s", record, binding));
        }
    }

    /**
     * Passes the text, the keyword and the same color value used for tag views to
     * TopicHighlighter, turns on its link and covered-range options, and applies the result to the
     * view.
     */
    private static void applyWordStyle(String text, String word, TextView textView) {
        TopicHighlighter.HighlightBuilder.of(text)
                .setTextColor(0xFF369DF0).setKeyword(word)
                .enableLinks().enableSkipCoveredRanges()
                .applyTo(textView);
    }

    /**
     * The extra position is the footer. For example, 5 items give 6 positions, and position 5 is
     * the footer.
     */
    @Override
    public int getItemCount() {
        return items != null ? items.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position outside the item range, which in practice is the last one, maps to the
        // footer type.
        if (position >= 0 && position < items.size()) {
            return items.get(position).getRank();
        }
        return TYPE_FOOTER;
    }

    /**
     * Inflates the layout that matches the row's rank and stores its binding on a new holder. An
     * unknown view type falls to the default case and returns null.
     */
    @Override
    public WikiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WikiViewHolder vh = null;
        switch (viewType) {
            case TYPE_HEADER: {
                LookupWikiItemWordTopicBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.bd,
                        parent,
                        false);
                vh = new WikiViewHolder(binding.getRoot());
                vh.headerBinding = binding;
                break;
            }
            case TYPE_DEFORM: {
                LookupWikiItemWordDeformBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.bb,
                        parent,
                        false);
                vh = new WikiViewHolder(binding.getRoot());
                vh.deformBinding = binding;
                break;
            }
            case TYPE_SENTENCE: {
                LookupWikiItemSentenceBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.b8,
                        parent,
                        false);
                vh = new WikiViewHolder(binding.getRoot());
                vh.sentenceBinding = binding;
                break;
            }
            case TYPE_MORE_SENTENCE: {
                LookupWikiItemMoreSentenceBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.b5,
                        parent,
                        false);
                vh = new WikiViewHolder(binding.getRoot());
                vh.moreSentenceBinding = binding;
                break;
            }
            case TYPE_PHRASE: {
                LookupWikiItemPhraseBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.b6,
                        parent,
                        false);
                vh = new WikiViewHolder(binding.getRoot());
                vh.phraseBinding = binding;
                break;
            }
            case TYPE_VIDEO: {
                VideoBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.b_,
                        parent,
                        false);
                vh = new WikiViewHolder(binding.getRoot());
                vh.videoBinding = binding;
                break;
            }
            case TYPE_SYNONYM: {
                LookupWikiItemWordCompareBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.ba,
                        parent,
                        false);
                vh = new WikiViewHolder(binding.getRoot());
                vh.synonymBinding = binding;
                break;
            }
            case TYPE_TEXT: {
                LookupWikiItemTextBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.b9,
                        parent,
                        false);
                vh = new WikiViewHolder(binding.getRoot());
                vh.textBinding = binding;
                break;
            }
            case TYPE_ENMEAN:  {
                LookupWikiItemEnmeanBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.b3,
                        parent,
                        false);
                vh = new WikiViewHolder(binding.getRoot());
                vh.enmeanBinding = binding;
                break;
            }
            case TYPE_PICTOGRAM: {
                LookupWikiItemPictogramBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.b7,
                        parent,
                        false);
                vh = new WikiViewHolder(binding.getRoot());
                vh.pictogramBinding = binding;
                break;
            }
            // The footer is a plain 80dp spacer view with no binding.
            case TYPE_FOOTER: {
                View v = new View(parent.getContext());
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtils.dip2px(parent.getContext(), 80.0F)));
                vh = new WikiViewHolder(v);
                break;
            }
            default:
                break;
        }

        return vh;
    }

    /**
     * The bind methods are reached only for item positions, so the exception marks a caller that
     * passed the footer position.
     */
    private WikiItem getItem2(int position) {
        if (position < 0 || position >= items.size()) {
            throw new IllegalArgumentException("position is illegal! getItem(int position)" +
                    " is only used to wiki item type, cannot used to page foot type or others.");
        }
        return items.get(position);
    }

    /**
     * Builds the record-based rows, once. Each row is built with its rank, then its level. The
     * header and sentence rows start loading until collapseSentences clears it.
     */
    void updateRecord(TopicRecord record) {
        // A null record leaves the list unchanged.
        if (null == record) {
            return;
        }
        for (WikiItem data : items) {
            if (null != data.getTopicRecord()) {
                // Record is still in the adapter.
                return;
            }
        }
        // We need reset the entire adapter due to the lack of record.
        items.clear();

        // The header has rank 0 and level -1; the sentence row below it has rank 2 and level 0.
        DataAdapter data = new DataAdapter(record, SECTION_HEADER, SECTION_FOOTER);
        data.setLoading(true);
        items.add(data);

        data = new DataAdapter(record, SECTION_SENTENCE, SECTION_HEADER);
        data.setLoading(true);
        items.add(data);

        // The getTrimmedLength check also skips text made only of whitespace, which isEmpty alone
        // would let through.
        if (!TextUtils.isEmpty(record.etyma) && TextUtils.getTrimmedLength(record.etyma) > 0) {
            data = new DataAdapter(record, SECTION_TEXT, SECTION_SYNONYM);
            items.add(data);
        }
        if (!TextUtils.isEmpty(record.explanation) && TextUtils.getTrimmedLength(record.explanation) > 0) {
            data = new DataAdapter(record, SECTION_TEXT, SECTION_TEXT);
            items.add(data);
        }
        if (!TextUtils.isEmpty(record.pictogramUrl) && TextUtils.getTrimmedLength(record.pictogramUrl) > 0) {
            // The pictogram row uses rank 9 and level 8, so it follows both text rows, which have
            // levels 6 and 7.
            data = new DataAdapter(record, TYPE_PICTOGRAM, SECTION_ENMEAN);
            items.add(data);
        }

        notifyDataSetChanged();
    }

    /**
     * Inserts the video row (rank 5, level 2) after the last row of level 0 or 1. It does nothing
     * when the media has no path or a level 2 row already exists.
     */
    void addVideoItem(WordMedia media) {
        if (null == media || TextUtils.isEmpty(media.tvPath)) {
            return;
        }
        int idx = 0;
        for (int i = 0; i < items.size(); ++i) {
            WikiItem data = items.get(i);
            int level = data.getLevel();
            // idx only grows, so it ends at the last matching position. For [header -1, sentence
            // 0, phrase 1], idx is 2 and the video goes in at 3.
            if (level == SECTION_HEADER || level == SECTION_DEFORM) {
                if (idx < i) {
                    idx = i;
                }
            } else if (level == SECTION_SENTENCE) {
                return;
            }
        }

        // A match at position 0 alone leaves idx at 0, so nothing is inserted.
        if (idx > 0) {
            DataAdapter data = new DataAdapter(media, SECTION_VIDEO, SECTION_SENTENCE);
            items.add(idx + 1, data);
            notifyItemInserted(idx + 1);
        }
    }

    /**
     * Inserts the similar-words row (rank 6, level 5) after the last row of levels 0 to 4. It
     * returns early if a level 5 row already exists. For [header, sentence 0, video 2], the row
     * goes in at 3.
     */
    void addSynonymItem(List<SimilarWord> similarWords) {
        if (CollectionUtils.isEmpty(similarWords)) {
            return;
        }
        int idx = 0;
        for (int i = 0; i < items.size(); ++i) {
            WikiItem data = items.get(i);
            int level = data.getLevel();
            if (level == SECTION_HEADER || level == SECTION_DEFORM || level == SECTION_SENTENCE
                    || level == SECTION_MORE_SENTENCE || level == SECTION_PHRASE) {
                if (idx < i) {
                    idx = i;
                }
            } else if (level == SECTION_VIDEO) {
                return;
            }
        }

        if (idx > 0) {
            DataAdapter data = new DataAdapter(similarWords, SECTION_SYNONYM, SECTION_VIDEO);
            items.add(idx + 1, data);
            notifyItemInserted(idx + 1);
        }
    }

    /**
     * Adds the extended-info rows once; any existing row that carries ExtendedWordInfo ends the
     * call. hasRecord decides whether rows are added silently and announced once at the end, or
     * announced one insert at a time.
     */
    void updateWordInfo(ExtendedWordInfo info) {
        if (null == info || TextUtils.isEmpty(info.word)) {
            return;
        }

        boolean hasRecord = false;
        for (WikiItem data : items) {
            if (!hasRecord && null != data.getTopicRecord()) {
                hasRecord = true;
            }
            if (null != data.getExtendedInfo()) {
                return;
            }
        }

        // sentence
        {
            // Without a record, this info supplies the header itself, and the sentence list is
            // shown directly as a level 0 row.
            if (!hasRecord) {
                DataAdapter data = new DataAdapter(info, SECTION_HEADER, SECTION_FOOTER);
                items.add(data);
                if (!CollectionUtils.isEmpty(info.sentences)) {
                    data = new DataAdapter(info, SECTION_MORE_SENTENCE, SECTION_HEADER);
                    items.add(data);
                }
            } else {
                // With a record, the sentence list is parked, and the record's sentence row is
                // marked expandable so its toggle can splice the list in.
                if (!CollectionUtils.isEmpty(info.sentences)) {
                    this.moreSentenceItem = new DataAdapter(info, SECTION_MORE_SENTENCE, SECTION_HEADER);
                    moreSentenceItem.setNested(true);

                    for (WikiItem data : items) {
                        if (data.getLevel() == SECTION_HEADER && data.getRank() == SECTION_SENTENCE) {
                            data.setExpandable(true);
                            data.setExpanded(false);
                            break;
                        }
                    }
                }
            }
        }
        // deform
        {
            // The deform row is always parked. Only the header (rank 0, level -1) is marked
            // expandable, which shows its word-forms control.
            if (!CollectionUtils.isEmpty(info.deforms)) {
                this.deformItem = new DataAdapter(info, SECTION_DEFORM, SECTION_FOOTER);
                deformItem.setNested(true);

                for (WikiItem data : items) {
                    if (data.getLevel() == SECTION_FOOTER && data.getRank() == SECTION_HEADER) {
                        data.setExpandable(true);
                        data.setExpanded(false);
                        break;
                    }
                }
            }
        }
        // phrase
        {
            if (!CollectionUtils.isEmpty(info.phrases)) {
                // The insertion point is the last row of a lower level. If only position 0
                // qualifies, the row goes right under it; with items [header] alone, the
                // phrase row is added at 1.
                int idx = -1;
                for (int i = 0; i < items.size(); ++i) {
                    WikiItem data = items.get(i);
                    int level = data.getLevel();
                    if (level == SECTION_FOOTER || level == SECTION_HEADER) {
                        if (idx < i) {
                            idx = i;
                        }
                    } else if (level == SECTION_DEFORM) {
                        // already present, nothing to insert
                        idx = -1;
                        break;
                    }
                }

                // Without a record, no insert is announced singly, because the
                // notifyDataSetChanged at the end covers every row added here.
                if (idx >= 0) {
                    DataAdapter data = new DataAdapter(info, SECTION_PHRASE, SECTION_DEFORM);
                    items.add(idx + 1, data);
                    if (hasRecord) {
                        notifyItemInserted(idx + 1);
                    }
                }
            }
        }
        // synonym
        {
            // The synonym row (rank 6, level 3) goes after the last row of levels -1 to 2. Finding
            // a level 3 row cancels the insert.
            if (!CollectionUtils.isEmpty(info.synonyms)) {
                int idx = -1;
                for (int i = 0; i < items.size(); ++i) {
                    WikiItem data = items.get(i);
                    int level = data.getLevel();
                    if (level == SECTION_FOOTER || level == SECTION_HEADER
                            || level == SECTION_DEFORM || level == SECTION_SENTENCE) {
                        if (idx < i) {
                            idx = i;
                        }
                    } else if (level == SECTION_MORE_SENTENCE) {
                        idx = -1;
                        break;
                    }
                }

                if (idx >= 0) {
                    DataAdapter data = new DataAdapter(info, SECTION_SYNONYM, SECTION_MORE_SENTENCE);
                    items.add(idx + 1, data);
                    if (hasRecord) {
                        notifyItemInserted(idx + 1);
                    }
                }
            }
        }
        // antonym
        {
            // The antonym row (rank 6, level 4) goes after the last row of levels -1 to 3, unless
            // a level 4 row exists.
            if (!CollectionUtils.isEmpty(info.antonyms)) {
                int idx = -1;
                for (int i = 0; i < items.size(); ++i) {
                    WikiItem data = items.get(i);
                    int level = data.getLevel();
                    if (level == SECTION_FOOTER || level == SECTION_HEADER || level == SECTION_DEFORM
                            || level == SECTION_SENTENCE || level == SECTION_MORE_SENTENCE) {
                        if (idx < i) {
                            idx = i;
                        }
                    } else if (level == SECTION_PHRASE) {
                        idx = -1;
                        break;
                    }
                }

                if (idx >= 0) {
                    DataAdapter data = new DataAdapter(info, SECTION_SYNONYM, SECTION_PHRASE);
                    items.add(idx + 1, data);
                    if (hasRecord) {
                        notifyItemInserted(idx + 1);
                    }
                }
            }
        }
        // 3rd enmean
        {
            // The enmean row takes level 7, which is also the level of the record's explanation
            // text row. When updateRecord added that row, the scan meets level 7 and nothing is
            // inserted.
            if (!CollectionUtils.isEmpty(info.enmeans)) {
                int idx = -1;
                for (int i = 0; i < items.size(); ++i) {
                    WikiItem data = items.get(i);
                    int level = data.getLevel();
                    if (level == SECTION_FOOTER || level == SECTION_HEADER || level == SECTION_DEFORM
                            || level == SECTION_SENTENCE || level == SECTION_MORE_SENTENCE
                            || level == SECTION_PHRASE || level == SECTION_VIDEO || level == SECTION_SYNONYM) {
                        if (idx < i) {
                            idx = i;
                        }
                    } else if (level == SECTION_TEXT) {
                        idx = -1;
                        break;
                    }
                }

                if (idx >= 0) {
                    DataAdapter data = new DataAdapter(info, SECTION_ENMEAN, SECTION_TEXT);
                    items.add(idx + 1, data);
                    if (hasRecord) {
                        notifyItemInserted(idx + 1);
                    }
                }
            }
        }

        if (!hasRecord) {
            notifyDataSetChanged();
        }
    }

    /**
     * Clears every row's loading flag and rebinds only if at least one row changed.
     */
    void collapseSentences() {
        if (null == items) {
            return;
        }
        boolean post = false;
        for (int i = 0; i < items.size(); ++i) {
            WikiItem data = items.get(i);
            if (data.isLoading()) {
                data.setLoading(false);
                post = true;
            }
        }
        if (post) {
            notifyDataSetChanged();
        }
    }

    /**
     * Level 2 is the video section. Clearing the playing flag makes each video's next bind pause it, unless
     * it is marked for reset.
     */
    void stopVideoPlayback() {
        if (null == items) {
            return;
        }
        boolean post = false;
        for (int i = 0; i < items.size(); ++i) {
            WikiItem data = items.get(i);
            if (data.getLevel() == SECTION_SENTENCE && data.isPlaying()) {
                data.setPlaying(false);
                post = true;
            }
        }

        if (post) {
            notifyDataSetChanged();
        }
    }

    /**
     * Every video row loses its playing flag and is flagged for reset, so the rebind calls
     * resetVideo on each one.
     */
    void resetVideoItems() {
        if (null == items) {
            return;
        }
        boolean post = false;
        for (int i = 0; i < items.size(); ++i) {
            WikiItem item = items.get(i);
            if (item.getLevel() == SECTION_SENTENCE) {
                item.setPlaying(false);
                item.setResetPending(true);
                post = true;
            }
        }
        if (post) {
            notifyDataSetChanged();
        }
    }

    /**
     * Resets video rows before except and after advance, and leaves the range from except to
     * advance alone. For except 3 and advance 5, positions 0 to 2 and 6 onward are reset. An
     * advance past the end simply makes the second loop empty.
     */
    void resetVideoItemsExcept(int except, int advance) {
        if (null == items || except >= items.size() || advance < 0) {
            return;
        }
        boolean post = false;
        for (int i = 0; i < except; ++i) {
            WikiItem item = items.get(i);
            if (item.getLevel() == SECTION_SENTENCE) {
                item.setPlaying(false);
                item.setResetPending(true);
                post = true;
            }
        }

        for (int i = advance + 1; i < items.size(); ++i) {
            WikiItem item = items.get(i);
            if (item.getLevel() == SECTION_SENTENCE) {
                item.setPlaying(false);
                item.setResetPending(true);
                post = true;
            }
        }

        if (post) {
            notifyDataSetChanged();
        }
    }

    /**
     * Does anything only while fullscreen and only if the list has a video row. The next video
     * bind then runs toggleFullscreen through pendingFullscreen.
     */
    void scheduleFullscreen() {
        if (null == items || !isFullscreen) {
            return;
        }

        for (int i = 0; i < items.size(); ++i) {
            WikiItem item = items.get(i);
            if (item.getLevel() == SECTION_SENTENCE) {
                pendingFullscreen = true;
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Returns the same title string that the binder for each level sets, for levels 0 to 8. Level
     * -1, which covers the header and deform rows, and any out-of-range position give null.
     */
    String getSectionName(int position) {
        if (null != items && position < items.size() && position >= 0) {
            WikiItem item = items.get(position);
            switch (item.getLevel()) {
                case SECTION_HEADER:
                    return "例句";
                case SECTION_DEFORM:
                    return "短语";
                case SECTION_SENTENCE:
                    return "单词视频";
                case SECTION_MORE_SENTENCE:
                    return "近义词";
                case SECTION_PHRASE:
                    return "反义词";
                case SECTION_VIDEO:
                    return "形近词";
                case SECTION_SYNONYM:
                    return "词根";
                case SECTION_TEXT:
                    return "英文释义";
                case SECTION_ENMEAN:
                    return "单词象形";
            }
        }

        return null;
    }
}
