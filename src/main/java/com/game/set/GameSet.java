/*
 * Builds the level's header labels and its teleports. makeTitle and makeTargetLabel each add an
 * invisible actor that checks G.FLAG_UPDATE_LABEL_* flags every frame. The actor redraws a label
 * only when its flag is set and clears the flag, so game code only has to raise the flag.
 * setChuanData fills G.list_chuan and marks the cubes. makeStick then reads that list to draw the
 * teleport bars, so it has to run after setChuanData.
 */
package com.game.set;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.barrier.Stick;
import com.game.g.G;
import com.game.res.AtlasCandy;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.game.widget.Cube;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;

/**
 * The level's title and labels, and its teleports.
 */
public class GameSet {
	public static Label label_level, label_movetime, label_score, label_target;
	static BitmapFont font = null;

	/**
	 * Builds the first label lazily, then shares one default BitmapFont among all labels; every
	 * label is black, starts empty and goes into gp_bg.
	 */
	static Label label(float x, float y) {
		if (font == null) {
			font = new BitmapFont();
		}
		Label label = new Label("", new Label.LabelStyle(font, Color.BLACK));
		label.setPosition(x, y);
		GameScreen.gp_bg.addActor(label);
		return label;
	}

	/**
	 * The move or time title (GameScreen.titleRes), the level number, the moves or seconds left and
	 * the score. The labels follow the counts when FLAG_UPDATE_LABEL_USER_MOVETIME or
	 * FLAG_UPDATE_LABEL_USER_SCORE is set.
	 */
	public static void makeTitle() {
		GameImage.make(GameScreen.gp_bg, AtlasCandy.atlas_game, GameScreen.titleRes[G.FLAG_MODE_MOVE_TIME],
				GSize.make(480, 100), Gpoint.make(240, 750));
		label_level = label(20, 765);
		label_level.setText("Level " + G.GAMECHP + "-" + G.GAMELEVEL);
		label_movetime = label(180, 765);
		label_score = label(20, 735);
		GameScreen.gp_bg.addActor(new Actor() {
			@Override
			public void act(float delta) {
				if (G.FLAG_UPDATE_LABEL_USER_MOVETIME) {
					// The flag is cleared before the text is set, so a change raised later is
					// shown on the next frame.
					G.FLAG_UPDATE_LABEL_USER_MOVETIME = false;
					// A negative count is shown as 0.
					label_movetime.setText((G.FLAG_MODE_MOVE_TIME == 1 ? "Time " : "Moves ") + Math.max(0, G.USER_MOVE_TIME));
				}
				if (G.FLAG_UPDATE_LABEL_USER_SCORE) {
					G.FLAG_UPDATE_LABEL_USER_SCORE = false;
					label_score.setText("Score " + G.USER_SCORES);
					// A score change also raises the candy flag, so the target label is rebuilt
					// after every score change too.
					G.FLAG_UPDATE_LABEL_CANDY = true;
				}
			}
		});
	}

	/**
	 * The target that G.ShowWhat names (0 score, 1 brick, 2 fruit, 3 candy, 4 snow, 5 special) with
	 * the player's count.
	 */
	public static String targetText() {
		switch (G.ShowWhat) {
		case 1:
			return "Bricks " + G.USER_BRICK + "/" + G.USER_BRICK_TARGET;
		case 2:
			// No space after the word, because counts starts each entry with one.
			return "Fruits" + counts(G.USER_FRUIT, G.USER_FRUIT_TARGET);
		case 3:
			return "Candies" + counts(G.USER_CANDY, G.USER_CANDY_TARGET);
		case 4:
			return "Snow " + G.USER_SNOW + "/" + G.USER_SNOW_TARGET;
		case 5:
			return "Specials " + G.USER_SPECIAL + "/" + G.USER_SPECIAL_TARGET;
		default:
			return "Target " + G.USER_SCORES_TARGET;
		}
	}

