/*
 * Declares the calls the game makes into its host platform: score and level submission, rating and
 * ranking, pop-up, banner, native and video ads, level start, win and fail reports, exit and
 * toast. An implementation supplies each behavior, and the boolean methods report availability or
 * outcome back to the game.
 */
package com.game.android;

public interface AndroidUtils {
	void SubmitLevels(long levels);
	void SubmitScore(long  score);
	void Rate();
	void Rank();
	
	//弹出去广告
	boolean ShowPopAd_0();
	boolean ShowPopAd_1();
	void ResumePopAd();
	
	//banner
	void banner_show();
	void banner_hide();
	
	void native_show(int x,int y,int right,int top);
	void native_hide();
	boolean native_enable();
	
	//Exit Game
	void Exit();
	//Toast 
	void Toast();
	
	boolean can_PlayVideo();
	void play_Video();
	boolean isProAvailable();
	
	void DevAd();
	void ProAd();
	boolean isIconAvailable();
	
	boolean ad_on_paused();
	boolean ad_on_win_fail(int chp,int level);
	
	void level_Start(String level_name);
	void level_Win(String level_name);
	void level_Fail(String level_name);
	
	void ShowPopAd_New();
	void ShowPopAd_New_End();
	
	
}
