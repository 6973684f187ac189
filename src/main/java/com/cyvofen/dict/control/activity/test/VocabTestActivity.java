/*
 * Shows the vocabulary test screen. After the check-in gate, it adds ReadVocabTestFragment into
 * the container once and sets the title and the close button. For users with no account, it shows
 * a one-time login prompt whose display is remembered in a boolean preference. The prompt can lead
 * to AuthActivity while this activity stays open underneath.
 */
package com.cyvofen.dict.control.activity.test;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.cyvofen.client.business.prefs.PrefsHelper;
import com.cyvofen.client.business.widget.BczDialog;
import com.cyvofen.dict.R;
import com.cyvofen.dict.control.UserSession;
import com.cyvofen.dict.control.activity.LaunchActivity;
import com.cyvofen.dict.control.activity.auth.AuthActivity;
import com.cyvofen.dict.databinding.VocabTestBinding;

public class VocabTestActivity extends AppCompatActivity {

  private VocabTestBinding binding;

  /**
   * Start a new VocabTestActivity.
   * @param context context
   */
  public static void start(Context context) {
    context.startActivity(new Intent(context, VocabTestActivity.class));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (!UserSession.getInstance().isCheckedIn()) {
      LaunchActivity.start(this);
      finish();
      return;
    }

    binding = DataBindingUtil.setContentView(this, R.layout.a8);
    setupFragment();
  }

  private void setupFragment() {
    // On recreation the restored fragment is found by its tag, so a second test fragment is not
    // stacked on top.
    if (getSupportFragmentManager().findFragmentByTag("ReadVocabTestFragment") == null) {
      ReadVocabTestFragment fragment = new ReadVocabTestFragment();
      getSupportFragmentManager()
          .beginTransaction()
          .add(R.id.cs, fragment, "ReadVocabTestFragment")
          .commit();
    }
    binding.setNavigationClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    binding.setTitle("我的词汇量");

    // Ask anonymous users once to log in, since their results cannot be saved
    if (UserSession.getInstance().getUser() == null
        && !PrefsHelper.getBoolean(this, "pref_popped_vocab_test", false)) {
      // The dialog cannot be cancelled, so the user must choose: the right button opens
      // AuthActivity without finishing this screen, and the left button only dismisses.
      new BczDialog.Builder(this)
          .setTitle("呔！")
          .setMessage("此山是我开，此树是我栽，要测词汇量，留下姓名来！……不留也可以测啦，不过，测"
              + "出来数据会无法保存哟 ˋ（′～‵）ˊ")
          .setRightButton("愉快地去登录",
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  AuthActivity.start(VocabTestActivity.this);
                }
              })
          .setLeftButton("不",
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                }
              })
          .setCancelable(false)
          .create()
          .show();
      // The flag is written as soon as the dialog is shown, independent of the button chosen, so
      // the prompt does not return on later visits.
      PrefsHelper.putBoolean(this, "pref_popped_vocab_test", true);
    }
  }
}
