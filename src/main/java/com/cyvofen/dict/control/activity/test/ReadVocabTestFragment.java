package com.cyvofen.dict.control.activity.test;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvofen.dict.R;
import com.cyvofen.dict.view.stats.StatsView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The vocabulary test page: the chart of the last seven days, today last.
 */
public class ReadVocabTestFragment extends Fragment {

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.vocab_test_fragment, container, false);

    final List<String> days = new ArrayList<>();
    final SimpleDateFormat format = new SimpleDateFormat("MM/dd", Locale.US);
    final Calendar day = Calendar.getInstance();
    day.add(Calendar.DAY_OF_YEAR, -6);
    for (int i = 0; i < 7; i++) {
      days.add(format.format(day.getTime()));
      day.add(Calendar.DAY_OF_YEAR, 1);
    }
    ((StatsView) view.findViewById(R.id.vocab_test_stats)).setup(days);
    return view;
  }
}
