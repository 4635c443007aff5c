/*
 * Creates an ice image from the static texture and registers it through CandyCrush.putBarrier on
 * the given row and column with the Cube.ICE marker. It then sets the global G.HAVE_ICE flag and
 * returns the image to the caller.
 */
package com.game.barrier;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.crush.CandyCrush;
import com.game.g.G;
import com.game.widget.Cube;

/**
 * The thin ice on a cube, in the place of a candy. CandyCrush.hitBarrier says what a hit turns it into.
 */
public class Ice1 extends Image {
	public static TextureRegion tex_ice1 = null;

	public Ice1(TextureRegion tex) {
		super(tex);
	}

	public static Ice1 make(Group gp, int row, int col) {
		Ice1 b = new Ice1(tex_ice1);
		CandyCrush.putBarrier(b, gp, row, col, Cube.ICE);
		G.HAVE_ICE = true;
		return b;
	}
}
