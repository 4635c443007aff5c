/*
 * Creates an ice image from its own static texture and registers it through CandyCrush.putBarrier
 * on the given row and column with the Cube.ICE marker. It then sets the global G.HAVE_ICE flag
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
 * The middle ice on a cube, in the place of a candy. CandyCrush.hitBarrier says what a hit turns it into.
 */
public class Ice_mid extends Image {
	public static TextureRegion tex_ice_mid = null;

	public Ice_mid(TextureRegion tex) {
		super(tex);
	}

	public static Ice_mid make(Group gp, int row, int col) {
		Ice_mid b = new Ice_mid(tex_ice_mid);
		CandyCrush.putBarrier(b, gp, row, col, Cube.ICE);
		G.HAVE_ICE = true;
		return b;
	}
}
