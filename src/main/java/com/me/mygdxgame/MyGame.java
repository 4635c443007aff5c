/*
 * Acts as the libGDX Game. It keeps the platform helper, builds every screen once in create and
 * shows the loading screen first. Screens switch through the shared MyGame.game.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Game;
import com.game.android.AndroidUtils;

/**
 * The game: the platform's side (androidUtils) is handed in by the launcher. It opens on the
 * loading screen.
 */
public class MyGame extends Game {
	public static MyGame game = null;
	public static long MyScore = 0;
	public AndroidUtils androidUtils;
	public LoadScreen loadScreen;
	public StartScreen startScreen;
	public CharpterScreen_Scroll charpterScreen_Scroll;
	public SelectScreen selectScreen;
	public LoadScreen2 loadScreen2;

	public MyGame(AndroidUtils androidUtils) {
		this.androidUtils = androidUtils;
	}

	@Override
	public void create() {
		// game is set before the screens are built, so any of them that reaches MyGame.game
		// already sees this instance.
		game = this;
		loadScreen = new LoadScreen(this);
		startScreen = new StartScreen();
		charpterScreen_Scroll = new CharpterScreen_Scroll(this);
		selectScreen = new SelectScreen();
		loadScreen2 = new LoadScreen2(this);
		setScreen(loadScreen);
	}
}
