/*
 * Builds the panel that offers a video when a level is lost. Watch grants the reward, puts play
 * back in state 1 and gives input back to the stage. No removes the panel and opens the fail
 * dialog instead.
 */
package com.game.dialog;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.g.G;
import com.game.utils.Gpoint;
import com.game.widget.Candy;
import com.me.mygdxgame.GameScreen;
import com.me.mygdxgame.MyGame;

/**
 * The video offer on a fail: watching it plays on with extra moves (or seconds); no shows the
 * fail dialog.
 */
public class Dialog_Video {
	public static final int EXTRA_MOVES = 5, EXTRA_SECONDS = 15;

	public static Group make() {
		final Group gp = Dialog_Start.panel("Watch a video to play on?");
		Dialog_Start.button(gp, "Watch", Gpoint.make(150, 350), new Runnable() {
			@Override
			public void run() {
				MyGame.game.androidUtils.play_Video();
				gp.remove();
				GameScreen.hasVideo = false;
				// The reward is 15 more seconds when FLAG_MODE_MOVE_TIME is 1, otherwise 5 more
				// moves; it is granted in this same handler, and the label flag makes the counter
				// redraw.
				G.USER_MOVE_TIME += G.FLAG_MODE_MOVE_TIME == 1 ? EXTRA_SECONDS : EXTRA_MOVES;
				G.FLAG_UPDATE_LABEL_USER_MOVETIME = true;
				// When bombs were already ticking down, each bomb on the board also gets 5 more
				// counts, and the tick flag is cleared before their shown counts refresh.
				if (G.isTickForBomb) {
					for (Candy candy : GameScreen.candyArrayList) {
						if (candy.type == Candy.BOMB) {
							candy.bombCount += EXTRA_MOVES;
						}
					}
					G.isTickForBomb = false;
					Candy.freshBombCount();
				}
				G.GAME_STATE = 1;
				G.FLAG_TOUCH_SWAP_EN = true;
				GameScreen.GiveProcessorToStage(true);
			}
		});
		Dialog_Start.button(gp, "No", Gpoint.make(330, 350), new Runnable() {
			@Override
			public void run() {
				gp.remove();
				GameScreen.hasVideo = false;
				Dialog_Fail.make();
			}
		});
		return gp;
	}
}
