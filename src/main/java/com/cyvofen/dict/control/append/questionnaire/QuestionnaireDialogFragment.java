/*
 * Shows a one-shot dialog listing questionnaire questions, passed in as parcelable arguments.
 * Creating the dialog records in preferences that it has popped. Picking a question sends a stats
 * event keyed by that question's id; the skip button just closes the dialog.
 */
package com.cyvofen.dict.control.append.questionnaire;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.cyvofen.client.business.prefs.PrefsHelper;
import com.cyvofen.dict.R;
import com.cyvofen.dict.control.stats.StatsTracker;

import java.util.ArrayList;

/**
 * Lists the questions; the one picked is logged as a stats event. Shown once: it sets the flag
 * QuestionnaireManager reads.
 */
public class QuestionnaireDialogFragment extends DialogFragment {

    private static final String ARG_ITEMS = "items";

    public static DialogFragment newInstance(ArrayList<QuestionnaireManager.QuestionItem> items) {
        QuestionnaireDialogFragment fragment = new QuestionnaireDialogFragment();
        Bundle args = new Bundle();
        // Parcelled into the arguments so the list survives the fragment being recreated.
        args.putParcelableArrayList(ARG_ITEMS, items);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final ArrayList<QuestionnaireManager.QuestionItem> items = getArguments().getParcelableArrayList(ARG_ITEMS);
        // Set as soon as the dialog is built, before any choice, so a skip or dismissal also
        // counts as shown.
        PrefsHelper.putBoolean(getActivity(), "pref_popped_questionnaire", true);
        // Titles are built in list order, so the "which" index from a click picks the matching
        // item.
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).questionName;
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.questionnaire_title)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int id = items.get(which).questionId;
                        // The id goes into both the event name and the label: id 7 gives
                        // "questionnaire_7" and "b_dict_questionnaire_7".
                        StatsTracker.getInstance().trackEvent(getActivity(), 1, "questionnaire_" + id, "lookup",
                                "btn_click", "b_dict_questionnaire_" + id);
                    }
                })
                .setNegativeButton(R.string.questionnaire_skip, null)
                .create();
    }
}
