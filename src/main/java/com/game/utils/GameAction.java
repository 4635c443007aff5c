/*
 * Holds the small scene2d actions shared by screens and the board. fallAction and rotateScale keep
 * MOVESTATE at 1 while they run and set it to 0 at the end. CandyCheck.hasMoving and other waiting
 * code rely on that flag.
 */
package com.game.utils;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.g.G;
import com.game.widget.Candy;

/**
 * Actions shared by the screens and the board.
 */
public class GameAction {
	/** Seconds a falling candy takes for one cube. */
	public static final float FALL_TIME_PER_CUBE = 0.08f;

	/**
	 * A short press: up to 1.1 and back.
	 */
	public static Action makeClickScale() {
		return Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.08f), Actions.scaleTo(1f, 1f, 0.08f));
	}

	/**
	 * Lets the candy fall to p (its centre) and marks it moving (MOVESTATE 1) until it lands. The
	 * row is the board row it falls in.
	 */
	public static void fallAction(final Candy candy, Gpoint p, int row) {
		Gpoint from = candy.getPosition();
		float dist = (float) Math.hypot(p.x - from.x, p.y - from.y);
		// Time follows distance: 3 cubes (3 * G.Len) take 0.24 s, and the 0.02 s floor still gives
		// a zero-length fall a short move and its end callback.
		float t = Math.max(0.02f, dist / G.Len * FALL_TIME_PER_CUBE);
		candy.MOVESTATE = 1;
		// moveTo places the lower-left corner, so half the candy's size is taken off to put its
		// centre on p.
		candy.addAction(Actions.sequence(
				Actions.moveTo(p.x - candy.getWidth() / 2, p.y - candy.getHeight() / 2, t),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						candy.MOVESTATE = 0;
					}
				})));
	}

	/**
	 * A new candy turns and grows in from its small start scale.
	 */
	public static void rotateScale(final Candy candy) {
		candy.MOVESTATE = 1;
		candy.addAction(Actions.sequence(
				Actions.parallel(Actions.scaleTo(1f, 1f, 0.3f), Actions.rotateBy(360, 0.3f)),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						candy.MOVESTATE = 0;
					}
				})));
	}
}
