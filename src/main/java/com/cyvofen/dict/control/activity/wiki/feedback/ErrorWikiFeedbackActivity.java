/*
 * Shows a list of selectable error types for one word and sends the chosen ones as feedback over
 * RPC. start() puts the word into the intent, onCreate reads it back (preferring saved state), and
 * initViews binds the word, the adapter and the two buttons. The submit button leads to
 * submitFeedback, which keeps at most one request pending through the shared subscription field.
 * Results come back on the main thread, where a toast is shown and the screen closes only on
 * success, while onDestroy cancels a request that is still pending.
 */
package com.cyvofen.dict.control.activity.wiki.feedback;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.cyvofen.api.resource.FeedbackRequest;
import com.cyvofen.api.resource.RpcService;
import com.cyvofen.client.framework.log.AppLogger;
import com.cyvofen.client.business.view.DividerDecoration;
import com.cyvofen.client.business.widget.LoadingDialog;
import com.cyvofen.dict.R;
import com.cyvofen.dict.databinding.ErrorWikiFeedbackBinding;
import com.cyvofen.dict.control.UserSession;
import com.cyvofen.dict.control.activity.LaunchActivity;
import com.cyvofen.dict.control.database2.RpcClient;
import com.cyvofen.dict.control.database2.RpcRequest;
import com.cyvofen.dict.model.topic.WordBasicInfo;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;

import rx.Observable;
import rx.functions.Func1;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.Subscription;

import java.util.List;

public class ErrorWikiFeedbackActivity extends AppCompatActivity {

    /**
     * The same key is used for the launch intent extra and for saved instance state, so both reads
     * in onCreate find the word.
     */
    private static final String WORD_KEY = "word";

    private WordBasicInfo word;
    private ErrorWikiFeedbackBinding binding;
    private WikiErrorAdapter adapter;

    private Subscription subscription;

    public static void start(@NonNull Context context, WordBasicInfo word) {
        Intent intent = new Intent(context, ErrorWikiFeedbackActivity.class);
        intent.putExtra(WORD_KEY, word);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Users who are not checked in go to the launch screen before any extra is read, and the
        // return keeps the rest of onCreate from running on an activity that is already finishing.
        if (!UserSession.getInstance().isCheckedIn()) {
            LaunchActivity.start(this);
            finish();
            return;
        }

        // Saved state wins over the intent, so a recreated activity keeps the word it was showing.
        if (savedInstanceState != null) {
            word = savedInstanceState.getParcelable(WORD_KEY);
        } else {
            word = getIntent().getParcelableExtra(WORD_KEY);
        }

        // A missing word fails here rather than later, since initViews and submitFeedback both
        // dereference it.
        if (word == null) {
            throw new IllegalArgumentException("null word cannot be past.");
        }

        getWindow().setBackgroundDrawableResource(android.R.color.white);

        binding = DataBindingUtil.setContentView(this, R.layout.error_wiki_feedback);
        initViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(WORD_KEY, word);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unsubscribe() is only called while isUnsubscribed() is false, which is the same test submitFeedback uses to
        // decide whether a new request may start.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private void initViews() {
        binding.setWord(word.word);

        adapter = new WikiErrorAdapter(this);

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        final DividerDecoration dividerDecoration = new DividerDecoration(this);
        // The divider is drawn after the last row too, so the list ends with a line.
        dividerDecoration.setShowLastDivider(true);
        dividerDecoration.setDivider(new ColorDrawable(0xffe1e3e5));
        binding.recyclerView.addItemDecoration(dividerDecoration);

        binding.setSubmitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFeedback();
            }
        });

        binding.setCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void submitFeedback() {
        // prevent click button many times.
        if (subscription == null || subscription.isUnsubscribed()) {

            // The dialog is not cancelable, so the user cannot dismiss it while the request is
            // pending; onError and onNext each dismiss it.
            final LoadingDialog loadingDialog = new LoadingDialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.show();


            // The selection is read once, before the request starts, so taps in the list after
            // this point do not change what this request sends.
            final List<Integer> selected = adapter.getSelectedItems();

            final RpcRequest request = new RpcRequest("/rpc/resource_api")
                    .setType(1)
                    .setConnectTimeout(3 * 1000)
                    .setReadTimeout(3 * 1000)
                    .setCacheEnabled(false);

            // This stored subscription is what the guard above and onDestroy test. In RxJava 1 the
            // subscriber is unsubscribed after a terminal event, so after a failure
            // isUnsubscribed() returns true and another submit can start.
            subscription = RpcClient.execute(request)
                    .flatMap(new Func1<RpcService.Client, Observable<Boolean>>() {
                        @Override
                        public Observable<Boolean> call(RpcService.Client client) {
                            // Any exception from building or sending the request becomes an error
                            // item, so it reaches onError instead of escaping the operator.
                            try {
                                FeedbackRequest req = new FeedbackRequest.Builder()
                                        .setTopicId(word.topicId)
                                        .setType(0)
                                        .setSubType(0)
                                        .build();

                                client.call(req, selected);

                                return Observable.just(true);
                            } catch (Exception e) {
                                return Observable.error(e);
                            }
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Callbacks run on the main thread because of observeOn above, which
                            // the Toast and dialog calls need.
                            AppLogger.error("ErrorWikiFeedbackActivity", "feedback error failed.", e);

                            String errorHint = "提交失败";
                            // Only NoConnectionError or NetworkError gets the network hint. Any other error
                            // gets the generic failure text.
                            if (e instanceof NoConnectionError || e instanceof NetworkError) {
                                errorHint = "网络不畅，提交失败";
                            }

                            Toast.makeText(ErrorWikiFeedbackActivity.this, errorHint, Toast.LENGTH_SHORT).show();
                            // The activity stays open after a failure, so once the dialog is gone
                            // the user can pick again and resubmit.
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {

                            // Only the success path closes the screen, after showing the toast and
                            // dismissing the dialog.
                            Toast.makeText(ErrorWikiFeedbackActivity.this, "提交成功，多谢少侠襄助~", Toast.LENGTH_SHORT).show();
                            loadingDialog.dismiss();
                            ErrorWikiFeedbackActivity.this.finish();
                        }
                    });
        }
    }

    /**
     * It re-reads the adapter's selection state each time it runs, so the button only stays in
     * step if this runs after each selection change.
     */
    void updateSubmitButton() {
        binding.submitButton.setEnabled(adapter.hasSelection());
    }
}
