/*
 * Shows a word of praise in the middle of the screen when the last move caused at least two
 * cascades, as counted in G.CRUSH_TIMES. G.FLAG_HAVE_PRAISE stays true until the word has faded.
 * Other code can read that flag to wait for the praise to end.
 */
package com.game.praise;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.dialog.Dialog_Start;
import com.game.g.G;
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.me.mygdxgame.GameScreen;

/**
 * A word of praise for a move of several cascades; G.FLAG_HAVE_PRAISE is set while it shows.
 */
public class Praise {
	public static final String[] WORDS = { "Good", "Great", "Excellent" };
	/** Cascades of the move just praised. */
	public static int TIMES = 0;

	public static void doPraise() {
		// TIMES is updated even when no praise follows.
		TIMES = G.CRUSH_TIMES;
		if (TIMES < 2) {
			return;
		}
		final Group gp = new Group();
		GameImage.make(gp, AtlasCandy.atlas_game, PkRes.praise, GSize.make(220, 70), Gpoint.make(240, 405));
		// Two cascades give Good, three give Great, and four or more give Excellent, because the
		// index is capped at 2.
		Dialog_Start.label(gp, WORDS[Math.min(TIMES - 2, 2)], Gpoint.make(240, 405));
		GameScreen.gp_ani.addActor(gp);
		G.FLAG_HAVE_PRAISE = true;
		GameMusic.play(GameMusic.PRAISE);
		gp.addAction(Actions.sequence(Actions.delay(0.6f), Actions.fadeOut(0.2f), Actions.run(new Runnable() {
			@Override
			public void run() {
				// The flag is cleared only after the 0.6 s delay and 0.2 s fade, just before the
				// group leaves the stage.
				G.FLAG_HAVE_PRAISE = false;
				gp.remove();
			}
		})));
	}

	public static void resetTimes() {
		TIMES = 0;
	}
}
