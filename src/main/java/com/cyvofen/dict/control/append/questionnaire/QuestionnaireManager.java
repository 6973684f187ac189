/*
 * Shows a questionnaire dialog built from a JSON asset, as long as a preference flag is unset.
 * showQuestionnaire checks the flag, and loadQuestionnaire parses the asset on the IO scheduler,
 * then on the main thread shuffles the items and shows them in a QuestionnaireDialogFragment. The
 * single loadSubscription field keeps loads from overlapping and lets cancel() stop a load in
 * progress. QuestionItem carries each entry from Gson parsing into the dialog fragment through a
 * Parcel.
 */
package com.cyvofen.dict.control.append.questionnaire;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

import com.cyvofen.client.framework.log.AppLogger;
import com.cyvofen.client.business.prefs.PrefsHelper;
import com.cyvofen.client.business.util.JsonUtils;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.Subscription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class QuestionnaireManager {

    private static final String TAG = "QuestionnaireManager";

    private Subscription loadSubscription;


    public void showQuestionnaire(FragmentActivity activity) {
        // With a default of false, a questionnaire is loaded whenever the flag has never been
        // written.
        final boolean poppedQuestionnaire = PrefsHelper.getBoolean(activity, "pref_popped_questionnaire", false);
        if (!poppedQuestionnaire) {
            loadQuestionnaire(activity);
        }
    }

    private static final String QUESTIONNAIRE_FILE = "questionnaire.json";

    private void loadQuestionnaire(final FragmentActivity activity) {
        // A load starts only when there is none yet or isUnsubscribed() returns true, so repeated calls during
        // a load do not stack dialogs.
        if (loadSubscription == null || loadSubscription.isUnsubscribed()) {

            loadSubscription = Observable.fromCallable(new Callable<List<QuestionItem>>() {
                @Override
                public List<QuestionItem> call() throws Exception {
                    // The TypeToken keeps the List<QuestionItem> element type for Gson. An asset
                    // or parse failure thrown here goes to onError through fromCallable.
                    return (List<QuestionItem>) JsonUtils.fromAsset(activity.getAssets(), QUESTIONNAIRE_FILE,
                            new com.google.gson.reflect.TypeToken<List<QuestionItem>>() {}.getType());
                }
            }).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<QuestionItem>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    AppLogger.error(TAG, "getQuestionnaire failed. ", e);
                }

                @Override
                public void onNext(List<QuestionItem> questionItems) {
                    showDialog(questionItems);
                }

                private void showDialog(List<QuestionItem> questionItems) {
                    // A null parse result is logged and no dialog is shown.
                    if (questionItems == null) {
                        AppLogger.error(TAG, "getQuestionnaire failed, empty questions.");
                        return;
                    }

                    final ArrayList<QuestionItem> shuffledItems;
                    // An ArrayList result is shuffled in place; any other List is copied first,
                    // since newInstance takes an ArrayList and shuffle needs a list it can modify.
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
        // Does nothing when no load was started or isUnsubscribed() already returns true.
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            loadSubscription.unsubscribe();
        }
    }

    /**
     * One questionnaire entry. Gson fills the public fields through the no-argument constructor,
     * and the Parcel form moves the entry into the dialog fragment.
     */
    public static class QuestionItem implements Parcelable {

        @com.google.gson.annotations.SerializedName("id")
        public int questionId;

        @com.google.gson.annotations.SerializedName("name")
        public String questionName;

        public QuestionItem() {

        }

        /**
         * Fields are read in the order writeToParcel writes them, int and then string; changing
         * one side without the other makes the data read back wrong.
         */
        protected QuestionItem(Parcel in) {
            questionId = in.readInt();
            questionName = in.readString();
        }

        @Override
        public String toString() {
            // Uses the same Gson mapping, so the output has the id and name keys.
            return JsonUtils.toJson(this, new com.google.gson.reflect.TypeToken<QuestionItem>() {}.getType());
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
