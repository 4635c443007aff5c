/*
 * Computes layout points in stage units: a 4 by 4 grid of icon centres 120 apart, and the centres
 * and indices of the 81 board cells. Every entry of makeCubePoints pairs a cell's centre with its
 * (row, col), keyed "xy" and "rc".
 */
package com.game.utils;

import com.game.g.G;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Positions of the level icons on a select page and of the cubes on the board.
 */
public class GamePoints {
	/**
	 * The 16 icon centres of one level-select page, 4 by 4, read left to right from the top row.
	 */
	public static ArrayList<Gpoint> makePagePoints() {
		ArrayList<Gpoint> list = new ArrayList<Gpoint>();
		for (int j = 0; j < 4; j++) {
			for (int i = 0; i < 4; i++) {
				// Row j=0 sits at y 560 and j=3 at y 200; the four columns sit at x 60, 180, 300
				// and 420.
				list.add(Gpoint.make(60 + i * 120, 560 - j * 120));
			}
		}
		return list;
	}

	/**
	 * The 81 cubes of the 9x9 board: index 0 is the top-left cube and 72..80 the bottom line. Each
	 * entry holds "xy", the cube's centre shifted by G.p_delta, and "rc", its row (0..8 left to
	 * right) and col (0..8 bottom to top). With center false the centres are not shifted.
	 */
	public static ArrayList<HashMap<String, Object>> makeCubePoints(boolean center) {
		ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		// Without centring a zero offset is used, so the same loop serves both cases.
		Gpoint delta = center ? G.p_delta : Gpoint.make(0, 0);
		for (int i = 0; i < 81; i++) {
			// Index 10 gives row 1, col 7, so x is BOARD_X minus 3 * G.Len and y is BOARD_Y plus 3
			// * G.Len / G.MY_SCALE.
			int row = i % 9;
			int col = 8 - i / 9;
			float x = G.BOARD_X + (row - 4) * G.Len + delta.x;
			float y = G.BOARD_Y + (col - 4) * G.Len / G.MY_SCALE + delta.y;
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("xy", Gpoint.make(x, y));
			map.put("rc", Gpoint.make(row, col));
			list.add(map);
		}
		return list;
	}
}
