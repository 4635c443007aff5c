/*
 * Picks colours for new candies and tells whether any candy is still moving. getRandomColor uses
 * getColorList and looks at the candies already in G.array_candy. It avoids a colour that would at
 * once complete a line of three through the new cube. hasMoving reads the MOVESTATE that the swap
 * and fall actions set and clear.
 */
package com.game.utils;

import com.game.g.G;
import com.game.set.SetColor;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;
import java.util.Random;

/**
 * Colours for new candies and whether candies move.
 */
public class CandyCheck {
	static Random random = new Random();

	/**
	 * The colours this level uses: 0..4 less G.ExcludeColor, trimmed by SetColor.
	 */
	public static ArrayList<Integer> getColorList() {
		ArrayList<Integer> case_all = new ArrayList<Integer>();
		// A G.ExcludeColor outside 0 to 4 leaves all five colours.
		for (int i = 0; i < 5; i++) {
			if (i != G.ExcludeColor) {
				case_all.add(i);
			}
		}
		SetColor.make(case_all);
		// SetColor.make works on the list it is given, and that list is what is returned.
		return case_all;
	}

	/** Any colour of the level. */
	public static int getColor() {
		ArrayList<Integer> list = getColorList();
		// Throws if the list is empty.
		return list.get(random.nextInt(list.size()));
	}

	static int colorAt(int row, int col) {
		Cube cube = Cube.getCube(row, col);
		if (cube == null) {
			// -1 for a missing cube or an empty place, which never equals a colour 0 to 4, so such
			// places never complete a line.
			return -1;
		}
		Candy candy = G.array_candy[row][col];
		return candy == null ? -1 : candy.color;
	}

	/**
	 * A colour of the level for the cube that makes no line of three with the candies already
	 * beside it (any colour of the level when every one would).
	 */
	public static int getRandomColor(Cube cube) {
		ArrayList<Integer> list = getColorList();
		ArrayList<Integer> ok = new ArrayList<Integer>();
		int r = cube.row, c = cube.col;
		for (int color : list) {
			// Six patterns: two above, two below, one on each side vertically, and the same three
			// horizontally. For example, colour 2 at (r-1, c) and (r+1, c) rules out 2.
			boolean line = pair(color, r - 1, c, r - 2, c) || pair(color, r + 1, c, r + 2, c)
					|| pair(color, r - 1, c, r + 1, c) || pair(color, r, c - 1, r, c - 2)
					|| pair(color, r, c + 1, r, c + 2) || pair(color, r, c - 1, r, c + 1);
			if (!line) {
				ok.add(color);
			}
		}
		if (ok.isEmpty()) {
			// When every colour would make a line, any colour of the level is taken.
			ok = list;
		}
		return ok.get(random.nextInt(ok.size()));
	}

	static boolean pair(int color, int r1, int c1, int r2, int c2) {
		return colorAt(r1, c1) == color && colorAt(r2, c2) == color;
	}

	/** Any candy of the board moving. */
	public static boolean hasMoving() {
		for (Candy candy : GameScreen.candyArrayList) {
			// Set to 1 by swaps, falls and spins, and back to 0 when they end.
			if (candy.MOVESTATE == 1) {
				return true;
			}
		}
		return false;
	}
}
