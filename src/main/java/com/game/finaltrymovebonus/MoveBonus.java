/*
 * Turns moves left into striped candies after a win. dodo picks and converts the candies, spends
 * the moves and marks a check as due. fireNext passes the list to CandyCrush.crushNext until it is
 * empty, which ends the bonus.
 */
package com.game.finaltrymovebonus;

import com.game.crush.CandyCrush;
import com.game.g.G;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * After the first win with moves left, each move left turns a plain candy into a striped one, and
 * they fire one after another.
 */
public class MoveBonus {
	/** Runs of the bonus in this level (update lets it run once). */
	public static int TIMES1 = 0;
	public static ArrayList<Candy> MoveBonusCandyList = new ArrayList<Candy>();
	static Random random = new Random();

	public static void dodo() {
		MoveBonusCandyList.clear();
		ArrayList<Candy> plain = new ArrayList<Candy>();
		for (Candy c : GameScreen.candyArrayList) {
			Cube cube = c.getCubeFromArray();
			if (c.type == Candy.PLAIN && Cube.hasCandy_Weak(cube)) {
				plain.add(c);
			}
		}
		// n is the moves left clamped to at least 0 and at most the number of plain candies: 7
		// moves with 20 plain candies turns 7, and 30 moves with 12 turns all 12.
		Collections.shuffle(plain);
		int n = Math.min(Math.max(0, G.USER_MOVE_TIME), plain.size());
		for (int i = 0; i < n; i++) {
			Candy c = plain.get(i);
			// Each picked candy becomes STRIPED_ROW or the type one above it, each with half the
			// chance.
			c.setType(Candy.STRIPED_ROW + random.nextInt(2));
			MoveBonusCandyList.add(c);
		}
		// All moves are spent at once. When no candy was turned the bonus flags stay off, but a
		// check is still marked as due.
		G.USER_MOVE_TIME = 0;
		G.FLAG_UPDATE_LABEL_USER_MOVETIME = true;
		if (!MoveBonusCandyList.isEmpty()) {
			G.FLAG_MOVE_BONUS = true;
			G.HAVE_FINAL_OR_BONUS = true;
		}
		G.FLAG_CRUSH_CHECK_EN = 1;
	}

	/** Fires the next bonus candy still on the board; the bonus is over when none is left. */
	public static void fireNext() {
		CandyCrush.crushNext(MoveBonusCandyList);
		if (MoveBonusCandyList.isEmpty()) {
			G.HAVE_FINAL_OR_BONUS = false;
		}
	}
}
