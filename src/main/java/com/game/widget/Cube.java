/*
 * Models one board cell as a scene2d Image that remembers its centre and what stands on it.
 * HAS_WHAT and isEmpty are kept in step by setHasCandy and setNothing. The static helpers read
 * them, together with visibility and the candy at G.array_candy[row][col], to decide whether a
 * cell holds a candy that can move or fall. Cells are found either by indices into G.array_cube or
 * by a point, through a scan of GameScreen.cubeArrayList.
 */
package com.game.widget;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.g.G;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.texture.GameTex;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;

/**
 * One cell of the 9x9 board. row runs left to right, col bottom to top; HAS_WHAT says what
 * stands on it.
 */
public class Cube extends Image {
	/////////////////// HAS_WHAT ///////////////////
	public static final int NOTHING = 0;
	public static final int CANDY = 1;
	public static final int ICE = 2;
	public static final int STONE = 3;
	public static final int LOCKED = 4;
	public static final int MOVEABLE = 5;
	public static final int VIRUS = 6;
	/** A candy on a cube whose chuanType is 1, 2 or 3 is CHUAN + chuanType (7, 8, 9). */
	public static final int CHUAN = 6;

	public int row, col;
	public int index_this;
	public int HAS_WHAT = NOTHING;
	public boolean isEmpty = true;
	public boolean beLocked = false;
	public boolean beCovered = false;
	public boolean flag_Fill = false;
	/** 0 none, 1 teleport entry, 2 teleport exit, 3 both. */
	public int chuanType = 0;
	public int linkedCubeIndex = -1;
	/** A fruit exit: fruits that reach it leave the board. */
	public boolean isFruitExit = false;
	/** The ice, stone or virus on this cube, or the lock over its candy. */
	public Image barrier = null;
	public Brick brick = null;
	Gpoint pos;

	public Cube(Gpoint p) {
		super(GameTex.make(AtlasCandy.atlas_game, PkRes.cube));
		pos = p;
		// The cell is G.Len wide and G.Len / G.MY_SCALE tall, with p at its centre.
		GSize s = GSize.make(G.Len, G.Len / G.MY_SCALE);
		setSize(s.x, s.y);
		setPosition(p.x - s.x / 2, p.y - s.y / 2);
	}

	public static Cube make(Group gp, Gpoint p, int row, int col) {
		Cube cube = new Cube(p);
		cube.row = row;
		cube.col = col;
		gp.addActor(cube);
		return cube;
	}

	public Gpoint getPosition() {
		// This returns the stored point itself, not a copy. Changing it would shift the cell for
		// every later point lookup.
		return pos;
	}

	public Candy getCandyFromArray() {
		// The lookup uses this cube's row and col, not index_this.
		return G.array_candy[row][col];
	}

	/**
	 * Marks the cube as holding a free candy: 1, or 7, 8, 9 on a teleport cube.
	 */
	public void setHasCandy() {
		// A cube with chuanType 2 gets 8.
		HAS_WHAT = chuanType == 0 ? CANDY : CHUAN + chuanType;
		isEmpty = false;
	}

	public void setNothing() {
		HAS_WHAT = NOTHING;
		isEmpty = true;
	}

	/**
	 * Makes this cube a fruit exit.
	 */
	public void setFruitExit() {
		isFruitExit = true;
	}

	/**
	 * Draws the fruit exit's marker under the cube.
	 */
	public void setFlower() {
		GameImage.make(GameScreen.gp_ani_bottom, AtlasCandy.atlas_game, PkRes.fruit,
				GSize.make(G.Len * 0.5f, G.Len * 0.25f), Gpoint.make(pos.x, pos.y - G.Len / G.MY_SCALE * 0.5f));
	}

	public boolean isEntry() {
		return chuanType == 1 || chuanType == 3;
	}

	public boolean isExit() {
		return chuanType == 2 || chuanType == 3;
	}

