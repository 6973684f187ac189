/*
 * Stacks a VideoView, a snapshot ImageView over it and a corner TextView button in one black
 * frame, and keeps three flags beside the player: prepared, started and paused. A tap on the frame
 * switches between startVideo and pauseVideo and reports the new state to the toggle listener. The
 * button only forwards to the fullscreen listener, and setFullscreen only changes its label. The
 * snapshot hides when playback starts and comes back on reset or when the video ends. The
 * completion callback is passed on to an outside listener after the flags are cleared.
 */
package com.cyvofen.dict.view;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.squareup.picasso.Picasso;

/**
 * The word video of the wiki page: a video with its snapshot over it until it plays. A tap plays or
 * pauses it; the corner button asks for fullscreen.
 */
public class WikiVideoView extends FrameLayout {

    public interface OnToggleListener {
        void onToggle(boolean on);
    }

    public interface OnFullscreenListener {
        void onFullscreen();
    }

    private final VideoView videoView;
    private final ImageView snapshotView;
    private final TextView fullscreenButton;

    /**
     * started and paused are never both true, because startVideo, pauseVideo, resetVideo and
     * completion always set the pair together. prepared only records the player's prepared
     * callback for isPrepared, and playback does not wait on it.
     */
    private String uri;
    private boolean prepared;
    private boolean started;
    private boolean paused;

    private OnToggleListener onToggleListener;
    private OnFullscreenListener onFullscreenListener;
    private MediaPlayer.OnCompletionListener onCompletionListener;

    public WikiVideoView(Context context) {
        this(context, null);
    }

    public WikiVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        // Child order sets drawing order: the video first, the snapshot over it, and the button
        // last, above both.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        snapshotView = new ImageView(context);
        snapshotView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(snapshotView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullscreenButton = new TextView(context);
        fullscreenButton.setText("全屏");
        fullscreenButton.setTextColor(Color.WHITE);
        fullscreenButton.setVisibility(GONE);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Cleared again in setVideoURI, so it describes only the current address.
                prepared = true;
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Clearing started sends the next tap through startVideo, which starts playback
                // again, while the snapshot covers the last frame.
                started = false;
                paused = false;
                snapshotView.setVisibility(VISIBLE);
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(mp);
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a pause started is false, so the next tap calls startVideo and the player
                // resumes where it stopped. The listener gets true for a start and false for a
                // pause.
                if (started) {
                    pauseVideo();
                    notifyToggle(false);
                } else {
                    startVideo();
                    notifyToggle(true);
                }
            }
        });
        fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFullscreenListener != null) {
                    onFullscreenListener.onFullscreen();
                }
            }
        });
    }

    private void notifyToggle(boolean on) {
        if (onToggleListener != null) {
            onToggleListener.onToggle(on);
        }
    }

    private void startVideo() {
        // The snapshot goes away at once, even if the player has not prepared yet.
        snapshotView.setVisibility(GONE);
        videoView.start();
        started = true;
        paused = false;
    }

    /** A new address resets the video; the same one keeps its state. */
    public void setVideoURI(String uri) {
        // TextUtils.equals treats two nulls as equal, so clearing a view that is already empty
        // does nothing.
        if (TextUtils.equals(this.uri, uri)) {
            return;
        }
        this.uri = uri;
        prepared = false;
        // resetVideo runs against the old source before the new one is set, so it rewinds the clip
        // that was playing or paused. A null address is passed on as a null Uri.
        resetVideo();
        videoView.setVideoURI(uri == null ? null : Uri.parse(uri));
    }

    /** Shows the picture at url over the video until it plays; null shows none. */
    public void setSnapshot(String url) {
        if (TextUtils.isEmpty(url)) {
            snapshotView.setImageDrawable(null);
        } else {
            Picasso.with(getContext()).load(url).into(snapshotView);
        }
    }

    public void setFullscreenEnabled(boolean enabled) {
        fullscreenButton.setVisibility(enabled ? VISIBLE : GONE);
    }

    /** In fullscreen the view fills its new parent; the button then reads as the way back. */
    public void setFullscreen(boolean fullscreen) {
        fullscreenButton.setText(fullscreen ? "退出全屏" : "全屏");
    }

    /** Back to the start, stopped, with the snapshot shown. */
    public void resetVideo() {
        // Only a clip that was started or paused is paused and rewound; a fresh or completed one
        // has nothing to undo.
        if (started || paused) {
            videoView.pause();
            videoView.seekTo(0);
        }
        started = false;
        paused = false;
        snapshotView.setVisibility(VISIBLE);
    }

    public void pauseVideo() {
        videoView.pause();
        // Marking it paused rather than started lets a later resetVideo still rewind it.
        started = false;
        paused = true;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void setOnToggleListener(OnToggleListener listener) {
        this.onToggleListener = listener;
    }

    public void setOnFullscreenListener(OnFullscreenListener listener) {
        this.onFullscreenListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }
}
