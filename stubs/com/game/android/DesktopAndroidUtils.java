/*
 * Answers the game's platform calls on the desktop, and tests read the recorded calls back, as
 * MenuTest does with the last SubmitLevels.
 */
package com.game.android;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * STAND-IN, not the real platform: the desktop side of AndroidUtils. Leaderboards, rating, ads,
 * video and analytics are not rebuilt; each call is logged with its values (and kept in calls).
 * Exit() ends the app, ad calls show no ad (false), a video can always play, and the pro version
 * is not bought.
 */
public class DesktopAndroidUtils implements AndroidUtils {
	/**
	 * Each add or get takes the list's lock, but iterating the list still needs a lock held on it.
	 */
	public final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

	void log(String call) {
		calls.add(call);
		Gdx.app.log("AndroidUtils", call);
	}

	public void SubmitLevels(long levels) { log("SubmitLevels " + levels); }
	public void SubmitScore(long score) { log("SubmitScore " + score); }
	public void Rate() { log("Rate"); }
	public void Rank() { log("Rank"); }
	public boolean ShowPopAd_0() { log("ShowPopAd_0"); return false; }
	public boolean ShowPopAd_1() { log("ShowPopAd_1"); return false; }
	public void ResumePopAd() { log("ResumePopAd"); }
	public void banner_show() { log("banner_show"); }
	public void banner_hide() { log("banner_hide"); }
	public void native_show(int x, int y, int right, int top) { log("native_show " + x + " " + y + " " + right + " " + top); }
	public void native_hide() { log("native_hide"); }
	public boolean native_enable() { log("native_enable"); return false; }
	public void Exit() { log("Exit"); Gdx.app.exit(); }
	public void Toast() { log("Toast"); }
	public boolean can_PlayVideo() { log("can_PlayVideo"); return true; }
	public void play_Video() { log("play_Video"); }
	public boolean isProAvailable() { log("isProAvailable"); return false; }
	public void DevAd() { log("DevAd"); }
	public void ProAd() { log("ProAd"); }
	public boolean isIconAvailable() { log("isIconAvailable"); return false; }
	public boolean ad_on_paused() { log("ad_on_paused"); return false; }
	public boolean ad_on_win_fail(int chp, int level) { log("ad_on_win_fail " + chp + " " + level); return false; }
	public void level_Start(String level_name) { log("level_Start " + level_name); }
	public void level_Win(String level_name) { log("level_Win " + level_name); }
	public void level_Fail(String level_name) { log("level_Fail " + level_name); }
	public void ShowPopAd_New() { log("ShowPopAd_New"); }
	public void ShowPopAd_New_End() { log("ShowPopAd_New_End"); }
}
