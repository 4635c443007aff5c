/*
 * Shows the failed-level dialog: a titled panel with Retry and Menu buttons, and the fail sound.
 * Each button sets a G flag and then switches MyGame.game to a loading screen: loadScreen2 for
 * Retry, loadScreen for Menu.
 */
package com.game.dialog;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.g.G;
import com.game.music.GameMusic;
import com.game.utils.Gpoint;
import com.me.mygdxgame.MyGame;

/**
 * The failed level: retry or menu.
 */
public class Dialog_Fail {
	public static Group make() {
		Group gp = Dialog_Start.panel("Level " + G.GAMECHP + "-" + G.GAMELEVEL + " failed");
		// The pair of buttons sits at y 350, below the centred panel title.
		retryAndMenu(gp, 350);
		GameMusic.play(GameMusic.FAIL);
		return gp;
	}

	/** Retry (the same level again) and menu (the chapter map) side by side at height y. */
	public static void retryAndMenu(Group gp, float y) {
		Dialog_Start.button(gp, "Retry", Gpoint.make(150, y), new Runnable() {
			@Override
			public void run() {
				// The flag is set before setScreen, so it is already in place when the screen
				// switch runs.
				G.flag_game_2_retry = true;
				MyGame.game.setScreen(MyGame.game.loadScreen2);
			}
		});
		Dialog_Start.button(gp, "Menu", Gpoint.make(330, y), new Runnable() {
			@Override
			public void run() {
				G.flag_game_2_menu = true;
				MyGame.game.setScreen(MyGame.game.loadScreen);
			}
		});
	}
}
