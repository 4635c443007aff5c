/*
 * Maps the final score to one, two or three stars.
 */
package com.game.widget;

import com.game.g.G;

/**
 * The stars of a won level: 1, 2 past the progress bar's second mark (x 327) and 3 past its third
 * (x 372), on the bar that runs 151 wide from x 240 and is full at G.USER_SCORES_PROG.
 */
public class StarRate {
	public static int getStarRate() {
		int star = 1;
		// With a full-bar value of 151000, two stars need 87000 and three need 132000.
		if (G.USER_SCORES >= G.USER_SCORES_PROG * (327 - 240) / 151f) {
			star = 2;
		}
		if (G.USER_SCORES >= G.USER_SCORES_PROG * (372 - 240) / 151f) {
			star = 3;
		}
		return star;
	}
}
