/*
 * Builds the detail section list by inflating one text row for each entry of a string array
 * resource.
 */
package com.cyvofen.dict.control.activity.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvofen.dict.R;

/**
 * The sections of the word detail page, in the order the page shows them.
 */
public class DetailSortFragment extends Fragment {

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    final LinearLayout list = (LinearLayout) inflater.inflate(R.layout.detail_sort_fragment, container, false);
    for (String section : getResources().getStringArray(R.array.detail_sections)) {
      // Each row is inflated against list for its layout parameters but not attached. addView then
      // adds it exactly once, so the rows follow the array's order.
      final TextView item = (TextView) inflater.inflate(R.layout.detail_sort_item, list, false);
      item.setText(section);
      list.addView(item);
    }
    // The inflated LinearLayout itself is returned as the fragment's view.
    return list;
  }
}
