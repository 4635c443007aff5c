/*
 * Answers the questions that the fall and the game loop ask about the board. sourceOf, isHole and
 * diagonalOf decide where a hole's candy comes from. fillable chains them to tell whether a hole
 * will ever fill. hasFallPossible, hasMoving and the booming checks let the caller decide whether
 * the fall goes on, waits for animations, or is over.
 */
package com.game.fall;

import com.game.barrier.Moveable;
import com.game.crush.CandyCrush;
import com.game.g.G;
import com.game.utils.CandyCheck;
import com.game.widget.Cube;
import com.game.widget.Fruit;
import com.me.mygdxgame.GameScreen;

/**
 * What the fall asks of the board. A cube's source is the cube whose candy falls into it next:
 * the linked entry for a teleport exit, else the first visible cube above it (hidden cubes are
 * skipped over), or the cube itself when it is the top of its row and new candies enter there.
 */
public class FallUtils2 {
	public static Cube sourceOf(Cube e) {
		if (e.isExit() && e.linkedCubeIndex >= 0) {
			return GameScreen.cubeArrayList.get(e.linkedCubeIndex);
		}
		// col grows upward, so the scan climbs from the cube just above e to col 8 and passes over
		// missing or hidden cubes.
		for (int c = e.col + 1; c < 9; c++) {
			Cube up = Cube.getCube(e.row, c);
			if (Cube.isExisitAndVisible(up)) {
				// an entry's candy leaves through its teleport, not downwards
				if (up.isEntry()) {
					return null;
				}
				return up;
			}
		}
		// Nothing visible is above, so e is the top of its line and the fall makes a new candy for
		// it.
		return e;
	}

	/** The empty cube at (row, col), visible, or null. */
	static boolean isHole(Cube cube) {
		return Cube.isExisitAndVisible(cube) && cube.HAS_WHAT == Cube.NOTHING;
	}

	/**
	 * A candy beside and above e that may slide down into it when nothing falls into e straight:
	 * one whose own cube below is not a hole and that is no teleport entry.
	 */
	public static Cube diagonalOf(Cube e) {
		// The side at row - 1 is tried before row + 1. d's own cube below must not be a hole,
		// because then d's candy falls straight and is not free to slide.
		for (int dr = -1; dr <= 1; dr += 2) {
			Cube d = Cube.getCube(e.row + dr, e.col + 1);
			if (Cube.hasFreeCandy(d) && !d.isEntry() && !isHole(Cube.getCube(d.row, d.col - 1))) {
				return d;
			}
		}
		return null;
	}

	/** Whether the hole e will get a candy. */
	public static boolean fillable(Cube e, int depth) {
		// Teleport links can lead the chain in a circle; the cap of 81, one per cube of a 9 by 9
		// board, ends such a chain as not fillable.
		if (depth > 81) {
			return false;
		}
		Cube s = sourceOf(e);
		if (s == e) {
			return true;
		}
		if (s != null) {
			if (Cube.hasFreeCandy(s)) {
				return true;
			}
			if (isHole(s) && fillable(s, depth + 1)) {
				return true;
			}
		}
		// The diagonal counts only when it already holds a free candy; an empty neighbour that
		// might fill later is not followed.
		return diagonalOf(e) != null;
	}

	/**
	 * Whether the fall has work left: a hole that will get a candy, a fruit on an exit, or one
	 * more pass asked for by G.FLAG_FALL_CHECK_AGAIN (a crushed moveable).
	 */
	public static boolean hasFallPossible() {
		// The again flag is consumed by this read, so only the first call after it was set returns
		// true because of it.
		if (G.FLAG_FALL_CHECK_AGAIN) {
			G.FLAG_FALL_CHECK_AGAIN = false;
			return true;
		}
		for (Fruit f : Fruit.getAllFruits()) {
			Cube cube = f.getCubeFromArray();
			if (cube != null && cube.isFruitExit) {
				return true;
			}
		}
		for (Cube cube : Cube.getVisibleCubes()) {
			if (cube.HAS_WHAT == Cube.NOTHING && fillable(cube, 0)) {
				return true;
			}
		}
		return false;
	}

	/** Candies falling or moveables hopping. */
	public static boolean hasMoving() {
		if (CandyCheck.hasMoving()) {
			return true;
		}
		for (Moveable m : Moveable.getAllMoveable()) {
			// A moveable counts as moving while it jumps or still has actions queued.
			if (m.isJumping || m.getActions().size > 0) {
				return true;
			}
		}
		return false;
	}

	public static boolean hasBooming() {
		return CandyCrush.booming > 0 || CandyCrush.specialBooming > 0;
	}

	public static boolean hasSpecialBooming() {
		return CandyCrush.specialBooming > 0;
	}
}
