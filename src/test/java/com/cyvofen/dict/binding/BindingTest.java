/*
 * Checks the generated binding classes under Robolectric. A word card inflated into a parent shows
 * its Dict, and it switches between the loading view and the status text as its LoadState changes.
 * A row layout with an included header refreshes both texts on each set. Setters only schedule the
 * rebind, so each test idles the main looper before reading a view; reading sooner would still see
 * the old text.
 */
package com.cyvofen.dict.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyvofen.dict.R;
import com.cyvofen.dict.model.Dict;
import com.cyvofen.dict.model.LoadState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void wordCardShowsTheDictAndFollowsItsLoadState() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        WordTranslateViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.word_translate_view, parent, true);
        // With attachToRoot true the inflated root is added to parent, so it must be parent's
        // first and only child.
        assertSame(parent.getChildAt(0), binding.getRoot());
        Dict dict = new Dict();
        dict.word = "apple";
        dict.meanCn = "n. 苹果";
        LoadState state = new LoadState();
        binding.setDict(dict);
        binding.setLoadState(state);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("apple", binding.wordView.getText().toString());
        assertEquals("n. 苹果", binding.meaningView.getText().toString());
        assertEquals(View.VISIBLE, binding.loadingView.getVisibility());
        assertEquals(View.GONE, binding.statusView.getVisibility());

        // The change reaches the views through the LoadState object alone, without calling
        // setLoadState again. State -2 hides the loading view and shows the status text with its
        // first message.
        state.setState(-2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, binding.loadingView.getVisibility());
        assertEquals(View.VISIBLE, binding.statusView.getVisibility());
        assertEquals("网络不佳，查询失败", binding.statusView.getText().toString());

        // Moving to -1 keeps the status view shown and only swaps its text.
        state.setState(-1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂时没有收录该单词", binding.statusView.getText().toString());
    }

    @Test
    public void includedHeaderIsBoundAndFlushedWithItsRow() {
        LookupWikiItemTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.b9, null, false);
        binding.setWord("词根");
        binding.setText("apple = a + pple");
        shadowOf(Looper.getMainLooper()).idle();
        // The binding has no field for the header, so the header is reached as the root's first
        // child. The same TextView is read again after the next set.
        TextView header = (TextView) ((ViewGroup) binding.getRoot()).getChildAt(0);
        assertEquals("词根", header.getText().toString());
        assertEquals("apple = a + pple", binding.textView.getText().toString());

        // Setting only the word must refresh the included header as well.
        binding.setWord("释义");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("释义", header.getText().toString());
    }
}
