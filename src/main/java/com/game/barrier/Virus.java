/*
 * Places virus images as barriers marked Cube.VIRUS, collects every virus on the visible cubes,
 * and spreads one of them. To spread, it shuffles the virus list and finds each virus's cube from
 * the centre of its image. The first free plain candy among that cube's shuffled four neighbours
 * is then removed from GameScreen.candyArrayList, the stage and G.array_candy, and a new virus is
 * made on that cell.
 */
package com.game.barrier;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.crush.CandyCrush;
import com.game.g.G;
import com.game.music.GameMusic;
import com.game.utils.Gpoint;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A virus on a cube, in the place of a candy. A crush beside it or a blast removes it; after a
 * move that removed none, one virus spreads onto a neighbouring plain candy.
 */
public class Virus extends Image {
	public static TextureRegion tex = null;
	/** Set when a virus was removed during the move. */
	public static boolean FLAG_VIRUS_CRUSH = false;

	public Virus(TextureRegion tex) {
		super(tex);
	}

	public static Virus make(Group gp, int row, int col) {
		Virus v = new Virus(tex);
		CandyCrush.putBarrier(v, gp, row, col, Cube.VIRUS);
		return v;
	}

	public static ArrayList<Virus> getAllVirus() {
		ArrayList<Virus> list = new ArrayList<Virus>();
		for (Cube cube : Cube.getVisibleCubes()) {
			// Both tests are needed: the cube must be marked VIRUS, and its barrier must really be
			// a Virus before the cast.
			if (cube.HAS_WHAT == Cube.VIRUS && cube.barrier instanceof Virus) {
				list.add((Virus) cube.barrier);
			}
		}
		return list;
	}

	/**
	 * One virus of the list, taken at random, spreads onto a neighbouring free plain candy: the
	 * candy goes and a virus takes its cube. Returns whether one spread.
	 */
	public static boolean makeAllExtend(ArrayList<Virus> list) {
		// Shuffles the caller's list in place, so the list's order is changed after the call.
		Collections.shuffle(list);
		for (Virus v : list) {
			// The cube is looked up from the image's centre rather than its lower-left corner; a
			// null cube is skipped.
			Cube cube = Cube.getCube(Gpoint.make(v.getX() + v.getWidth() / 2, v.getY() + v.getHeight() / 2));
			if (cube == null) {
				continue;
			}
			ArrayList<Cube> near = new ArrayList<Cube>();
			near.add(Cube.getCube(cube.row + 1, cube.col));
			near.add(Cube.getCube(cube.row - 1, cube.col));
			near.add(Cube.getCube(cube.row, cube.col + 1));
			near.add(Cube.getCube(cube.row, cube.col - 1));
			Collections.shuffle(near);
			for (Cube n : near) {
				// Only a neighbour that passes the visibility check, holds a candy and whose candy
				// is of type PLAIN can be taken over.
				if (Cube.isExisitAndVisible(n) && Cube.hasCandy_Weak(n) && n.getCandyFromArray().type == Candy.PLAIN) {
					Candy candy = n.getCandyFromArray();
					GameScreen.candyArrayList.remove(candy);
					candy.remove();
					G.array_candy[n.row][n.col] = null;
					make(GameScreen.gp_candy, n.row, n.col);
					GameMusic.play(GameMusic.VIRUS);
					// Returns at the first spread, so at most one virus spreads per call. False
					// means no virus had a qualifying neighbour, which is also the result for an
					// empty list.
					return true;
				}
			}
		}
		return false;
	}
}
