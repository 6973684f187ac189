/*
 * Reads poster packages stored as ZpkArchive files. loadMeta parses the meta.json entry into
 * PosterMeta. loadPosterBitmap uses that meta's poster_file name to decode the image entry from
 * the same archive, and loadImage hands a ZpkImageUri to Picasso. Each read opens its own archive
 * and releases it in a finally block, so loadPosterBitmap opens the archive twice. Failures are
 * logged and become a null result.
 */
package com.cyvofen.client.business.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cyvofen.client.business.BusinessModule;
import com.cyvofen.client.business.zpk.ZpkArchive;
import com.cyvofen.client.framework.log.AppLogger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.zip.ZipFile;

public final class PosterLoader {
    /**
     * Captures PosterMeta's Type once, for reuse by the parser here and by toString.
     */
    private static final Type POSTER_META_TYPE = new TypeToken<PosterMeta>() {
    }.getType();
    private static final String META_FILE = "meta.json";
    private static Gson gson = new GsonBuilder().create();

    public static class PosterMeta {
        @SerializedName("word")
        public String word;
        @SerializedName("mean_cn")
        public String meanCn;
        @SerializedName("poster_file")
        public String posterFile;

        /**
         * Prints the meta as JSON through a fresh default Gson.
         */
        @Override
        public String toString() {
            return JsonUtils.toJson(this, POSTER_META_TYPE);
        }
    }


    private PosterLoader() {
    }

    public static PosterMeta loadMeta(String posterFile) {
        ZpkArchive posterZpk = null;
        PosterMeta meta = null;
        try {
            // The archive is opened read-only and released in finally even when parsing throws.
            posterZpk = new ZpkArchive(posterFile, ZipFile.OPEN_READ);
            InputStream in = posterZpk.openEntry(META_FILE);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            // Any exception from opening the entry or parsing it lands in the catch and yields a
            // null meta.
            meta = gson.fromJson(reader, POSTER_META_TYPE);

            in.close();
            reader.close();
        } catch (Exception e) {
            AppLogger.logger.error(String.format("poster zpk meta failed, path: %s", posterFile), e);
            meta = null;
        } finally {
            if (posterZpk != null) {
                posterZpk.release();
            }
        }

        return meta;
    }

    /**
     * Does no I/O itself. It returns Picasso's request builder so the caller chooses the target,
     * sizing and placeholders.
     */
    public static RequestCreator loadImage(String posterFile, String image) {
        return Picasso.with(BusinessModule.getContext()).load(ZpkImageUri.create(posterFile, image));
    }

    public static Bitmap loadPosterBitmap(String posterFile) {
        PosterMeta meta = loadMeta(posterFile);
        Bitmap bitmap = null;
        // A null meta skips decoding, and the method returns null.
        if (meta != null) {
            ZpkArchive posterZpk = null;
            try {
                posterZpk = new ZpkArchive(posterFile, ZipFile.OPEN_READ);
                // decodeStream returns null for data it can't decode, and that null is passed
                // through unchanged.
                bitmap = BitmapFactory.decodeStream(posterZpk.openEntry(meta.posterFile), null, null);
            } catch (Exception e) {
                AppLogger.logger.error("poster zpk read poster bitmap failed.", e);
            } finally {
                if (posterZpk != null) {
                    posterZpk.release();
                }
            }
        }

        return bitmap;
    }

}
