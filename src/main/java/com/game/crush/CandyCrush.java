/*
 * Crushes candies and hits barriers on the board. getCrushCandy is the entry point: it skips
 * repeat crushes, opens a lock instead of crushing, scores the candy, takes it off G.array_candy
 * and GameScreen.candyArrayList, hits the brick under it and the barriers of its four neighbours,
 * then shrinks it away. A special candy calls fire, which gathers an area of cubes and passes each
 * to hitCube. hitCube leads back into getCrushCandy or hitBarrier, so one blast can set off
 * others. booming and specialBooming go up when an animation starts and down in its end callback.
 */
package com.game.crush;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.animation.GameAni;
import com.game.barrier.Ice1;
import com.game.barrier.Ice2;
import com.game.barrier.Ice_mid;
import com.game.barrier.Lock;
import com.game.barrier.Moveable;
import com.game.barrier.Stone1;
import com.game.barrier.Stone2;
import com.game.barrier.Virus;
import com.game.g.G;
import com.game.music.GameMusic;
import com.game.utils.GSize;
import com.game.utils.Gpoint;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.game.widget.Fruit;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;
import java.util.Random;

/**
 * Crushing: a candy scores, counts toward the targets, clears the brick under it, hits the
 * barriers beside it, fires when it is special, and leaves its cube empty for the fall.
 */
public class CandyCrush {
	/** Points of one crushed candy; each cascade of a move multiplies them. */
	public static final int SCORE_CANDY = 60;
	/** Crush animations still running. */
	public static int booming = 0;
	/** Special blasts still running. */
	public static int specialBooming = 0;
	/**
	 * Used only by the king blast, to pick which remaining colour it clears.
	 */
	static Random random = new Random();

	/**
	 * Puts a barrier image on the cube at (row, col) and sets the cube's HAS_WHAT.
	 */
	public static void putBarrier(Image img, Group gp, int row, int col, int hasWhat) {
		Cube cube = Cube.getCube(row, col);
		Gpoint p = cube.getPosition();
		// The image is G.Len wide and G.Len / G.MY_SCALE high.
		GSize s = GSize.make(G.Len, G.Len / G.MY_SCALE);
		// Centres the image on the cube: the position minus half the size on each axis.
		img.setBounds(p.x - s.x / 2, p.y - s.y / 2, s.x, s.y);
		gp.addActor(img);
		cube.barrier = img;
		cube.HAS_WHAT = hasWhat;
		// Marks the cube occupied even though no candy sits on it.
		cube.isEmpty = false;
	}

