/*
 * Acts as a pass-through activity with no layout: it forwards its incoming intent either to the
 * launch screen, when the user is not checked in, or to LookupWordActivity. It then finishes, so
 * nothing of it stays on the back stack.
 */
package com.cyvofen.dict.control.activity.wiki;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.cyvofen.dict.control.UserSession;
import com.cyvofen.dict.control.activity.LaunchActivity;
import com.cyvofen.dict.control.activity.lookup.LookupWordActivity;

public class QuickWikiActivity extends AppCompatActivity {

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (!UserSession.getInstance().isCheckedIn()) {
      // The intent is captured before finishing so it can be handed to the launch screen along
      // with its data.
      Intent intent = getIntent();
      finish();
      LaunchActivity.startWithData(this, intent);
    } else {
      LookupWordActivity.launchWithExtra(this, getIntent());
    }

    finish();
  }
}
