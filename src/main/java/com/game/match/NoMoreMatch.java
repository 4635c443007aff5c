/*
 * Decides whether the board can still be played and shows the notice used before a shuffle. check
 * needs a board with no ready-made line (CandyMatch.findRuns) and at least one of three kinds of
 * move: a swap that makes a line, a king next to a swappable candy, or two adjacent specials.
 * makeNoMoreMatch only counts and shows the notice; TIMES grows with each call and is never reset
 * here.
 */
package com.game.match;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.log.gLog;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.me.mygdxgame.GameScreen;

/**
 * Whether the board has a move left, and the notice shown before a shuffle.
 */
public class NoMoreMatch {
	/** Shuffles of this level. */
	public static int TIMES = 0;

	/** No line on the board and at least one move: the board can be played as it is. */
	public static boolean check() {
		return CandyMatch.findRuns().isEmpty() && (checkForDone() || checkForKing() || checkForSpecial());
	}

	/** A king beside a candy it can be swapped with. */
	public static boolean checkForKing() {
		// All four neighbours are tried because a king can be swapped in any direction.
		for (Cube a : Cube.getVisibleCubes()) {
			if (Cube.hasFreeCandy(a) && a.getCandyFromArray().type == Candy.KING) {
				Cube[] near = { Cube.getCube(a.row + 1, a.col), Cube.getCube(a.row - 1, a.col),
						Cube.getCube(a.row, a.col + 1), Cube.getCube(a.row, a.col - 1) };
				for (Cube b : near) {
					// A king beside any candy but a fruit counts as a move.
					if (Cube.hasFreeCandy(b) && b.getCandyFromArray().type != Candy.FRUIT) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/** A swap that makes a line. */
	public static boolean checkForDone() {
		return CandyMatch.findMove() != null;
	}

	/** Two specials side by side, which fire when swapped. */
	public static boolean checkForSpecial() {
		for (Cube a : Cube.getVisibleCubes()) {
			if (Cube.hasFreeCandy(a) && a.getCandyFromArray().isSpecial()) {
				// Only the next row and the next column are looked at, since every adjacent pair
				// is reached from its cube with the lower row or column.
				Cube[] near = { Cube.getCube(a.row + 1, a.col), Cube.getCube(a.row, a.col + 1) };
				for (Cube b : near) {
					if (Cube.hasFreeCandy(b) && b.getCandyFromArray().isSpecial()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/** Counts the shuffle and shows that no move is left. */
	public static void makeNoMoreMatch() {
		TIMES++;
		gLog.error("no more match, shuffle " + TIMES);
		// The 300 by 80 notice is centred at (240, 405) in GameScreen.gp_ani.
		Image img = GameImage.make(GameScreen.gp_ani, AtlasCandy.atlas_game, PkRes.nomorematch, GSize.make(300, 80),
				Gpoint.make(240, 405));
		// It stays 0.8 s, fades over 0.3 s and then removes itself, so nothing has to clean it up.
		img.addAction(Actions.sequence(Actions.delay(0.8f), Actions.fadeOut(0.3f), Actions.removeActor()));
	}
}
