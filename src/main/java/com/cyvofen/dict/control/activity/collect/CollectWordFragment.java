/*
 * Lists the words in CollectWordCache with their dictionary entries and lets the user uncollect
 * several at once. Every change of the list goes through load. load subscribes to a cache sync or
 * to the batch of uncollect calls, then rereads the cache with readWords and hands the result to
 * show, which also tells the host whether there are words. Selection state lives in selected,
 * keyed by universeTopicId, and in selectionMode. Mode changes go to the host, whose calls back
 * into setSelectionMode reset the selection.
 */
package com.cyvofen.dict.control.activity.collect;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyvofen.dict.R;
import com.cyvofen.dict.control.collect.CollectWordCache;
import com.cyvofen.dict.control.database.DatabaseManager;
import com.cyvofen.dict.control.database.lookup.DictLookup;
import com.cyvofen.dict.model.CollectWordInfo;
import com.cyvofen.dict.model.Dict;
import com.cyvofen.dict.model.db.base.BaseDaoSession;
import com.cyvofen.dict.model.db.dictionary.DictBookMapDao;
import com.cyvofen.dict.model.db.dictionary.DictConvertible;
import com.cyvofen.dict.model.db.dictionary.WordTopicRecord;
import com.cyvofen.dict.model.db.study.CollectWord;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.greendao.AbstractDao;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * The collected words, newest first. Opening the page syncs with the server; pulling down (only
 * while the app bar is fully open) fetches the list again. A tap opens the word's wiki; a long press
 * starts selection mode, in which taps select words and the button uncollects them.
 */
public class CollectWordFragment extends Fragment {

  /** The host: the search bar follows whether there are words; the wiki and selection mode live there. */
  public interface SelectionModeListener {
    void onSearchBarShown();

    void onSearchBarHidden();

    void showWiki(Dict dict);

    void setSelectionMode(boolean selection);
  }

  /**
   * Set in onAttach by casting the host activity, so a host without SelectionModeListener fails
   * there.
   */
  private SelectionModeListener listener;

  private final List<CollectWordInfo> words = new ArrayList<>();
  /**
   * universeTopicId values of the checked rows; cleared every time setSelectionMode runs.
   */
  private final Set<Long> selected = new HashSet<>();
  private boolean selectionMode;

  private SwipeRefreshLayout refreshLayout;
  private TextView emptyText;
  private TextView uncollectButton;
  private final WordAdapter adapter = new WordAdapter();

  /**
   * The one running load; a new load unsubscribes it first.
   */
  private Subscription subscription;

