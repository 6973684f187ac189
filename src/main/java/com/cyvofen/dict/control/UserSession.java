/*
 * Holds, for the whole process, the current user, the account DNS info and a checked-in flag. The
 * setters push their values outward. setUser hands the token to DbInitializer and the preferences
 * and notifies StatsTracker. setAccount updates the DNS in DbInitializer, the hosts in HostConfig
 * and the resource DNS in MediaUrls. The getters only return the stored fields.
 */
package com.cyvofen.dict.control;

import android.text.TextUtils;

import com.cyvofen.client.business.prefs.PrefsHelper;
import com.cyvofen.client.business.util.Logger2;
import com.cyvofen.dict.DictApp;
import com.cyvofen.dict.control.media.MediaUrls;
import com.cyvofen.dict.control.database2.DbInitializer;
import com.cyvofen.dict.control.database2.HostConfig;
import com.cyvofen.dict.control.stats.StatsTracker;
import com.cyvofen.dict.model.DnsInfo;
import com.cyvofen.dict.model.User;

public final class UserSession {
    private static final String TAG = UserSession.class.getSimpleName();

    private static UserSession instance;

    public static UserSession getInstance() {
        if (null == instance) {
            synchronized (UserSession.class) {
                if (null == instance) {
                    instance = new UserSession();
                }
            }
        }

        return instance;
    }

    private User user;
    private DnsInfo account;
    /**
     * Starts false and changes only through setCheckedIn.
     */
    private boolean checkedIn;

    private UserSession() {
        checkedIn = false;
    }

    public User getUser() {
        return user;
    }

    /**
     * A null user or an empty token still replaces the field and notifies StatsTracker. The token
     * stored in DbInitializer and in the preference keeps its previous value in that case.
     */
    public void setUser(User user) {
        this.user = user;
        if (null != user && !TextUtils.isEmpty(user.token)) {
            DbInitializer.getInstance().put("access_token", user.token);
            PrefsHelper.putString(DictApp.getAppContext(), "pref_user_token", user.token);
            Logger2.debug(TAG, "save user token to preference");
        }

        StatsTracker.getInstance().onUserChanged(user);
    }

    public DnsInfo getAccount() {
        return account;
    }

    /**
     * A null account only clears the field; DbInitializer, HostConfig and MediaUrls keep their
     * previous values.
     */
    public void setAccount(DnsInfo account) {
        this.account = account;

        if (null != account) {
            DbInitializer.updateDns(account);
            HostConfig.getInstance().updateHosts(account);
            MediaUrls.setResDns(account.resDns);
        }
    }

    public void setCheckedIn(boolean checkedIn) {
        this.checkedIn = checkedIn;
    }

    public boolean isCheckedIn() {
        return checkedIn;
    }
}
