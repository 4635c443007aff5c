/*
 * Draws the score progress bar in GameScreen.gp_bg. make must be called once per level. The image
 * then resizes itself every frame from G.USER_SCORES and G.USER_SCORES_PROG, with no other code
 * having to update it.
 */
package com.game.prog;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.g.G;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.me.mygdxgame.GameScreen;

/**
 * The score bar: it fills the 151 wide bar from x 240 as G.USER_SCORES grows toward
 * G.USER_SCORES_PROG.
 */
public class Prog {
	public static final float W = 151, H = 11;
	public static Image img = null;

	public static void make() {
		// Anchored at its left centre with zero width, so growing its width extends it to the
		// right from x 240.
		img = GameImage.makeByLeftCenter(GameScreen.gp_bg, AtlasCandy.atlas_game, PkRes.prog2, GSize.make(0, H),
				Gpoint.make(240, 681));
		img.addAction(Actions.forever(Actions.run(new Runnable() {
			@Override
			public void run() {
				// For example, 500 of 1000 points gives 151 * 0.5 = 75.5 wide; the max(1, ...)
				// avoids a division by zero and the min caps the bar at full width.
				img.setWidth(W * Math.min(1f, G.USER_SCORES / (float) Math.max(1, G.USER_SCORES_PROG)));
			}
		})));
	}
}
