/*
 * Puts brick images over cells and peels them off layer by layer. make looks up the Cube, sizes
 * the brick to the cell, links the two both ways and adds its layers to whitenumber. hit is called
 * once per crush and undoes the link when the last layer goes.
 */
package com.game.widget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.g.G;
import com.game.music.GameMusic;
import com.game.utils.GSize;
import com.game.utils.Gpoint;

/**
 * A brick under a cube's candy, single (tex_brick) or double (tex_brick_new). Each crush on its
 * cube clears one layer, and each layer counts G.USER_BRICK.
 */
public class Brick extends Image {
	public static TextureRegion tex_brick = null;
	public static TextureRegion tex_brick_new = null;
	/** The layers made for this level: the brick target. */
	public static int whitenumber = 0;
	public int layers;
	Cube cube;

	public Brick(TextureRegion tex, int layers) {
		super(tex);
		this.layers = layers;
	}

	public static Brick make(Group gp, int row, int col) {
		return make(gp, row, col, tex_brick, 1);
	}

	public static Brick makeDoubleBrick(Group gp, int row, int col) {
		return make(gp, row, col, tex_brick_new, 2);
	}

	static Brick make(Group gp, int row, int col, TextureRegion tex, int layers) {
		Cube cube = Cube.getCube(row, col);
		Brick brick = new Brick(tex, layers);
		brick.cube = cube;
		Gpoint p = cube.getPosition();
		GSize s = GSize.make(G.Len, G.Len / G.MY_SCALE);
		brick.setBounds(p.x - s.x / 2, p.y - s.y / 2, s.x, s.y);
		gp.addActor(brick);
		cube.brick = brick;
		// A double brick adds 2 here, matching the two USER_BRICK counts it yields; nothing in
		// this class lowers whitenumber.
		whitenumber += layers;
		return brick;
	}

	/**
	 * Clears one layer: a double brick turns single, a single one goes.
	 */
	public void hit() {
		layers--;
		G.USER_BRICK++;
		G.FLAG_UPDATE_LABEL_BRICK = true;
		GameMusic.play(GameMusic.BRICK);
		// After one hit a double brick has 1 layer left and switches to the single texture. At 0
		// it is removed and unlinked, so later crushes on that cube find no brick.
		if (layers > 0) {
			setDrawable(new TextureRegionDrawable(tex_brick));
		} else {
			remove();
			cube.brick = null;
		}
	}
}
