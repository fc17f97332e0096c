/*
 * Holds the running Application in a static field so code without a Context, such as RxToast, can
 * reach it; being logged in means a non-empty stored uid.
 */
package com.dallafen.cyuser;

import android.app.Application;
import android.text.TextUtils;

import com.dallafen.cyuser.utils.UserInfoUtils;

public class UserApplication extends Application {

	private static UserApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static UserApplication getInstance() {
		return instance;
	}

	public boolean isLogin() {
		return !TextUtils.isEmpty(UserInfoUtils.getUid(this));
	}
}
