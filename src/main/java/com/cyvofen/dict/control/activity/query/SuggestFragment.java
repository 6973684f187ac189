/*
 * Shows the suggestion entries from its arguments as a list under a fixed title, with a feedback
 * footer. The query and entries go into the Bundle at creation and are read back in onCreateView.
 * A tap on an entry passes that SuggestEntry to the host; a tap on the footer passes the original
 * query. Both are sent only when the host implements SuggestListener, and are dropped otherwise.
 */
package com.cyvofen.dict.control.activity.query;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvofen.dict.R;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The server's suggestions for a query it found no word for; a row opens that word, the footer
 * sends the query as feedback.
 */
public class SuggestFragment extends Fragment {

    public interface SuggestListener {
        void onSuggestEntryClick(SuggestEntry entry);

        void onFeedback(String feedbackContent);
    }

    /**
     * Serializable so a list of entries can travel in the fragment's Bundle through
     * putSerializable. Only word and meaning are shown; the other fields reach the host with a
     * click.
     */
    public static class SuggestEntry implements Serializable {
        public String word;
        public String meaning;
        public String accent;
        public int wordId;
        public String tag;
    }

    private static final String ARG_QUERY = "query";
    private static final String ARG_ENTRIES = "entries";

    private SuggestListener listener;

    public static SuggestFragment newInstance(String query, ArrayList<SuggestEntry> entries) {
        SuggestFragment fragment = new SuggestFragment();
        Bundle args = new Bundle();
        args.putString(ARG_QUERY, query);
        args.putSerializable(ARG_ENTRIES, entries);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SuggestListener) {
            listener = (SuggestListener) context;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final String query = getArguments().getString(ARG_QUERY);
        final ArrayList<SuggestEntry> entries =
                (ArrayList<SuggestEntry>) getArguments().getSerializable(ARG_ENTRIES);

        View view = inflater.inflate(R.layout.suggest_list, container, false);
        ((TextView) view.findViewById(R.id.suggest_title)).setText("你要找的是不是：");
        ListView listView = (ListView) view.findViewById(R.id.suggest_list);
        View footer = inflater.inflate(R.layout.suggest_feedback, listView, false);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFeedback(query);
                }
            }
        });
        // The footer is added before setAdapter and is not selectable, so it reacts through its
        // own click listener, not the item listener.
        listView.addFooterView(footer, null, false);
        // getView is overridden to inflate lookup_result_item itself, reuse a recycled row when
        // given, and fill the word and meaning fields from the entry instead of using toString.
        listView.setAdapter(new ArrayAdapter<SuggestEntry>(inflater.getContext(),
                R.layout.lookup_result_item, entries) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = convertView != null ? convertView : LayoutInflater.from(getContext())
                        .inflate(R.layout.lookup_result_item, parent, false);
                SuggestEntry entry = getItem(position);
                ((TextView) row.findViewById(R.id.lookup_result_word)).setText(entry.word);
                ((TextView) row.findViewById(R.id.lookup_result_meaning)).setText(entry.meaning);
                return row;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The bound check keeps the footer's position, entries.size(), from reaching
                // entries.get.
                if (listener != null && position < entries.size()) {
                    listener.onSuggestEntryClick(entries.get(position));
                }
            }
        });
        return view;
    }
}
