/*
 * Lists the error kinds for a word's entry as a multiple-choice list. Taps toggle an index in a
 * sorted set. Every toggle, and the first attach to a list, calls back into the activity so it can
 * update its submit button. getSelectedItems hands the activity the ticked indexes for its report.
 */
package com.cyvofen.dict.control.activity.wiki.feedback;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.cyvofen.dict.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * The kinds of error a word's entry may have, each ticked or unticked by a tap. The report sends
 * the indexes of the ticked kinds; every change lets the screen enable or disable its submit button.
 */
class WikiErrorAdapter extends RecyclerView.Adapter<WikiErrorAdapter.Holder> {

    private final ErrorWikiFeedbackActivity activity;
    private final String[] kinds;
    /**
     * A set keeps each index at most once, and TreeSet's order makes getSelectedItems return
     * ascending indexes: ticking 4, then 1, then 3 yields [1, 3, 4].
     */
    private final TreeSet<Integer> selected = new TreeSet<>();

    WikiErrorAdapter(ErrorWikiFeedbackActivity activity) {
        this.activity = activity;
        this.kinds = activity.getResources().getStringArray(R.array.wiki_error_kinds);
    }

    /**
     * Returns a fresh list, so a caller changing it leaves the selection untouched.
     */
    List<Integer> getSelectedItems() {
        return new ArrayList<>(selected);
    }

    boolean hasSelection() {
        return !selected.isEmpty();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Runs before any tap, so the activity sets its submit button for the empty selection from
        // the start.
        activity.updateSubmitButton();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        holder.text.setText(kinds[position]);
        holder.text.setChecked(selected.contains(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's current position instead of the bound one, because a holder
                // can be rebound to another row after its listener was set.
                int index = holder.getAdapterPosition();
                // Toggles in one step: remove returns false when the index was absent, and only
                // then is it added. Tapping row 2 twice adds 2, then removes it.
                if (!selected.remove(index)) {
                    selected.add(index);
                }
                // Rebinds just this row so its check mark matches the set.
                notifyItemChanged(index);
                activity.updateSubmitButton();
            }
        });
    }

    @Override
    public int getItemCount() {
        return kinds.length;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckedTextView text;

        Holder(View itemView) {
            super(itemView);
            text = (CheckedTextView) itemView;
        }
    }
}
