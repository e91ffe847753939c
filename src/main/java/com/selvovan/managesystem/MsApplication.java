/*
 * Holds app-wide state in static fields and persists login data to SharedPreferences. onCreate
 * stores this object in both context and instance, so getInstance and the save and isAdmin methods
 * that go through the static context only work once the application has been created. The user
 * name and admin flag go to the prefsName file, the token goes to the default preferences, and the
 * step index goes to a separate "stepIndex" file. The tab and scroll values are plain static
 * fields with getters and setters and are not persisted.
 */
package com.selvovan.managesystem;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.selvovan.managesystem.ui.BaseActivity;

import java.util.ArrayList;

/**
 * 项目全局变量
 */
public class MsApplication extends Application {

	/**
	 * Null until onCreate runs; saveUserName, saveAdmin, saveToken and isAdmin all dereference it.
	 */
	public static Context context = null;
	
	private static MsApplication instance = null;

	private static int selectedTab = 0;

    public static int getSelectedTab() {
		return selectedTab;
	}

	public static void setSelectedTab(int selectedTab) {
		MsApplication.selectedTab = selectedTab;
	}

	public static int getTabCount() {
		return tabCount;
	}

	public static void setTabCount(int tabCount) {
		MsApplication.tabCount = tabCount;
	}

	public static int getScrollPosition() {
		return scrollPosition;
	}

	public static void setScrollPosition(int scrollPosition) {
		MsApplication.scrollPosition = scrollPosition;
	}

	private static int tabCount = 0;

	private static int scrollPosition = 0;

	// SharedPreferences day使用Commit提交
	public static String prefsName = "uNamePwdSP";

	public static String userNameKey = "uName";

	public static String passwordKey = "uPwd";

	public static boolean loggedIn = false;

	public static ArrayList<BaseActivity> activities = new ArrayList<BaseActivity>();

	private String userName = null;

	private String password = null;

	private String token = null;

	/**
	 * 获取实例， 单例模式
	 * @return 当前实例
	 */
	public static MsApplication getInstance(){
		return instance;
	}
	
	/**
	 * 保存登录信息
	 * @param uName
	 */
	public void saveUserName(String uName) {
		context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE).edit().putString(userNameKey, uName).commit();
	}

	public void saveAdmin(boolean isAdmin) {
		MsApplication.context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE).edit().putBoolean("isAdmin", isAdmin).commit();
	}
	
	public void saveToken(String token) {
		PreferenceManager.getDefaultSharedPreferences(MsApplication.context).edit().putString("token", token).commit();
	}
	
	/**
	 * 按用户名保存步骤位置
	 * @param position
	 */
	public void saveStepIndex(int position) {
		// Keyed by the user name that getUserName reads back from prefsName, so each saved user
		// name keeps its own step position.
		SharedPreferences preferences = getSharedPreferences("stepIndex", MODE_PRIVATE);
		preferences.edit().putInt(getUserName(), position).commit();
	}
	
	/**
	 * 获取用户名信息
	 * @return
	 */
	public String getUserName() {
		SharedPreferences preferences = getSharedPreferences(prefsName,
				MODE_PRIVATE);
		// Also refreshes the cached userName field on every call; the result is the empty string
		// when no name has been saved.
		userName = preferences.getString(userNameKey, "");
		return userName;
	}
	
	public boolean isAdmin() {
		// Read from the prefsName file, where saveAdmin writes it; true when nothing was saved.
		return MsApplication.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getBoolean("isAdmin", true);
	}
	
	/**
	 * 用于初始化所有需要的全局变量
	 */
	@Override
	public void onCreate(){
		super.onCreate();
		// Both statics point at the same object, which is why getInstance returns null before this
		// point.
		context = this;
		instance = this;
	}
}