	/////////////////// lookups ///////////////////
	/** The cube at (row, col), or null outside the board. */
	public static Cube getCube(int row, int col) {
		// Each row is checked against its own length, so indexing stays in range even if the rows
		// differ in size.
		if (row < 0 || col < 0 || row >= G.array_cube.length || col >= G.array_cube[row].length) {
			return null;
		}
		return G.array_cube[row][col];
	}

	/** The visible cube whose square holds p, or null. */
	public static Cube getCube(Gpoint p) {
		for (int i = 0; i < GameScreen.cubeArrayList.size(); i++) {
			Cube cube = GameScreen.cubeArrayList.get(i);
			if (!cube.isVisible()) {
				continue;
			}
			// Both tests are strict. A point exactly on the edge two cells share, half a cell from
			// each centre, matches neither and gives null.
			float hw = G.Len / 2, hh = G.Len / G.MY_SCALE / 2;
			if (Math.abs(cube.pos.x - p.x) < hw && Math.abs(cube.pos.y - p.y) < hh) {
				return cube;
			}
		}
		return null;
	}

	/** The visible cubes of one row, bottom to top. */
	public static ArrayList<Cube> getCubeByRow(int row) {
		ArrayList<Cube> list = new ArrayList<Cube>();
		// row fixes the left-to-right index, so the result is the cells that share one x, from col
		// 0 at the bottom up to col 8.
		for (int col = 0; col < 9; col++) {
			Cube cube = getCube(row, col);
			if (isExisitAndVisible(cube)) {
				list.add(cube);
			}
		}
		return list;
	}

	/** The visible cubes in index order (top-left first). */
	public static ArrayList<Cube> getVisibleCubes() {
		ArrayList<Cube> list = new ArrayList<Cube>();
		for (int i = 0; i < GameScreen.cubeArrayList.size(); i++) {
			Cube cube = GameScreen.cubeArrayList.get(i);
			if (cube.isVisible()) {
				list.add(cube);
			}
		}
		return list;
	}

	public static int getVisibleSum() {
		return getVisibleCubes().size();
	}

	public static boolean isExisitAndVisible(Cube cube) {
		return cube != null && cube.isVisible();
	}

	/** A free candy stands on the cube: 1, 7, 8 or 9. */
	public static boolean hasCandy(Cube cube) {
		if (cube == null) {
			return false;
		}
		int h = cube.HAS_WHAT;
		// 7, 8 and 9 are the same free candy on a teleport cell, so they count too; LOCKED does
		// not.
		return h == CANDY || h == CHUAN + 1 || h == CHUAN + 2 || h == CHUAN + 3;
	}

	/** A free candy that is not being crushed: one that a swap may move or a fall may take. */
	public static boolean hasFreeCandy(Cube cube) {
		// The array entry is read only after hasCandy has passed. A candy already marked
		// Be_HasCrush is left out.
		return isExisitAndVisible(cube) && hasCandy(cube) && cube.getCandyFromArray() != null
				&& !cube.getCandyFromArray().Be_HasCrush;
	}

	/** A free candy that is neither moving nor being crushed. */
	public static boolean hasCandy_Weak(Cube cube) {
		return hasFreeCandy(cube) && cube.getCandyFromArray().MOVESTATE != 1;
	}

	public static boolean hasLock(Cube cube) {
		return cube != null && cube.HAS_WHAT == LOCKED;
	}

	public static boolean hasMoveable(Cube cube) {
		return cube != null && cube.HAS_WHAT == MOVEABLE;
	}

	public static boolean hasAnyVirus() {
		// Only visible cells are checked.
		for (Cube cube : getVisibleCubes()) {
			if (cube.HAS_WHAT == VIRUS) {
				return true;
			}
		}
		return false;
	}

	public static boolean hasAnyMoveable() {
		for (Cube cube : getVisibleCubes()) {
			if (hasMoveable(cube)) {
				return true;
			}
		}
		return false;
	}
}