	/**
	 * Crushes one candy and everything that follows from it, including blasts from special candies
	 * that may reach other candies. Null candies, fruit, candies already crushed and candies with
	 * no cube on the board are left alone.
	 */
	public static void getCrushCandy(Candy candy) {
		// Be_HasCrush makes a second crush of the same candy, for example from two overlapping
		// blasts, a no-op, so it is never scored twice.
		if (candy == null || candy.Be_HasCrush || candy instanceof Fruit) {
			return;
		}
		Cube cube = candy.getCubeFromArray();
		if (cube == null) {
			return;
		}
		// On a locked cube the hit only opens the lock: the candy stays, nothing is scored and no
		// neighbour is hit.
		if (cube.HAS_WHAT == Cube.LOCKED && cube.barrier instanceof Lock) {
			((Lock) cube.barrier).open(cube);
			GameMusic.play(GameMusic.LOCK);
			return;
		}
		// Set before any neighbour hit or blast, so a chain that comes back to this candy stops at
		// the guard above.
		candy.Be_HasCrush = true;
		// The score grows with the cascade count: G.CRUSH_TIMES 0 gives 60, 2 gives 60 * 3 = 180.
		// The same amount goes to both G.USER_SCORES and G.CrushScore.
		int score = SCORE_CANDY * (G.CRUSH_TIMES + 1);
		G.USER_SCORES += score;
		G.CrushScore += score;
		G.FLAG_UPDATE_LABEL_USER_SCORE = true;
		// Colours outside the G.USER_CANDY list, such as negative ones, score but count toward no
		// target.
		if (candy.color >= 0 && candy.color < G.USER_CANDY.size()) {
			G.USER_CANDY.set(candy.color, G.USER_CANDY.get(candy.color) + 1);
			G.FLAG_UPDATE_LABEL_CANDY = true;
		}
		// The board slot is cleared at once, before the animation ends, so later blasts in the
		// same chain see the cube as empty.
		G.array_candy[cube.row][cube.col] = null;
		cube.setNothing();
		GameScreen.candyArrayList.remove(candy);
		if (cube.brick != null) {
			cube.brick.hit();
		}
		// Only the four orthogonal neighbours are hit; diagonal cubes are untouched.
		int[][] near = { { 1, 0 }, { -1, 0 }, { 0, 1 }, { 0, -1 } };
		for (int[] d : near) {
			Cube n = Cube.getCube(cube.row + d[0], cube.col + d[1]);
			if (Cube.isExisitAndVisible(n)) {
				if (n.HAS_WHAT == Cube.MOVEABLE) {
					crushMoveable(n);
				} else {
					hitBarrier(n);
				}
			}
		}
		// Raised before the 0.2 s shrink starts and lowered in its final step, where the actor
		// also leaves the stage.
		booming++;
		final Candy c = candy;
		candy.addAction(Actions.sequence(Actions.scaleTo(0f, 0f, 0.2f), Actions.run(new Runnable() {
			@Override
			public void run() {
				booming--;
				c.remove();
			}
		})));
		GameMusic.play(GameMusic.CRUSH);
		// The candy has already left candyArrayList, so a king's colour search in fire can't pick
		// it.
		if (candy.isSpecial()) {
			G.USER_SPECIAL++;
			fire(candy, cube);
		}
	}

	/**
	 * Takes candies off the front of the list until one is still on the board, and crushes it.
	 */
	public static void crushNext(ArrayList<Candy> list) {
		// Discards candies that are already crushed or off the board. It crushes at most one candy
		// per call, and an empty list does nothing.
		while (!list.isEmpty()) {
			Candy c = list.remove(0);
			if (!c.Be_HasCrush && c.getCubeFromArray() != null) {
				getCrushCandy(c);
				return;
			}
		}
	}

	/** A moveable is crushed unless it is landing on the cube (beCovered) from its hop. */
	static void crushMoveable(Cube cube) {
		Moveable m = Moveable.get(cube.getPosition());
		// isCrushing keeps a moveable from being crushed twice, and beCovered spares it while it
		// is landing.
		if (m != null && !m.isCrushing && !cube.beCovered) {
			m.doCrush();
		}
	}

	/**
	 * A blast on a cube: its candy is crushed (a lock opens), a moveable is crushed, ice, stone or
	 * a virus is hit.
	 */
	public static void hitCube(Cube cube) {
		// Cubes for which isExisitAndVisible fails are ignored, so blast areas may include such
		// cubes.
		if (!Cube.isExisitAndVisible(cube)) {
			return;
		}
		// A moveable takes the whole hit; nothing under it is touched.
		if (cube.HAS_WHAT == Cube.MOVEABLE) {
			crushMoveable(cube);
			return;
		}
		// A candy takes the hit before any barrier; an empty cube passes the hit to its barrier.
		Candy candy = cube.getCandyFromArray();
		if (candy != null) {
			getCrushCandy(candy);
		} else {
			hitBarrier(cube);
		}
	}

