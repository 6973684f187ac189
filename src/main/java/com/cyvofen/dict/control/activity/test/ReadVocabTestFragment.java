/*
 * Runs a ten-word vocabulary test and charts the signed-in user's results for the past week.
 * onCreateView builds the seven day labels and preference keys, sorts the whole local dictionary
 * by frequency and samples evenly from it. answer counts the replies. After the last reply it
 * computes the estimate, stores it under today's key and redraws. drawResults reads the seven keys
 * back and feeds StatsView, which has been set up with the matching day labels beforehand.
 */
package com.cyvofen.dict.control.activity.test;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvofen.client.business.prefs.PrefsHelper;
import com.cyvofen.dict.R;
import com.cyvofen.dict.control.UserSession;
import com.cyvofen.dict.control.database.lookup.DictLookup;
import com.cyvofen.dict.model.Dict;
import com.cyvofen.dict.model.User;
import com.cyvofen.dict.view.stats.StatsView;

import org.greenrobot.greendao.AbstractDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The vocabulary test page: words from the local dictionary one at a time, answered with 认识 or
 * 不认识, then the estimated vocabulary size. A signed-in user's result is kept for its day; the
 * chart shows those of the last seven days, today last.
 */
public class ReadVocabTestFragment extends Fragment {

  private static final int TEST_SIZE = 10;

  /**
   * Preference key parts in yyyyMMdd form, from six days ago through today; index 6 is today.
   */
  private final List<String> dayKeys = new ArrayList<>();
  private List<Dict> words;
  private final List<Dict> sample = new ArrayList<>();
  private int answered;
  private int known;

  private StatsView stats;
  private TextView wordView;
  private View buttons;

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.vocab_test_fragment, container, false);

    final List<String> days = new ArrayList<>();
    final SimpleDateFormat format = new SimpleDateFormat("MM/dd", Locale.US);
    final SimpleDateFormat keyFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
    final Calendar day = Calendar.getInstance();
    // Starting six days back, the loop ends on today, adding one label and one key per day.
    day.add(Calendar.DAY_OF_YEAR, -6);
    for (int i = 0; i < 7; i++) {
      days.add(format.format(day.getTime()));
      dayKeys.add(keyFormat.format(day.getTime()));
      day.add(Calendar.DAY_OF_YEAR, 1);
    }
    stats = (StatsView) view.findViewById(R.id.vocab_test_stats);
    stats.setup(days);
    // The first draw is posted to the view's message queue, so it runs after onCreateView has
    // returned.
    stats.post(new Runnable() {
      @Override
      public void run() {
        drawResults();
      }
    });

    // One word from the middle of each of TEST_SIZE equal stretches of the frequency order
    words = dictionaryByFrequency();
    final int count = Math.min(TEST_SIZE, words.size());
    for (int i = 0; i < count; i++) {
      // Picks the middle of each stretch. With 1000 words and 10 tests, i = 0 gives index
      // 1*1000/20 = 50 and i = 9 gives 19*1000/20 = 950. With fewer words than TEST_SIZE, the
      // index reduces to i, so every word is tested.
      sample.add(words.get((2 * i + 1) * words.size() / (2 * count)));
    }

    wordView = (TextView) view.findViewById(R.id.vocab_test_word);
    buttons = view.findViewById(R.id.vocab_test_buttons);
    view.findViewById(R.id.vocab_test_known).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        answer(true);
      }
    });
    view.findViewById(R.id.vocab_test_unknown).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        answer(false);
      }
    });
    wordView.setText(sample.get(0).word);
    return view;
  }

  private void answer(boolean knows) {
    if (knows) {
      known++;
    }
    answered++;
    // answered doubles as the index of the next word to show.
    if (answered < sample.size()) {
      wordView.setText(sample.get(answered).word);
      return;
    }

    // Each tested word stands for the words of its stretch of the frequency order, so the
    // estimate is the known share of the tested words times the dictionary's size.
    final int estimate = Math.round(known * (float) words.size() / sample.size());
    buttons.setVisibility(View.GONE);
    wordView.setText(getString(R.string.vocab_test_result, estimate));
    // A guest's result is shown only: it is kept for a signed-in user alone
    final User user = UserSession.getInstance().getUser();
    if (user != null) {
      // The result goes under today's key, so a second test on the same day replaces the first.
      PrefsHelper.putString(getActivity(), resultKey(user, dayKeys.get(6)), String.valueOf(estimate));
      drawResults();
    }
  }

  /**
   * Draws the signed-in user's results up to the last day that has one. A day without a result
   * keeps the one before it; days before the first result lie at 0 with no tag.
   */
  private void drawResults() {
    final User user = UserSession.getInstance().getUser();
    if (user == null) {
      return;
    }
    final List<Float> percents = new ArrayList<>();
    final List<String> tags = new ArrayList<>();
    String last = null;
    int drawn = 0;
    for (int i = 0; i < dayKeys.size(); i++) {
      final String saved = PrefsHelper.getString(getActivity(), resultKey(user, dayKeys.get(i)));
      // last carries the latest stored value forward; drawn marks one past the last day that has
      // its own entry.
      if (saved != null) {
        last = saved;
        drawn = i + 1;
      }
      // Each value is the estimate as a share of the dictionary, capped at 1. With 1000 words and
      // stored results of 500 on day 2 and 600 on day 4, the values are 0, 0, 0.5, 0.5, 0.6 with
      // drawn = 5, so days 5 and 6 are not drawn.
      percents.add(last == null ? 0f : Math.min(1f, Integer.parseInt(last) / (float) words.size()));
      tags.add(last == null ? "" : last);
    }
    // With no stored result at all, the chart is neither reset nor drawn.
    if (drawn > 0) {
      stats.reset();
      stats.drawCurve(percents.subList(0, drawn), tags.subList(0, drawn));
    }
  }

  private static String resultKey(User user, String dayKey) {
    // Keys are per user and per day, so several accounts on one device keep separate histories.
    return "pref_vocab_test_" + user.userId + "_" + dayKey;
  }

  /** The words of the eight dict tables, most frequent first. */
  @SuppressWarnings("unchecked")
  private static List<Dict> dictionaryByFrequency() {
    final List<Dict> words = new ArrayList<>();
    for (AbstractDao dao : DictLookup.allDaos()) {
      words.addAll(Dict.convertList(dao.loadAll()));
    }
    Collections.sort(words, new Comparator<Dict>() {
      @Override
      public int compare(Dict a, Dict b) {
        // The arguments are swapped so the sort is by descending freq.
        return Float.compare(b.freq, a.freq);
      }
    });
    return words;
  }
}
