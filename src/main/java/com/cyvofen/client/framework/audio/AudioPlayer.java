/*
 * Holds at most one MediaPlayer at a time. play first stops the previous player, then prepares the
 * new one asynchronously and starts it in the prepared callback. The listener hears Playing on
 * start, Completed at the end, and Stopped on stop, on error or on a failed setup.
 */
package com.cyvofen.client.framework.audio;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one audio clip at a time from a URL and reports its state changes.
 */
public class AudioPlayer {

    public enum PlayState {
        Playing, Paused, Stopped, Completed
    }

    public interface OnStateChangeListener {
        void onStateChange(PlayState state);
    }

    private final Context context;
    /**
     * Null when idle; stop clears it so each player is released exactly once.
     */
    private MediaPlayer mediaPlayer;
    private OnStateChangeListener listener;

    public AudioPlayer(Context context) {
        // Keeps the application context so that a player outliving its screen holds no Activity.
        this.context = context.getApplicationContext();
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    private void report(PlayState state) {
        if (listener != null) {
            listener.onStateChange(state);
        }
    }

    /** Stops any clip playing and plays url once it is prepared. */
    public void play(String url) {
        // Stopping first also reports Stopped for the old clip before the new one is set up.
        stop();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                report(PlayState.Playing);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                report(PlayState.Completed);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                report(PlayState.Stopped);
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        // When setDataSource fails, Stopped is reported and the player stays in mediaPlayer, so
        // the next play or stop releases it.
        try {
            mediaPlayer.setDataSource(context, android.net.Uri.parse(url));
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            report(PlayState.Stopped);
        }
    }

    /** Stops the clip playing, if any, and frees its player. */
    public void stop() {
        if (mediaPlayer != null) {
            MediaPlayer player = mediaPlayer;
            // The field is cleared before stop and release, so no later call reaches a released
            // player.
            mediaPlayer = null;
            try {
                player.stop();
            } catch (IllegalStateException e) {
                // not started yet
            }
            player.release();
            report(PlayState.Stopped);
        }
    }

    /** Stops playing; the player takes no further listener calls. */
    public void release() {
        // Clearing the listener first means the Stopped reported by stop reaches nobody.
        listener = null;
        stop();
    }
}
