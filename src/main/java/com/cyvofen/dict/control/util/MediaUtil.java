/*
 * Turns a topic's relative media path into a full URL through MediaUrls and hands it to the given
 * AudioPlayer.
 */
package com.cyvofen.dict.control.util;

import android.text.TextUtils;

import com.cyvofen.client.framework.audio.AudioPlayer;
import com.cyvofen.dict.control.media.MediaUrls;
import com.cyvofen.dict.model.TopicRecord;

/**
 * Plays the media of a topic.
 */
public final class MediaUtil {

    private MediaUtil() {
    }

    /** Plays the topic's audio at path (relative to the resource host); no path, no sound. */
    public static void playAudio(AudioPlayer player, TopicRecord record, String path) {
        // An empty path counts the same as null. With no resource hosts set, the relative path is
        // passed to the player unchanged.
        if (record != null && !TextUtils.isEmpty(path)) {
            player.play(MediaUrls.buildUrl(path));
        }
    }
}
