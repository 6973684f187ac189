/*
 * Signs a user in either with phone and password or with a WeChat authorization code. Both paths
 * build an Observable<User> from AccountService and go through signIn. signIn keeps at most one
 * request subscribed and reports the user or the error to the host's LoginListener. The register
 * and forget-password links do not sign in; they pass the typed phone to the host as an
 * AuthListener. The host activity must implement both interfaces, since the casts are unchecked.
 * The pending request is dropped when the view is destroyed.
 */
package com.cyvofen.dict.control.activity.auth;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.cyvofen.dict.R;
import com.cyvofen.dict.control.auth.AccountService;
import com.cyvofen.dict.control.auth.AuthManager;
import com.cyvofen.dict.model.User;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Phone and password sign-in, with WeChat sign-in beside it and links to register and to reset the
 * password. The outcome goes to the host as a LoginListener.
 */
public class LoginFragment extends Fragment implements View.OnClickListener, AuthManager.AuthCallback {

    public interface LoginListener {
        void onLoginSuccess(User user);

        void onLoginFailed(Throwable e);
    }

    private EditText phoneView;
    private EditText passwordView;
    private String userPhone;
    private Subscription subscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.auth_login, container, false);
        phoneView = view.findViewById(R.id.auth_phone);
        passwordView = view.findViewById(R.id.auth_password);
        phoneView.setText(userPhone);
        for (int id : new int[] {R.id.auth_submit, R.id.auth_register, R.id.auth_forget_password, R.id.auth_weixin}) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    /**
     * May be called before onCreateView: the phone is stored here and copied into the field once
     * the view exists.
     */
    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
        if (phoneView != null) {
            phoneView.setText(userPhone);
        }
    }

    @Override
    public void onClick(View v) {
        // The phone is read for every button, so the register and reset forms start with whatever
        // was typed.
        String phone = phoneView.getText().toString();
        int id = v.getId();
        if (id == R.id.auth_submit) {
            signIn(AccountService.login(phone, passwordView.getText().toString()));
        } else if (id == R.id.auth_register) {
            ((AuthListener) getActivity()).onRegisterRequested(phone);
        } else if (id == R.id.auth_forget_password) {
            ((AuthListener) getActivity()).onForgetPasswordRequested(phone);
        } else if (id == R.id.auth_weixin && !AuthManager.getInstance().authorizeWeixin(getActivity(), this)) {
            // When authorizeWeixin returns false, this toast is the only result. Otherwise the
            // outcome comes back through the AuthCallback methods below, with this fragment as the
            // callback.
            Toast.makeText(getActivity(), R.string.auth_weixin_missing, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAuthSuccess(String code) {
        // The WeChat authorization code is exchanged for a user through the same signIn path as a
        // password log-in.
        signIn(AccountService.loginWeixin(code));
    }

    @Override
    public void onAuthFailed() {
    }

    @Override
    public void onAuthCanceled() {
    }

    private void signIn(Observable<User> request) {
        // Unsubscribing the earlier request means only the latest tap or authorization can report
        // a result.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // observeOn moves the callbacks to the main thread, since they show a toast and call into
        // the activity.
        subscription = request.observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<User>() {
            @Override
            public void onNext(User user) {
                ((LoginListener) getActivity()).onLoginSuccess(user);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(getActivity(), getString(R.string.auth_login_failed, e.getMessage()), Toast.LENGTH_SHORT).show();
                ((LoginListener) getActivity()).onLoginFailed(e);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the subscription here keeps a late result from reaching an activity whose view
        // is gone.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
