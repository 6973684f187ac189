/*
 * Builds the settings screen from a layout. It has a switch bound to one boolean preference and a
 * row that opens the section order page through SettingActivity.
 */
package com.cyvofen.dict.control.activity.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.cyvofen.client.business.prefs.PrefsHelper;
import com.cyvofen.dict.R;

/**
 * The settings list: keep the screen on while looking words up (read by the main screen), and
 * the order of the word detail page's sections.
 */
public class SettingFragment extends Fragment {

  private static final String PREF_KEEP_SCREEN_ON = "pref_keep_screen_on";

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.setting_fragment, container, false);
    final SwitchCompat keepScreenOn = (SwitchCompat) view.findViewById(R.id.setting_keep_screen_on);
    // An unset preference reads as true, so the screen stays on until the user turns the switch
    // off.
    keepScreenOn.setChecked(PrefsHelper.getBoolean(getContext(), PREF_KEEP_SCREEN_ON, true));
    // The listener is attached after setChecked, so loading the stored value does not write it
    // back.
    keepScreenOn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PrefsHelper.putBoolean(getContext(), PREF_KEEP_SCREEN_ON, isChecked);
      }
    });
    view.findViewById(R.id.setting_detail_sort).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // DetailSortFragment is shown by passing its class to SettingActivity.start, not by a
        // fragment transaction here.
        SettingActivity.start(getContext(), DetailSortFragment.class);
      }
    });
    return view;
  }
}
