package com.cyvofen.dict.control.activity.wiki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvofen.dict.control.activity.SimilarTopicFragment;
import com.cyvofen.dict.control.database.DatabaseManager;
import com.cyvofen.dict.model.ExtendedWordInfo;
import com.cyvofen.dict.model.TopicRecord;
import com.cyvofen.search.rpc.EnChnPair;
import com.cyvofen.search.rpc.WordDict;
import com.cyvofen.dict.view.WordPopupView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WikiDialogsTest {

    @After
    public void closeDatabases() {
        DatabaseManager.getInstance().closeAll();
    }

    /** The texts of the TextViews under view, each followed by a space. */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    static TopicRecord topic(int topicId, String word, String meaning, String sentence) {
        TopicRecord topic = new TopicRecord();
        topic.bookId = 1;
        topic.topicId = topicId;
        topic.word = word;
        topic.meaning = meaning;
        topic.sentence = sentence;
        return topic;
    }

    @Test
    public void similarWordDialogShowsBothWordsAndATappedWordOpensItsPopup() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        SimilarTopicFragment.newInstance(topic(1001, "apple", "n. 苹果", "A good apple a day."),
                topic(1002, "apply", "v. 申请", "Apply for the job.")).show(activity.getSupportFragmentManager(), SimilarTopicFragment.TAG);
        shadowOf(Looper.getMainLooper()).idle();

        SimilarTopicFragment dialog = (SimilarTopicFragment) activity.getSupportFragmentManager().findFragmentByTag(SimilarTopicFragment.TAG);
        String shown = texts(dialog.getView());
        assertTrue(shown, shown.contains("apple") && shown.contains("n. 苹果") && shown.contains("apply") && shown.contains("v. 申请"));

        // the word itself is coloured, not linked; the other words of the sentence are
        TextView sentence = dialog.getView().findViewById(com.cyvofen.dict.R.id.dk);
        Spanned text = (Spanned) sentence.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(4, links.length);
        ClickableSpan good = text.getSpans(2, 3, ClickableSpan.class)[0];
        good.onClick(sentence);

        WordPopupView popup = (WordPopupView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("good adj. 好的", texts(popup).trim());
    }

    @Test
    public void compareDialogShowsTheWordBesideItsSynonymWithTheSynonymsSentence() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        WordDict apply = new WordDict();
        apply.word = "apply";
        apply.mean = "v. 申请；应用";
        apply.sentences = java.util.Arrays.asList(new EnChnPair("Apply the rule.").setChn("应用这条规则。"));
        DataAdapter primary = new DataAdapter(topic(1001, "apple", "n. 苹果", "A good apple a day."), 0, -1);
        WikiCompareFragment.newInstance(primary, ExtendedWordInfo.from(apply)).show(activity.getSupportFragmentManager(), WikiCompareFragment.TAG);
        shadowOf(Looper.getMainLooper()).idle();

        WikiCompareFragment dialog = (WikiCompareFragment) activity.getSupportFragmentManager().findFragmentByTag(WikiCompareFragment.TAG);
        assertEquals("关闭 apple  n. 苹果 A good apple a day. apply  v. 申请；应用 Apply the rule. ", texts(dialog.getView()));

        dialog.getView().findViewById(com.cyvofen.dict.R.id.close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isRemoving() || activity.getSupportFragmentManager().findFragmentByTag(WikiCompareFragment.TAG) == null);
    }
}