	/**
	 * One hit on the ice, stone or virus of a cube: Ice2 turns into Ice_mid, Ice_mid into Ice1,
	 * Ice1 goes (counting snow); Stone1 turns into Stone2, Stone2 goes; a virus goes.
	 */
	public static void hitBarrier(Cube cube) {
		Image b = cube.barrier;
		// Locks are never hit here; they open only through getCrushCandy.
		if (b == null || b instanceof Lock) {
			return;
		}
		// The old image always leaves the stage first; the weaker stage is then made fresh at the
		// same row and column.
		b.remove();
		cube.barrier = null;
		if (b instanceof Ice2) {
			Ice_mid.make(GameScreen.gp_candy, cube.row, cube.col);
			GameMusic.play(GameMusic.ICE);
		} else if (b instanceof Ice_mid) {
			Ice1.make(GameScreen.gp_candy, cube.row, cube.col);
			GameMusic.play(GameMusic.ICE);
		} else if (b instanceof Ice1) {
			cube.setNothing();
			// Cleared ice counts as snow only while G.FLAG_JISUAN_SNOW is set.
			if (G.FLAG_JISUAN_SNOW) {
				G.USER_SNOW++;
				G.FLAG_UPDATE_LABEL_SNOW = true;
			}
			GameMusic.play(GameMusic.ICE);
		} else if (b instanceof Stone1) {
			Stone2.make(GameScreen.gp_candy, cube.row, cube.col);
			GameMusic.play(GameMusic.STONE);
		} else if (b instanceof Stone2) {
			cube.setNothing();
			GameMusic.play(GameMusic.STONE);
		} else if (b instanceof Virus) {
			cube.setNothing();
			// Virus.FLAG_VIRUS_CRUSH is only raised here and is left for other code to read.
			Virus.FLAG_VIRUS_CRUSH = true;
			GameMusic.play(GameMusic.VIRUS);
		}
	}

	/**
	 * A crushed special fires: striped type 1 clears its row of the board (same col), type 2 its
	 * column (same row), wrapped its 3x3, a king every candy of one colour on the board.
	 */
	static void fire(Candy candy, Cube cube) {
		// Collects the target cubes first and hits them afterwards, so crushes during the hits
		// never change the lists being built.
		ArrayList<Cube> area = new ArrayList<Cube>();
		// STRIPED_ROW walks r from 0 to 8 in the candy's column; STRIPED_COL walks c from 0 to 8
		// in its row, a nine-cube line either way.
		if (candy.type == Candy.STRIPED_ROW) {
			for (int r = 0; r < 9; r++) {
				area.add(Cube.getCube(r, cube.col));
			}
			GameMusic.play(GameMusic.STRIPED);
		} else if (candy.type == Candy.STRIPED_COL) {
			for (int c = 0; c < 9; c++) {
				area.add(Cube.getCube(cube.row, c));
			}
			GameMusic.play(GameMusic.STRIPED);
		} else if (candy.type == Candy.WRAPPED) {
			// A 3x3 square around the candy. At an edge, getCube may return null for the outside
			// cells, and the hit loop skips nulls.
			for (int r = cube.row - 1; r <= cube.row + 1; r++) {
				for (int c = cube.col - 1; c <= cube.col + 1; c++) {
					area.add(Cube.getCube(r, c));
				}
			}
			GameMusic.play(GameMusic.WRAPPED);
		} else if (candy.type == Candy.KING) {
			// Only non-king candies with a colour of 0 or more can decide the king's colour.
			ArrayList<Candy> left = new ArrayList<Candy>();
			for (Candy c : GameScreen.candyArrayList) {
				if (c.color >= 0 && c.type != Candy.KING) {
					left.add(c);
				}
			}
			if (!left.isEmpty()) {
				// A random remaining candy decides the colour. For example, with 10 candies of
				// which 4 are red, red is picked with chance 4/10.
				int color = left.get(random.nextInt(left.size())).color;
				for (Candy c : left) {
					if (c.color == color) {
						// getCubeFromArray may give null here; such entries are skipped in the hit
						// loop.
						area.add(c.getCubeFromArray());
					}
				}
			}
			GameMusic.play(GameMusic.KING);
		}
		// Lowered by the makeBoom callback when the blast animation ends.
		specialBooming++;
		GameAni.makeBoom(GameScreen.gp_ani, cube.getPosition(), new Runnable() {
			@Override
			public void run() {
				specialBooming--;
			}
		});
		for (Cube c : area) {
			// The firing cube is skipped: its candy is already crushed, and hitting it again would
			// hit its barrier.
			if (c != null && c != cube) {
				hitCube(c);
			}
		}
	}
}
