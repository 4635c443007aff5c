/*
 * Models a board candy as a scene2d Image carrying its colour, its type and its crush and motion
 * state. make sizes and centres it, marks the Cube under it and gives a timer bomb a count label
 * in GameScreen.gp_ani. That label follows the candy every frame and is removed with it. The
 * static helpers walk GameScreen.candyArrayList to reset motion state and to count bombs down.
 */
package com.game.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.g.G;
import com.game.match.CandyMatch;
import com.game.utils.GSize;
import com.game.utils.Gpoint;
import com.me.mygdxgame.GameScreen;

/**
 * A candy on the board. color 0..4; type 0 plain, 1 striped (clears its row), 2 striped (clears
 * its column), 3 wrapped, 4 king, 5 timer bomb, 6 wenxiang.
 */
public class Candy extends Image {
	public static final int PLAIN = 0, STRIPED_ROW = 1, STRIPED_COL = 2, WRAPPED = 3, KING = 4, BOMB = 5,
			WENXIANG = 6, FRUIT = 7;
	/** Moves a timer bomb has when the level starts. */
	public static final int BOMB_COUNT = 15;
	static BitmapFont font = null;

	public int color;
	public int type;
	/** 1 while the candy moves. */
	public int MOVESTATE = 0;
	public boolean Be_HasCrush = false;
	public int bombCount = BOMB_COUNT;
	public Label labelImage_BombCount = null;

	public Candy(TextureRegion tex, int color, int type) {
		super(tex);
		this.color = color;
		this.type = type;
		// The candy fills 90% of a cell, and with the origin at its centre setScale grows it about
		// that centre.
		GSize s = GSize.make(G.Len * 0.9f, G.Len / G.MY_SCALE * 0.9f);
		setSize(s.x, s.y);
		setOrigin(s.x / 2, s.y / 2);
		if (type == KING) {
			setColor(Color.WHITE);
		} else if (color >= 0 && color < Frames2.tint.length) {
			setColor(Frames2.tint[color]);
		}
	}

	/**
	 * Makes a candy centred on p. The cube under p, if any, is marked as holding a candy; the
	 * caller puts the candy into G.array_candy.
	 */
	public static Candy make(Group gp, Gpoint p, int color, int type, float scale) {
		// type must index Frames2.candy (0..6), so Frames2.make must have run first. FRUIT (7) is
		// not a valid index, which is why Fruit passes its own image.
		Candy candy = new Candy(Frames2.candy[type], color, type);
		candy.setPosition(p.x - candy.getWidth() / 2, p.y - candy.getHeight() / 2);
		candy.setScale(scale);
		gp.addActor(candy);
		Cube cube = Cube.getCube(p);
		if (cube != null) {
			cube.setHasCandy();
		}
		if (type == BOMB) {
			candy.makeBombLabel();
		}
		return candy;
	}

	void makeBombLabel() {
		// One default BitmapFont is made on first use and shared by every bomb label.
		if (font == null) {
			font = new BitmapFont();
		}
		labelImage_BombCount = new Label("" + bombCount, new Label.LabelStyle(font, Color.BLACK));
		// The label sits in gp_ani, not with the candy, so followLabel must place it every frame
		// and remove must take it out.
		GameScreen.gp_ani.addActor(labelImage_BombCount);
		followLabel();
	}

	void followLabel() {
		if (labelImage_BombCount != null) {
			Gpoint p = getPosition();
			labelImage_BombCount.setPosition(p.x - labelImage_BombCount.getPrefWidth() / 2,
					p.y - labelImage_BombCount.getPrefHeight() / 2);
		}
	}

	/**
	 * Turns the candy into another type, keeping its colour.
	 */
	public void setType(int type) {
		this.type = type;
		setDrawable(new TextureRegionDrawable(Frames2.candy[type]));
		// Only KING resets the colour; any other type keeps the colour the actor already has.
		if (type == KING) {
			setColor(Color.WHITE);
		}
	}

	public boolean isSpecial() {
		return type >= STRIPED_ROW && type <= KING;
	}

	/** The centre of the candy. */
	public Gpoint getPosition() {
		// The centre comes from the unscaled size, so setScale does not move it.
		return Gpoint.make(getX() + getWidth() / 2, getY() + getHeight() / 2);
	}

	/** The cube that holds this candy in G.array_candy, or null. */
	public Cube getCubeFromArray() {
		// This relies on array_candy and array_cube sharing the same [row][col] indexing.
		for (int r = 0; r < G.array_candy.length; r++) {
			for (int c = 0; c < G.array_candy[r].length; c++) {
				if (G.array_candy[r][c] == this) {
					return G.array_cube[r][c];
				}
			}
		}
		return null;
	}

	/** The candy held by the cube at p, or null. */
	public static Candy getCandyFromArray(Gpoint p) {
		Cube cube = Cube.getCube(p);
		return cube == null ? null : cube.getCandyFromArray();
	}

	/**
	 * The board's work of each frame runs from the first candy that acts (see CandyMatch.boardAct).
	 */
	@Override
	public void act(float delta) {
		super.act(delta);
		followLabel();
		CandyMatch.boardAct();
	}

	/**
	 * After a move, a candy that no action moves any more is still.
	 */
	public static void resetMoveState() {
		for (Candy candy : GameScreen.candyArrayList) {
			// A candy still running an action keeps MOVESTATE 1, and hasCandy_Weak treats that as
			// not settled.
			if (candy.getActions().size == 0) {
				candy.MOVESTATE = 0;
			}
		}
	}

	/**
	 * Counts every timer bomb down once, on the first crush of a move; a bomb at 0 fails the level.
	 */
	public static void updateBombCount() {
		if (G.CRUSH_TIMES != 0) {
			return;
		}
		for (Candy candy : GameScreen.candyArrayList) {
			// Bombs already being crushed are skipped. A count at 1 reaches 0 here and raises
			// G.isTickForBomb.
			if (candy.type == BOMB && !candy.Be_HasCrush) {
				candy.bombCount--;
				if (candy.bombCount <= 0) {
					G.isTickForBomb = true;
				}
			}
		}
		freshBombCount();
	}

	/** Shows each bomb's count. */
	public static void freshBombCount() {
		for (Candy candy : GameScreen.candyArrayList) {
			if (candy.labelImage_BombCount != null) {
				// A count below 0 is shown as 0.
				candy.labelImage_BombCount.setText("" + Math.max(0, candy.bombCount));
			}
		}
	}

	@Override
	public boolean remove() {
		if (labelImage_BombCount != null) {
			labelImage_BombCount.remove();
		}
		return super.remove();
	}
}
