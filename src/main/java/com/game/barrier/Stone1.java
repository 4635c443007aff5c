/*
 * Creates a stone image from the static texture and registers it through CandyCrush.putBarrier on
 * the given row and column with the Cube.STONE marker. It then sets the global G.HAVE_STONE flag
 * and returns the image to the caller.
 */
package com.game.barrier;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.crush.CandyCrush;
import com.game.g.G;
import com.game.widget.Cube;

/**
 * The whole stone on a cube, in the place of a candy. CandyCrush.hitBarrier says what a hit turns it into.
 */
public class Stone1 extends Image {
	public static TextureRegion tex_stone1 = null;

	public Stone1(TextureRegion tex) {
		super(tex);
	}

	public static Stone1 make(Group gp, int row, int col) {
		Stone1 b = new Stone1(tex_stone1);
		CandyCrush.putBarrier(b, gp, row, col, Cube.STONE);
		G.HAVE_STONE = true;
		return b;
	}
}
