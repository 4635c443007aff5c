/*
 * Creates a lock image over the candy already on a cube, records that candy, and registers the
 * lock through CandyCrush.putBarrier with the Cube.LOCKED marker, setting G.HAVE_LOCK. getLock
 * finds a lock from a board point. open takes the image off the stage, clears the cube's barrier
 * and the recorded candy, and marks the cube as holding a candy again.
 */
package com.game.barrier;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.crush.CandyCrush;
import com.game.g.G;
import com.game.utils.Gpoint;
import com.game.widget.Candy;
import com.game.widget.Cube;

/**
 * A lock over a candy (HAS_WHAT 4): the candy neither moves nor falls until a line through it or
 * a blast opens the lock.
 */
public class Lock extends Image {
	public static TextureRegion tex_lock = null;
	public Candy lockedCandy = null;

	public Lock(TextureRegion tex) {
		super(tex);
	}

	public static Lock make(Group gp, int row, int col) {
		Lock lock = new Lock(tex_lock);
		Cube cube = Cube.getCube(row, col);
		// The candy is read before putBarrier runs, so the lock records whatever candy the cube
		// held at that moment.
		lock.lockedCandy = cube.getCandyFromArray();
		CandyCrush.putBarrier(lock, gp, row, col, Cube.LOCKED);
		G.HAVE_LOCK = true;
		return lock;
	}

	/** The lock on the cube at p, or null. */
	public static Lock getLock(Gpoint p) {
		Cube cube = Cube.getCube(p);
		// The instanceof test also rejects a null barrier, so a cube without a barrier, or with
		// some other kind, yields null.
		if (cube != null && cube.barrier instanceof Lock) {
			return (Lock) cube.barrier;
		}
		return null;
	}

	/**
	 * Opens the lock: the candy under it is free again (HAS_WHAT 4 back to 1).
	 */
	public void open(Cube cube) {
		remove();
		cube.barrier = null;
		lockedCandy = null;
		cube.setHasCandy();
	}
}
