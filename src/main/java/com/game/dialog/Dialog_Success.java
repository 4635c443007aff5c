/*
 * Builds the win panel for the current level and moves between levels. make shows up to three
 * stars with their scale animations, saves the score as the level's best when it beats the stored
 * one, and adds Next plus the retry and menu buttons from Dialog_Fail. When rate is true it also
 * builds a second panel asking for a rating. It plays the win sound and returns the panel for the
 * caller to show. GOTO steps G.GAMECHP and G.GAMELEVEL and then loads the level's screen class by
 * its name.
 */
package com.game.dialog;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.data.GameData;
import com.game.g.G;
import com.game.log.gLog;
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.game.widget.StarRate;
import com.me.mygdxgame.GameScreen;
import com.me.mygdxgame.MyGame;
import com.me.mygdxgame.SelectScreen;

/**
 * The won level: its stars, score and best score, and next / retry / menu. With rate true it
 * also asks for a rating.
 */
public class Dialog_Success {
	public static Group make(boolean rate) {
		Group gp = Dialog_Start.panel("Level " + G.GAMECHP + "-" + G.GAMELEVEL + " complete");
		// All three star images are always built and named star1 to star3, but only the first
		// stars of them are shown and animated; with stars 2, star1 gets makeScale1, star2 gets
		// makeScale2 with last true, and star3 stays hidden.
		int stars = StarRate.getStarRate();
		for (int i = 0; i < 3; i++) {
			Image star = GameImage.make(gp, AtlasCandy.atlas_game, PkRes.star, GSize.make(60, 60),
					Gpoint.make(160 + i * 80, 500));
			star.setName("star" + (i + 1));
			star.setVisible(i < stars);
			boolean last = i == stars - 1;
			if (i == 0 && stars > 0) {
				GameScreen.makeScale1(star, last);
			} else if (i == 1 && stars > 1) {
				GameScreen.makeScale2(star, last);
			} else if (i == 2 && stars > 2) {
				GameScreen.makeScale3(star, last);
			}
		}
		// The best score is written back only when this run beats it, so an equal or lower score
		// leaves the stored value unchanged.
		int best = GameData.getLevelScore_Best(G.GAMECHP, G.GAMELEVEL);
		if (G.USER_SCORES > best) {
			best = G.USER_SCORES;
			GameData.putLevelScore_Best(G.GAMECHP, G.GAMELEVEL, best);
		}
		Dialog_Start.label(gp, "Score " + G.USER_SCORES, Gpoint.make(240, 440));
		Dialog_Start.label(gp, "Best " + best, Gpoint.make(240, 410));
		Dialog_Start.button(gp, "Next", Gpoint.make(240, 340), new Runnable() {
			@Override
			public void run() {
				G.flag_game_2_next = true;
				MyGame.game.setScreen(MyGame.game.loadScreen2);
			}
		});
		Dialog_Fail.retryAndMenu(gp, 270);
		if (rate) {
			final Group ask = Dialog_Start.panel("Do you like the game? Rate it!");
			Dialog_Start.button(ask, "Rate", Gpoint.make(150, 400), new Runnable() {
				@Override
				public void run() {
					MyGame.game.androidUtils.Rate();
					GameData.putHavaRate();
					ask.remove();
				}
			});
			Dialog_Start.button(ask, "Later", Gpoint.make(330, 400), new Runnable() {
				@Override
				public void run() {
					GameData.putLaterClicked();
					GameData.putLastData();
					ask.remove();
				}
			});
		}
		GameMusic.play(GameMusic.SUCCESS);
		return gp;
	}

	/**
	 * Opens the level again (next false) or the next one (after level 48, the next chapter's level
	 * 1; after the last chapter's, the chapter map).
	 */
	public static void GOTO(boolean next) throws Exception {
		if (next) {
			// Chapters run 1 to 8 with levels 1 to 48 each, so chapter 3 level 48 goes on to
			// chapter 4 level 1; after chapter 8 level 48 it returns to the menu before any level
			// class is loaded.
			if (G.GAMELEVEL < 48) {
				G.GAMELEVEL++;
			} else if (G.GAMECHP < 8) {
				G.GAMECHP++;
				G.GAMELEVEL = 1;
				SelectScreen.clear();
			} else {
				G.flag_game_2_menu = true;
				MyGame.game.setScreen(MyGame.game.loadScreen);
				return;
			}
		}
		// Each level is its own Screen class found by name, so chapter 2 level 5 loads
		// com.game.chp2.ScreenLevel_5; a class that is missing or cannot be built throws out of
		// GOTO.
		String name = "com.game.chp" + G.GAMECHP + ".ScreenLevel_" + G.GAMELEVEL;
		gLog.error("GOTO " + name);
		MyGame.game.setScreen((Screen) Class.forName(name).newInstance());
	}
}
