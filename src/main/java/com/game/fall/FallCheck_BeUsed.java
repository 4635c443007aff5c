/*
 * Runs one step of the fall on the board model G.array_candy and animates the candies through
 * GameAction. Fruits resting on exit cubes are counted and removed first. Then every hole takes a
 * candy from its FallUtils2 source, or from the diagonal when nothing can fall straight in. Top
 * cubes instead get a new candy or a needed fruit. It is meant to be called again each frame until
 * FallUtils2 reports no work left.
 */
package com.game.fall;

import com.game.g.G;
import com.game.music.GameMusic;
import com.game.utils.CandyCheck;
import com.game.utils.GameAction;
import com.game.utils.Gpoint;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.game.widget.Fruit;
import com.me.mygdxgame.GameScreen;

import java.util.Random;

/**
 * One step of the fall, run each frame while G.FLAG_FALL_EN is 1: fruits on an exit leave, then
 * every hole, from the bottom line up, takes the candy of its source (or of a cube beside and
 * above it), and new candies or fruits enter at the top of their row.
 */
public class FallCheck_BeUsed {
	static Random random = new Random();

	public static void makeFall() {
		// Only fruits at rest on an exit cube leave, so a fruit still falling is collected on a
		// later step.
		for (Fruit f : Fruit.getAllFruits()) {
			Cube cube = f.getCubeFromArray();
			if (cube != null && cube.isFruitExit && f.MOVESTATE != 1) {
				G.USER_FRUIT.set(f.kind, G.USER_FRUIT.get(f.kind) + 1);
				G.FLAG_UPDATE_LABEL_FRUIT = true;
				G.array_candy[cube.row][cube.col] = null;
				cube.setNothing();
				GameScreen.candyArrayList.remove(f);
				f.remove();
				GameMusic.play(GameMusic.FRUIT);
			}
		}
		// Holes are served from col 0 upward, because col grows upward. When a candy moves down,
		// its old cube becomes a hole that is served later in the same pass, so a whole column
		// drops by one cube per step.
		for (int col = 0; col < 9; col++) {
			for (int row = 0; row < 9; row++) {
				Cube e = Cube.getCube(row, col);
				if (!FallUtils2.isHole(e)) {
					continue;
				}
				Cube s = FallUtils2.sourceOf(e);
				if (s == e) {
					enter(e);
				} else if (s != null && Cube.hasFreeCandy(s)) {
					move(s, e);
				} else if (s == null || !FallUtils2.isHole(s) || !FallUtils2.fillable(s, 0)) {
					Cube d = FallUtils2.diagonalOf(e);
					if (d != null) {
						move(d, e);
					}
				}
			}
		}
	}

	/** Moves the still candy of s down into the hole e (out of a teleport exit when s is its entry). */
	static void move(Cube s, Cube e) {
		Candy candy = s.getCandyFromArray();
		// A candy that is still moving stays where it is; the hole remains and is tried again on
		// the next step.
		if (candy.MOVESTATE == 1) {
			return;
		}
		G.array_candy[s.row][s.col] = null;
		s.setNothing();
		G.array_candy[e.row][e.col] = candy;
		e.setHasCandy();
		Gpoint p = e.getPosition();
		if (e.isExit() && e.linkedCubeIndex == GameScreen.cubeArrayList.indexOf(s)) {
			// A candy coming out of a teleport first jumps to one cube height (Len / MY_SCALE, 50)
			// above e, so it drops out of the exit instead of sliding across the board.
			candy.setPosition(p.x - candy.getWidth() / 2, p.y + G.Len / G.MY_SCALE - candy.getHeight() / 2);
		}
		GameAction.fallAction(candy, p, e.row);
	}

	/** A new candy, or a fruit still needed for the targets, enters above the top cube e. */
	static void enter(Cube e) {
		Gpoint p = e.getPosition();
		Gpoint start = Gpoint.make(p.x, p.y + G.Len / G.MY_SCALE);
		Candy candy;
		int kind = G.FLAG_MODE_BRICK_FRUIT == 1 ? Fruit.kindNeeded() : -1;
		// A fruit enters only in brick/fruit mode, when a kind is still needed, fewer than 2
		// fruits are on the board, and a 1-in-4 roll hits; otherwise a plain candy of CandyCheck's
		// colour enters.
		if (kind >= 0 && Fruit.getAllFruits().size() < 2 && random.nextInt(4) == 0) {
			candy = Fruit.make(GameScreen.gp_candy, start, kind);
		} else {
			candy = Candy.make(GameScreen.gp_candy, start, CandyCheck.getColor(), Candy.PLAIN, 1f);
		}
		GameScreen.candyArrayList.add(candy);
		G.array_candy[e.row][e.col] = candy;
		e.setHasCandy();
		GameAction.fallAction(candy, p, e.row);
	}
}
