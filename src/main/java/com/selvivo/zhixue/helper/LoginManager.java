/*
 * Keeps the logged-in user's LoginInfo as a process-wide singleton, cached in memory and persisted
 * across restarts. setLoginInfo updates the cache and stores the object Java-serialized and
 * Base64-encoded under "data" in the "login" preferences, or stores an empty string when given
 * null. getLoginInfo returns the cached object and, only while that is null, reads and
 * deserializes the stored string and caches the result.
 */
package com.selvivo.zhixue.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.selvivo.zhixue.BaseApplication;
import com.selvivo.zhixue.bean.LoginInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 登录信息管理
 */
public class LoginManager {
    /**
     * Returns the single instance created when LoginManagerHolder is first initialized.
     */
    public static LoginManager getInstance() {
        return LoginManagerHolder.INSTANCE;
    }

    /**
     * In-memory copy; null makes getLoginInfo consult storage again.
     */
    private LoginInfo loginInfo;
    private String prefName = "login";

    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
        if (loginInfo != null) {
            ObjectOutputStream oos = null;
            ByteArrayOutputStream baos = null;
            try {
                baos = new ByteArrayOutputStream();
                oos = new ObjectOutputStream(baos);
                oos.writeObject(loginInfo);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Persists only if the stream was created; a failed serialization is just printed.
            if (oos != null) {
                SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences(prefName, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // Base64 turns the serialized bytes into text that a preferences string can hold.
                editor.putString("data", Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
                editor.commit();
            }
        } else {
            SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences(prefName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // Clearing stores an empty string rather than removing the key.
            editor.putString("data", "");
            editor.commit();
        }
    }

    public LoginInfo getLoginInfo() {
        if (loginInfo == null) {
            SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences(prefName, Context.MODE_PRIVATE);
            String loginBase64 = preferences.getString("data", null);
            // After a clear the stored value is "", which passes this check: decoding yields no
            // bytes, the ObjectInputStream constructor throws an IOException that is printed, and
            // null is returned.
            if (loginBase64 != null) {
                ByteArrayInputStream bais = null;
                ObjectInputStream ois = null;
                Object obj = null;
                try {
                    bais = new ByteArrayInputStream(Base64.decode(loginBase64, Base64.DEFAULT));
                    ois = new ObjectInputStream(bais);
                    obj = ois.readObject();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

                // Only a LoginInfo is cached; any other stored type leaves the field null.
                if (obj != null && obj instanceof LoginInfo) {
                    loginInfo = (LoginInfo) obj;
                }
            }
        }
        return loginInfo;
    }
}
