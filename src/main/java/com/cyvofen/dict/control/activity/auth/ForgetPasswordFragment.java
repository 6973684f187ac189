/*
 * Resets the password for a phone number using an SMS code, as one of CodeFormFragment's forms.
 * submit sends the phone, code and new password to AccountService.resetPassword through the
 * inherited run. The subscriber reports the outcome to the host activity, which must implement
 * ForgetPasswordListener because the casts are unchecked.
 */
package com.cyvofen.dict.control.activity.auth;

import android.os.Bundle;

import com.cyvofen.dict.R;
import com.cyvofen.dict.control.auth.AccountService;

import rx.Subscriber;

/**
 * Sets a new password with an SMS code; the host then goes back to the log-in with the phone.
 */
public class ForgetPasswordFragment extends CodeFormFragment {

    public interface ForgetPasswordListener {
        void onPasswordResetFailed(Throwable e);

        void onPasswordResetSucceeded(String userPhone);
    }

    public static ForgetPasswordFragment newInstance(String userPhone) {
        ForgetPasswordFragment fragment = new ForgetPasswordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PHONE, userPhone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    int submitText() {
        return R.string.auth_reset_password;
    }

    @Override
    void submit(final String phone, String code, String password) {
        // The request emits Void, so onNext has nothing to pass on. Success is signalled by
        // onCompleted, which hands back the phone whose password was reset.
        run(AccountService.resetPassword(phone, code, password), new Subscriber<Void>() {
            @Override
            public void onNext(Void v) {
            }

            @Override
            public void onError(Throwable e) {
                toast(R.string.auth_reset_failed, e.getMessage());
                ((ForgetPasswordListener) getActivity()).onPasswordResetFailed(e);
            }

            @Override
            public void onCompleted() {
                ((ForgetPasswordListener) getActivity()).onPasswordResetSucceeded(phone);
            }
        });
    }
}
