/*
 * Builds the shared code form from auth_code_form, fills the phone field from the arguments, and
 * leaves submitText and submit to subclasses. The code request goes through run, which observes on
 * the main thread and keeps the subscription. The result goes to the host activity, which must
 * implement FragmentCallback, and comes back to each form through onRequestSucceeded or
 * onRequestFailed, which show a toast. All subscriptions are dropped when the view is destroyed.
 */
package com.cyvofen.dict.control.activity.auth;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.cyvofen.dict.R;
import com.cyvofen.dict.control.auth.AccountService;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * A form of phone, SMS code and password, shared by registration and password reset. The code
 * request's outcome goes to the host, which passes it on to every listed form.
 */
abstract class CodeFormFragment extends Fragment implements AuthCallbacks.FragmentCallback {

    static final String ARG_PHONE = "phone";

    private EditText phoneView;
    private EditText codeView;
    private EditText passwordView;
    /**
     * Cleared rather than unsubscribed in onDestroyView, so a later onCreateView can add to it
     * again.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /** The text of the submit button. */
    abstract int submitText();

    abstract void submit(String phone, String code, String password);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.auth_code_form, container, false);
        phoneView = view.findViewById(R.id.auth_phone);
        codeView = view.findViewById(R.id.auth_code);
        passwordView = view.findViewById(R.id.auth_password);
        // Missing arguments, or no phone key in them, leave the field empty.
        phoneView.setText(getArguments() == null ? null : getArguments().getString(ARG_PHONE));
        view.findViewById(R.id.auth_request_code).setOnClickListener(new View.OnClickListener() {
            // The phone number is read when the button is pressed, not when the view was built.
            @Override
            public void onClick(View v) {
                run(AccountService.requestSmsCode(phone()), new Subscriber<Void>() {
                    // The request emits no useful value; only how it ends matters.
                    @Override
                    public void onNext(Void v) {
                    }

                    // getActivity() must implement FragmentCallback. The host, not this form,
                    // decides which forms hear of the result.
                    @Override
                    public void onError(Throwable e) {
                        ((AuthCallbacks.FragmentCallback) getActivity()).onRequestFailed(e);
                    }

                    @Override
                    public void onCompleted() {
                        ((AuthCallbacks.FragmentCallback) getActivity()).onRequestSucceeded();
                    }
                });
            }
        });
        Button submit = view.findViewById(R.id.auth_submit);
        submit.setText(submitText());
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three fields are read at click time and handed to the subclass as typed.
                submit(phone(), codeView.getText().toString(), passwordView.getText().toString());
            }
        });
        return view;
    }

    String phone() {
        return phoneView.getText().toString();
    }

    <T> void run(Observable<T> request, Subscriber<T> subscriber) {
        // Observing on the main thread lets the subscriber touch views and the activity.
        subscriptions.add(request.observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber));
    }

    void toast(int resId, Object... args) {
        // args fill the format placeholders of the string resource.
        Toast.makeText(getActivity(), getString(resId, args), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestSucceeded() {
        toast(R.string.auth_code_sent);
    }

    @Override
    public void onRequestFailed(Throwable e) {
        // getMessage can be null, in which case the placeholder is filled with the text null.
        toast(R.string.auth_code_failed, e.getMessage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes pending requests so no callback arrives for a destroyed view.
        subscriptions.clear();
    }
}
