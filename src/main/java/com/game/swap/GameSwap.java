/*
 * Animates the player's swap and the swap back. exchange writes the new places into G.array_candy
 * at once, then slides both candies. A two-count runs the callback only when both slides have
 * finished. swapCandy then hands the result to CandyMatch.afterSwap. swapCandyReverse restores
 * touch input, G.FLAG_TOUCH_SWAP_EN, once the candies are home.
 */
package com.game.swap;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.g.G;
import com.game.match.CandyMatch;
import com.game.music.GameMusic;
import com.game.utils.Gpoint;
import com.game.widget.Candy;
import com.game.widget.Cube;

/**
 * The player's swap and its way back.
 */
public class GameSwap {
	public static final float SWAP_TIME = 0.2f;

	/**
	 * Exchanges two candies in G.array_candy and moves each onto the other's cube; end runs when
	 * both have arrived.
	 */
	public static void exchange(final Candy c1, final Candy c2, final Runnable end) {
		// The cubes are read before the array is written, since getCubeFromArray depends on it.
		Cube a = c1.getCubeFromArray(), b = c2.getCubeFromArray();
		G.array_candy[a.row][a.col] = c2;
		G.array_candy[b.row][b.col] = c1;
		// A one-cell array, because the anonymous Runnable can only change a counter held this
		// way.
		final int[] left = { 2 };
		Runnable arrived = new Runnable() {
			@Override
			public void run() {
				// The first arrival only counts down; the second resets both MOVESTATE values and
				// calls end once.
				if (--left[0] == 0) {
					c1.MOVESTATE = 0;
					c2.MOVESTATE = 0;
					end.run();
				}
			}
		};
		// The cubes were read before the exchange, so each candy slides to the other's old cube.
		moveTo(c1, b.getPosition(), arrived);
		moveTo(c2, a.getPosition(), arrived);
	}

	static void moveTo(Candy candy, Gpoint p, Runnable arrived) {
		// MOVESTATE 1 keeps CandyCheck.hasMoving true until the slide ends.
		candy.MOVESTATE = 1;
		// moveTo places the lower-left corner, so half the candy's size is taken off to centre it
		// on p.
		candy.addAction(Actions.sequence(
				Actions.moveTo(p.x - candy.getWidth() / 2, p.y - candy.getHeight() / 2, SWAP_TIME),
				Actions.run(arrived)));
	}

	/** The player's swap: when it ends, CandyMatch resolves it. */
	public static void swapCandy(final Candy c1, final Candy c2) {
		GameMusic.play(GameMusic.SWAP);
		exchange(c1, c2, new Runnable() {
			@Override
			public void run() {
				CandyMatch.afterSwap(c1, c2);
			}
		});
	}

	/**
	 * A swap that crushed nothing goes back. G.FLAG_SWAP_REVERSE_OCCUR is set at once (the check
	 * that called this ends on it and clears it) and touch comes back when the candies are home.
	 */
	public static void swapCandyReverse(Candy c1, Candy c2) {
		G.FLAG_SWAP_REVERSE_OCCUR = true;
		// Without two candies on the board there is nothing to slide back, so touch comes back at
		// once.
		if (c1 == null || c2 == null || c1.getCubeFromArray() == null || c2.getCubeFromArray() == null) {
			G.FLAG_TOUCH_SWAP_EN = true;
			return;
		}
		GameMusic.play(GameMusic.SWAP_BACK);
		exchange(c1, c2, new Runnable() {
			@Override
			public void run() {
				G.FLAG_TOUCH_SWAP_EN = true;
			}
		});
	}
}