  public static CollectWordFragment newInstance() {
    return new CollectWordFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    listener = (SelectionModeListener) context;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.collect_word_fragment, container, false);
    refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.collect_refresh);
    emptyText = (TextView) view.findViewById(R.id.collect_empty);
    uncollectButton = (TextView) view.findViewById(R.id.collect_uncollect);
    RecyclerView list = (RecyclerView) view.findViewById(R.id.collect_list);
    list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
    list.setAdapter(adapter);

    refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        load(CollectWordCache.refreshAsync());
      }
    });
    uncollectButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        uncollectSelected();
      }
    });

    // The spinner is turned on by hand for the first sync, since only a user's pull starts it by
    // itself. show turns it off again.
    refreshLayout.setRefreshing(true);
    load(CollectWordCache.syncAllAsync());
    return view;
  }

  @Override
  public void onDestroyView() {
    if (subscription != null) {
      subscription.unsubscribe();
    }
    super.onDestroyView();
  }

  /**
   * Clears the selection both when entering and when leaving the mode. Shows the uncollect button
   * only in selection mode, and rebinds every row so the check boxes appear or hide.
   */
  public void setSelectionMode(boolean selectionMode) {
    this.selectionMode = selectionMode;
    selected.clear();
    uncollectButton.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
    adapter.notifyDataSetChanged();
  }

  /** Pull-to-refresh only works while the app bar is fully open. */
  public void setAtTop(boolean atTop) {
    refreshLayout.setEnabled(atTop);
  }

  /** Back from the wiki: shows the cache again, as the word may have been (un)collected there. */
  public void restoreState() {
    show(readWords());
  }

  private void load(Observable<Boolean> sync) {
    if (subscription != null) {
      subscription.unsubscribe();
    }
    // readWords runs inside map, before observeOn, so it runs on whatever thread the sync emits
    // on; only show runs on the main thread. The emitted Boolean is ignored: any emission means
    // the cache is reread.
    subscription = sync.map(new Func1<Boolean, List<CollectWordInfo>>() {
      @Override
      public List<CollectWordInfo> call(Boolean loaded) {
        return readWords();
      }
    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<CollectWordInfo>>() {
      @Override
      public void onNext(List<CollectWordInfo> list) {
        show(list);
      }

      @Override
      public void onError(Throwable e) {
        // offline: what the cache holds
        show(readWords());
      }

      @Override
      public void onCompleted() {
      }
    });
  }

  private void uncollectSelected() {
    List<Observable<Integer>> calls = new ArrayList<>();
    // The calls are built from selected before the host is told to leave selection mode, because
    // setSelectionMode clears selected.
    for (Long id : selected) {
      calls.add(CollectWordCache.getInstance().uncollectWordAsync(CollectWordCache.getInstance().getEntry(id).getWordIndex()));
    }
    listener.setSelectionMode(false);
    refreshLayout.setRefreshing(true);
    // concat runs the uncollect calls one after another, and toList waits for all of them. The map
    // turns the result codes into a single true so the batch fits load like a sync. If any call
    // fails, the stream errors and load falls back to showing the cache.
    load(Observable.concat(calls).toList().map(new Func1<List<Integer>, Boolean>() {
      @Override
      public Boolean call(List<Integer> codes) {
        return true;
      }
    }));
  }

  /**
   * Stops the spinner whichever path led here. With an empty list it shows the empty text and
   * hides the search bar; otherwise the reverse.
   */
  private void show(List<CollectWordInfo> list) {
    refreshLayout.setRefreshing(false);
    words.clear();
    words.addAll(list);
    adapter.notifyDataSetChanged();
    emptyText.setVisibility(words.isEmpty() ? View.VISIBLE : View.GONE);
    if (words.isEmpty()) {
      listener.onSearchBarHidden();
    } else {
      listener.onSearchBarShown();
    }
  }

  private static List<CollectWordInfo> readWords() {
    CollectWordCache cache = CollectWordCache.getInstance();
    List<CollectWordInfo> list = new ArrayList<>();
    // Iterates a copy of the cache's ids, so the cache's own collection is not walked while
    // entries are read.
    for (Long id : new ArrayList<>(cache.getCollectedIds())) {
      CollectWordInfo info = new CollectWordInfo();
      info.collectWord = cache.getEntry(id);
      info.dict = findDict(info.collectWord);
      list.add(info);
    }
    CollectWordInfo.sort(list, true);
    return list;
  }

  /**
   * The dictionary entry of a collected word: topic_book_map gives its wid, one of the dict tables
   * the row. A word the local dictionary lacks keeps only its ids, which is enough for the wiki.
   */
  private static Dict findDict(CollectWord word) {
    BaseDaoSession session = DatabaseManager.getInstance().getSession(DatabaseManager.TYPE_DICTIONARY);
    // unique gives null when no topic_book_map row matches, and greenDAO throws if more than one
    // does.
    WordTopicRecord record = session.getDictBookMapDao().queryBuilder()
        .where(DictBookMapDao.Properties.TopicId.eq(word.getWordIndex())).unique();
    Dict dict = null;
    if (record != null) {
      // The dict tables are tried in the order DictLookup.allDaos returns them; the first one with
      // a row for that wid wins.
      for (AbstractDao dao : DictLookup.allDaos()) {
        DictConvertible row = (DictConvertible) dao.load((long) record.wid);
        if (row != null) {
          dict = row.toDict();
          break;
        }
      }
    }
    if (dict == null) {
      dict = word.toDict();
    }
    // The ids are written onto the result in both cases, so a dictionary row also carries the
    // collected word's topic and book.
    dict.topicId = word.getWordIndex();
    dict.bookId = word.getBookIndex();
    return dict;
  }

  private class WordAdapter extends RecyclerView.Adapter<WordHolder> {
    @Override
    public WordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new WordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.collect_word_item, parent, false));
    }

    @Override
    public void onBindViewHolder(WordHolder holder, int position) {
      final CollectWordInfo info = words.get(position);
      // Selection is keyed by universeTopicId, the same id readWords passed to getEntry, so
      // uncollectSelected can look the entry up again.
      final long id = info.collectWord.universeTopicId;
      holder.word.setText(info.dict.word);
      holder.meaning.setText(info.dict.meanCn);
      holder.check.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
      holder.check.setChecked(selected.contains(id));
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (!selectionMode) {
            listener.showWiki(info.dict);
          } else {
            // Toggles the row: remove returns false when the id was not selected, and then it is
            // added.
            if (!selected.remove(id)) {
              selected.add(id);
            }
            notifyDataSetChanged();
          }
        }
      });
      holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
          if (!selectionMode) {
            // The host is told first and the pressed word is added after, so a reset of selected
            // on entering the mode does not lose it. Returning true keeps the click listener from
            // also firing for this press.
            listener.setSelectionMode(true);
            selected.add(id);
            notifyDataSetChanged();
          }
          return true;
        }
      });
    }

    @Override
    public int getItemCount() {
      return words.size();
    }
  }

  private static class WordHolder extends RecyclerView.ViewHolder {
    final TextView word;
    final TextView meaning;
    final CheckBox check;

    WordHolder(View view) {
      super(view);
      word = (TextView) view.findViewById(R.id.collect_word);
      meaning = (TextView) view.findViewById(R.id.collect_meaning);
      check = (CheckBox) view.findViewById(R.id.collect_check);
    }
  }
}
