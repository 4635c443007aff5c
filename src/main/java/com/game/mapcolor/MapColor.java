/*
 * Holds fixed start colours for the first levels as plain int tables. Each value is the colour for
 * one visible cube, read in cube index order. The class only holds constants and has no logic.
 */
package com.game.mapcolor;

/**
 * Fixed candy colours for chapter 1 levels 1 to 4, one entry per visible cube in index order
 * (top-left first): no line of three, and some moves. Level 2 hides its right column, so its
 * table has 72 entries. array5, array6 and array8 belong to level numbers that never occur and stay
 * empty.
 */
public class MapColor {
	/**
	 * Nine lines of nine give 81 entries, one for each cube of a full board.
	 */
	public static final int[] array1 = {
			2, 1, 3, 0, 0, 3, 0, 2, 0,
			1, 0, 0, 2, 3, 0, 1, 0, 3,
			0, 0, 1, 0, 3, 0, 1, 0, 1,
			2, 2, 0, 0, 2, 3, 3, 1, 0,
			1, 2, 0, 3, 0, 0, 3, 1, 3,
			3, 1, 2, 3, 2, 2, 0, 0, 3,
			1, 0, 2, 2, 1, 2, 3, 2, 2,
			0, 0, 3, 1, 2, 0, 3, 3, 0,
			0, 3, 2, 2, 3, 2, 2, 1, 3,
	};
	/**
	 * Eight lines of nine give 72 entries, nine fewer than a full board.
	 */
	public static final int[] array2 = {
			0, 0, 2, 3, 0, 0, 3, 2, 3,
			2, 3, 2, 0, 3, 2, 1, 0, 3,
			0, 1, 2, 1, 1, 2, 3, 3, 0,
			1, 3, 3, 2, 2, 1, 1, 3, 3,
			1, 2, 3, 0, 1, 0, 1, 1, 0,
			1, 0, 3, 3, 1, 2, 2, 0, 1,
			3, 2, 2, 1, 0, 3, 3, 2, 3,
			3, 3, 0, 3, 3, 0, 1, 0, 1,
	};
	public static final int[] array3 = {
			4, 1, 0, 2, 0, 0, 1, 1, 4,
			0, 2, 0, 0, 1, 4, 1, 2, 2,
			2, 4, 1, 0, 4, 4, 2, 4, 2,
			0, 1, 0, 4, 2, 2, 1, 4, 4,
			1, 0, 1, 2, 1, 0, 2, 2, 0,
			2, 2, 0, 2, 1, 2, 1, 1, 0,
			4, 1, 1, 4, 2, 0, 0, 2, 2,
			2, 1, 2, 4, 2, 2, 0, 1, 0,
			1, 2, 1, 1, 0, 4, 4, 2, 0,
	};
	public static final int[] array4 = {
			4, 3, 1, 1, 3, 2, 4, 2, 4,
			3, 1, 4, 4, 2, 1, 2, 2, 1,
			1, 2, 4, 2, 4, 3, 2, 4, 2,
			1, 1, 2, 2, 3, 2, 1, 1, 3,
			2, 3, 2, 4, 3, 3, 4, 4, 1,
			1, 3, 3, 4, 4, 3, 4, 2, 2,
			1, 2, 2, 1, 2, 1, 1, 3, 1,
			4, 1, 3, 4, 1, 1, 2, 2, 3,
			1, 1, 4, 4, 3, 2, 1, 4, 3,
	};
	/**
	 * These tables are empty, so they give no colours.
	 */
	public static final int[] array5 = {};
	public static final int[] array6 = {};
	public static final int[] array8 = {};
}
