/*
 * Shows a list of Dict rows under the lookup box, either prefix matches or the lookup history. A
 * clear-history footer is visible only for a non-empty history. The list comes in through the
 * arguments at creation and later through update. Both go through setDicts, which copies into the
 * field the adapter reads, after which showClearHistory sets the footer. Clicks, clearing and
 * touch scrolls reach the host only when it implements LookupResultListener.
 */
package com.cyvofen.dict.control.activity.lookup;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvofen.dict.R;
import com.cyvofen.dict.model.Dict;

import java.util.ArrayList;

/**
 * The word list under the lookup box: the dictionary's words for the typed prefix, or, for an
 * empty query, the lookup history with a row that clears it.
 */
public class LookupResultFragment extends Fragment {

    public interface LookupResultListener {
        void onDictClick(Dict dict);

        void onClearHistory();

        void onListScrolled();
    }

    private static final String ARG_DICTS = "dicts";
    private static final String ARG_HISTORY = "history";

    /**
     * Owned copy of the list the adapter reads; it is emptied rather than replaced, and stays
     * empty when null is passed in.
     */
    private final ArrayList<Dict> dicts = new ArrayList<>();
    private boolean history;
    private LookupResultListener listener;
    private ListView listView;
    private View clearHistoryView;
    private final ResultAdapter adapter = new ResultAdapter();

    /**
     * @param history true for the empty-query list, which is the history
     */
    public static LookupResultFragment newInstance(ArrayList<Dict> dicts, boolean history) {
        LookupResultFragment fragment = new LookupResultFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_DICTS, dicts);
        args.putBoolean(ARG_HISTORY, history);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LookupResultListener) {
            listener = (LookupResultListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The arguments are read in onCreate, before any view exists, so onCreateView only has
            // to bind them.
            setDicts(args.<Dict>getParcelableArrayList(ARG_DICTS), args.getBoolean(ARG_HISTORY));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lookup_result_list, container, false);
        listView = (ListView) view.findViewById(R.id.lookup_result_list);
        View footer = inflater.inflate(R.layout.lookup_result_clear, listView, false);
        // The footer's frame stays; its text row is what shows or goes.
        clearHistoryView = footer.findViewById(R.id.lookup_result_clear);
        clearHistoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host is told first. Then the list is emptied locally with history kept true,
                // which hides the clear row because the list is now empty.
                if (listener != null) {
                    listener.onClearHistory();
                }
                update(new ArrayList<Dict>(), true);
            }
        });
        // The footer is not selectable and is added before setAdapter, which older ListView
        // versions require for footers.
        listView.addFooterView(footer, null, false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer sits at position dicts.size(), so the bound check keeps any footer
                // position away from dicts.get.
                if (listener != null && position < dicts.size()) {
                    listener.onDictClick(dicts.get(position));
                }
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only the start of a touch-driven scroll is reported, not flings or settling, so
                // the host hears about it once per drag.
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL && listener != null) {
                    listener.onListScrolled();
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        });
        showClearHistory();
        return view;
    }

    public void update(ArrayList<Dict> dicts, boolean history) {
        setDicts(dicts, history);
        adapter.notifyDataSetChanged();
        showClearHistory();
    }

    /** The row view at that position while it is laid out on screen, else null. */
    public View getItemView(int position) {
        if (listView == null) {
            return null;
        }
        // getChildAt counts only laid-out children, starting at the first visible one. With first
        // visible position 3, position 5 is child 2. An index outside the children gives null.
        return listView.getChildAt(position - listView.getFirstVisiblePosition());
    }

    private void setDicts(ArrayList<Dict> dicts, boolean history) {
        this.dicts.clear();
        if (dicts != null) {
            this.dicts.addAll(dicts);
        }
        this.history = history;
    }

    private void showClearHistory() {
        // Called once the view exists and after each update; before onCreateView there is no
        // footer to set.
        if (clearHistoryView != null) {
            clearHistoryView.setVisibility(history && !dicts.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    private class ResultAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return dicts.size();
        }

        @Override
        public Dict getItem(int position) {
            return dicts.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions; rows carry no stable id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as it is, and only its two texts are rebound.
            View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.lookup_result_item, parent, false);
            Dict dict = getItem(position);
            ((TextView) view.findViewById(R.id.lookup_result_word)).setText(dict.word);
            ((TextView) view.findViewById(R.id.lookup_result_meaning)).setText(dict.meanCn);
            return view;
        }
    }
}
