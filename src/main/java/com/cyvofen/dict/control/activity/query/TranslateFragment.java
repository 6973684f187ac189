/*
 * Displays one TranslateData, showing its title, query and result, and lets the user report the
 * translation. TranslateFactory.create puts the data in the arguments as a Serializable, and it is
 * read back when the view is built. The report button hands the same object, including its source,
 * to the host if the host implements TranslateListener.
 */
package com.cyvofen.dict.control.activity.query;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvofen.dict.R;

import java.io.Serializable;

/**
 * The server's translation of a query, with a button that reports a wrong translation.
 */
public class TranslateFragment extends Fragment {

    public interface TranslateListener {
        void onReportTranslation(TranslateData data);
    }

    /**
     * Serializable so it can be stored whole in the fragment's Bundle. title has only a setter;
     * the enclosing fragment reads the field directly, which Java allows for a nested class's
     * private fields.
     */
    public static class TranslateData implements Serializable {
        private String query;
        private String title;
        private String result;
        private int source;

        public String getQuery() {
            return query;
        }

        public void setQuery(String query) {
            this.query = query;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }
    }

    public static class TranslateFactory {
        public static TranslateFragment create(TranslateData data) {
            TranslateFragment fragment = new TranslateFragment();
            Bundle args = new Bundle();
            // ARG_DATA is declared below. As a static constant of the enclosing class, it can be
            // used here regardless of the order.
            args.putSerializable(ARG_DATA, data);
            fragment.setArguments(args);
            return fragment;
        }
    }

    private static final String ARG_DATA = "data";

    private TranslateListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TranslateListener) {
            listener = (TranslateListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast assumes the arguments were set through TranslateFactory.create.
        final TranslateData data = (TranslateData) getArguments().getSerializable(ARG_DATA);
        View view = inflater.inflate(R.layout.translate, container, false);
        ((TextView) view.findViewById(R.id.translate_title)).setText(data.title);
        ((TextView) view.findViewById(R.id.translate_query)).setText(data.getQuery());
        ((TextView) view.findViewById(R.id.translate_result)).setText(data.getResult());
        view.findViewById(R.id.translate_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The report carries the object read from the arguments, not the texts on
                    // screen.
                    listener.onReportTranslation(data);
                }
            }
        });
        return view;
    }
}
