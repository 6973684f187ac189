package com.cyvofen.dict.control.append.questionnaire;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

import com.cyvofen.client.framework.log.AppLogger;
import com.cyvofen.client.business.store.PrefsStore;
import com.cyvofen.client.business.util.JsonUtils;

import e.b_2;
import e.h_2;
import e.i.e_2;
import e.i_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads question items from the assets file and shows them in a dialog in random order.
 */
public final class QuestionnaireManager {

    private static final String TAG = "QuestionnaireManager";

    private i_2 loadSubscription;


    public void showQuestionnaire(FragmentActivity activity) {
        // This class only reads the flag. Once it is true, showQuestionnaire loads nothing.
        final boolean poppedQuestionnaire = PrefsStore.getBoolean(activity, "pref_popped_questionnaire", false);
        if (!poppedQuestionnaire) {
            loadQuestionnaire(activity);
        }
    }

    private static final String QUESTIONNAIRE_FILE = "questionnaire.json";

    private void loadQuestionnaire(final FragmentActivity activity) {
        // A load starts only when there is none yet or b() returns true, so repeated calls during
        // a load do not stack dialogs.
        if (loadSubscription == null || loadSubscription.b()) {

            loadSubscription = b_2.a(new Callable<List<QuestionItem>>() {
                @Override
                public List<QuestionItem> call() throws Exception {
                    return (List<QuestionItem>) JsonUtils.fromAssets(activity.getAssets(), QUESTIONNAIRE_FILE,
                            new com.a.a.c.a_2<List<QuestionItem>>() {}.b());
                }
            }).d(e_2.e()).a(e.a.b.a_2.a()).b(new h_2<List<QuestionItem>>() {
                @Override
                public void o_() {

                }

                @Override
                public void a(Throwable e) {
                    AppLogger.error(TAG, "getQuestionnaire failed. ", e);
                }

                @Override
                public void a_(List<QuestionItem> questionItems) {
                    showDialog(questionItems);
                }

                private void showDialog(List<QuestionItem> questionItems) {
                    // A null result is logged and nothing is shown. An empty list still opens the
                    // dialog.
                    if (questionItems == null) {
                        AppLogger.error(TAG, "getQuestionnaire failed, empty questions.");
                        return;
                    }

                    final ArrayList<QuestionItem> shuffledItems;
                    // An ArrayList result is shuffled in place. Any other list is copied first,
                    // because newInstance takes an ArrayList.
                    if (questionItems instanceof ArrayList) {
                        shuffledItems = (ArrayList) questionItems;
                    } else {
                        shuffledItems = new ArrayList<>(questionItems);
                    }
                    Collections.shuffle(shuffledItems);

                    QuestionnaireDialogFragment.newInstance(shuffledItems).show(activity.getSupportFragmentManager(), "QuestionnaireDialogFragment");
                }
            });
        }
    }

    public void cancel() {
        // Does nothing when no load was started or b() already returns true.
        if (loadSubscription != null && !loadSubscription.b()) {
            loadSubscription.c_();
        }
    }

    public static class QuestionItem implements Parcelable {

        @com.a.a.a.c_2(a = "id")
        public int questionId;

        @com.a.a.a.c_2(a = "name")
        public String questionName;

        public QuestionItem() {

        }

        /**
         * The read order must match writeToParcel: the id first, then the name.
         */
        protected QuestionItem(Parcel in) {
            questionId = in.readInt();
            questionName = in.readString();
        }

        @Override
        public String toString() {
            return JsonUtils.toJson(this, new com.a.a.c.a_2<QuestionItem>() {}.b());
        }

        public static final Creator<QuestionItem> CREATOR = new Creator<QuestionItem>() {
            @Override
            public QuestionItem createFromParcel(Parcel in) {
                return new QuestionItem(in);
            }

            @Override
            public QuestionItem[] newArray(int size) {
                return new QuestionItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(questionId);
            dest.writeString(questionName);
        }
    }
}