	/** " count/target" for each colour or fruit kind that has a target. */
	static String counts(ArrayList<Integer> user, ArrayList<Integer> target) {
		String text = "";
		for (int k = 0; k < target.size(); k++) {
			if (target.get(k) > 0) {
				// For example, target [0, 3, 0, 5] and user [1, 2, 0, 4] give " 2/3 4/5".
				text += " " + user.get(k) + "/" + target.get(k);
			}
		}
		return text;
	}

	/**
	 * The target label; it follows the counts when a FLAG_UPDATE_LABEL_* of a target is set.
	 */
	public static void makeTargetLabel() {
		label_target = label(300, 735);
		label_target.setText(targetText());
		GameScreen.gp_bg.addActor(new Actor() {
			@Override
			public void act(float delta) {
				// Any one of these flags rebuilds the whole text, and all four are cleared
				// together.
				if (G.FLAG_UPDATE_LABEL_BRICK || G.FLAG_UPDATE_LABEL_FRUIT || G.FLAG_UPDATE_LABEL_CANDY
						|| G.FLAG_UPDATE_LABEL_SNOW) {
					G.FLAG_UPDATE_LABEL_BRICK = G.FLAG_UPDATE_LABEL_FRUIT = false;
					G.FLAG_UPDATE_LABEL_CANDY = G.FLAG_UPDATE_LABEL_SNOW = false;
					label_target.setText(targetText());
				}
			}
		});
	}

	/**
	 * The teleport pairs (entry, exit) of the level, as cube indices: line 3 of the board leads
	 * over the hidden line 4 into line 5, column k into column 8 - k.
	 */
	static int[][] chuanLevels = { { 4, 8 }, { 4, 16 }, { 5, 9 }, { 6, 12 }, { 7, 14 }, { 8, 21 } };

	/**
	 * Fills G.list_chuan with the level's teleport pairs and marks their cubes (chuanType 1 entry,
	 * 2 exit, 3 both; a candy on them is HAS_WHAT 7, 8 or 9).
	 */
	public static void setChuanData() {
		// Clearing first keeps pairs from an earlier level out of this one.
		G.list_chuan.clear();
		for (int[] cl : chuanLevels) {
			// Each entry is compared as {chapter, level}. On a match, nine pairs join cubes 27 to
			// 35 as entries with cubes 53 down to 45 as exits: k 0 gives (27, 53) and k 8 gives
			// (35, 45).
			if (cl[0] == G.GAMECHP && cl[1] == G.GAMELEVEL) {
				for (int k = 0; k < 9; k++) {
					G.list_chuan.add(Gpoint.make(27 + k, 45 + 8 - k));
				}
			}
		}
		for (Gpoint p : G.list_chuan) {
			// Gpoint is used as a pair here: x holds the entry index and y the exit index, both
			// cast back to int.
			mark(GameScreen.cubeArrayList.get((int) p.x), 1);
			mark(GameScreen.cubeArrayList.get((int) p.y), 2);
		}
	}

	static void mark(Cube cube, int type) {
		// A cube marked once as entry and once as exit ends up 3; marking it again with the same
		// type leaves it unchanged.
		cube.chuanType = cube.chuanType == 0 || cube.chuanType == type ? type : 3;
		if (Cube.hasCandy(cube)) {
			// A candy already on the cube is refreshed after its chuanType changes.
			cube.setHasCandy();
		}
	}

	/** The bar at the foot of each teleport entry and the head of each exit. */
	public static void makeStick() {
		ArrayList<Cube> cubes = GameScreen.cubeArrayList;
		for (Gpoint p : G.list_chuan) {
			Gpoint in = cubes.get((int) p.x).getPosition(), out = cubes.get((int) p.y).getPosition();
			// Half a cube in position units, so one bar sits below the entry's centre and the
			// other above the exit's centre; each is G.Len wide and 6 high.
			float h = G.Len / G.MY_SCALE / 2;
			GameImage.make(GameScreen.gp_stick, Stick.tex, GSize.make(G.Len, 6), Gpoint.make(in.x, in.y - h));
			GameImage.make(GameScreen.gp_stick, Stick.tex, GSize.make(G.Len, 6), Gpoint.make(out.x, out.y + h));
		}
	}
}
