/*
 * Creates an account from a phone, SMS code and password, as one of CodeFormFragment's forms. The
 * result goes to the host through LoginFragment.LoginListener rather than an interface of its own,
 * so the host handles it as a finished or failed log-in.
 */
package com.cyvofen.dict.control.activity.auth;

import android.os.Bundle;

import com.cyvofen.dict.R;
import com.cyvofen.dict.control.auth.AccountService;
import com.cyvofen.dict.model.User;

import rx.Subscriber;

/**
 * Registers a phone number; the new account is signed in like a log-in.
 */
public class RegisterFragment extends CodeFormFragment {

    public static RegisterFragment newInstance(String userPhone) {
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PHONE, userPhone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    int submitText() {
        return R.string.auth_register;
    }

    @Override
    void submit(String phone, String code, String password) {
        // The observable emits the created User in onNext. onCompleted has nothing left to do.
        run(AccountService.register(phone, code, password), new Subscriber<User>() {
            @Override
            public void onNext(User user) {
                ((LoginFragment.LoginListener) getActivity()).onLoginSuccess(user);
            }

            @Override
            public void onError(Throwable e) {
                toast(R.string.auth_login_failed, e.getMessage());
                ((LoginFragment.LoginListener) getActivity()).onLoginFailed(e);
            }

            @Override
            public void onCompleted() {
            }
        });
    }
}
