/*
 * Turns one topic package file into a TopicRecord: read loads the whole file as UTF-8 text, splits
 * it on '|', checks the field count and topic id, then fills the record field by field. The
 * private split keeps only the "key=value" entries of a ';' list, and join glues word forms back
 * together with commas. For sentences, phrases and English meanings, only the first entry is kept.
 */
package com.cyvofen.dict.control.util;

import com.cyvofen.dict.model.TopicRecord;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a topic package file: one UTF-8 line of fields split by '|': book id, word, topic id,
 * phonetic, meaning, word forms ("pl=apples;ed=..."), sentences and phrases ("English=中文;..."),
 * synonyms, antonyms (comma separated) and English meanings ("n=definition;..."); then, if the topic
 * has them, its word root and the paths on the resource host (MediaUrls) of its pictogram, sentence
 * picture, word audio and sentence audio.
 */
public final class TopicRecordReader {

    private TopicRecordReader() {
    }

    /** The topic in the package at path; an IOException when it can't be read or is not topicId's. */
    public static TopicRecord read(int topicId, String path) throws IOException {
        // trim drops a trailing newline before the split; the -1 limit keeps empty fields, so
        // "a||b" yields three fields and empty trailing fields still count toward the length
        // checks.
        String[] f = readText(path).trim().split("\\|", -1);
        // Eleven fields (indexes 0 to 10) are the fixed part; a file holding another topic is
        // refused the same way as a short one.
        if (f.length < 11 || !String.valueOf(topicId).equals(f[2])) {
            throw new IOException("no topic " + topicId + " in " + path);
        }
        TopicRecord topic = new TopicRecord();
        topic.bookId = Integer.parseInt(f[0]);
        topic.topicId = topicId;
        topic.word = f[1];
        topic.name = f[1];
        topic.phonetic = f[3];
        topic.title = f[3];
        topic.meaning = f[4];
        topic.detail = f[4];
        List<String> forms = new ArrayList<>();
        // Only the value after '=' is kept: "pl=apples;ing=eating" gives the forms apples and
        // eating, joined as "apples, eating".
        for (String form : split(f[5])) {
            forms.add(form.substring(form.indexOf('=') + 1));
        }
        topic.variants = join(forms);
        List<String> sentences = split(f[6]);
        if (!sentences.isEmpty()) {
            // split kept only entries containing '=', so indexOf always finds one; the text before
            // the first '=' is the sentence and the rest its translation, e.g. "An apple.=X" gives
            // "An apple." and "X".
            topic.sentence = sentences.get(0).substring(0, sentences.get(0).indexOf('='));
            topic.sentenceTranslation = sentences.get(0).substring(sentences.get(0).indexOf('=') + 1);
        }
        List<String> phrases = split(f[7]);
        if (!phrases.isEmpty()) {
            topic.keyPhrase = phrases.get(0).substring(0, phrases.get(0).indexOf('='));
        }
        List<String> means = split(f[10]);
        if (!means.isEmpty()) {
            topic.explanation = means.get(0).substring(means.get(0).indexOf('=') + 1);
        }
        // Indexes 11 to 15 must all exist, i.e. at least sixteen fields; with twelve to fifteen
        // fields none of them is read.
        if (f.length > 15) {
            topic.etyma = f[11];
            topic.pictogramUrl = f[12];
            topic.sentenceImageUrl = f[13];
            topic.wordAudioUrl = f[14];
            topic.sentenceAudioUrl = f[15];
        }
        // Since the split dropped nothing, this rebuilds the trimmed file text, synonyms and
        // antonyms included.
        topic.content = String.join("|", f);
        return topic;
    }

    private static List<String> split(String field) {
        List<String> parts = new ArrayList<>();
        // Entries without '=' are dropped, so an empty field gives an empty list rather than one
        // blank entry.
        for (String part : field.split(";")) {
            if (part.contains("=")) {
                parts.add(part);
            }
        }
        return parts;
    }

    private static String join(List<String> parts) {
        StringBuilder joined = new StringBuilder();
        for (String part : parts) {
            // The separator goes before every part but the first, so an empty list gives "".
            joined.append(joined.length() > 0 ? ", " : "").append(part);
        }
        return joined.toString();
    }

    private static String readText(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads until read returns -1 at end of stream; try-with-resources closes the file
            // even when reading throws.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
