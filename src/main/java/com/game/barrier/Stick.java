/*
 * Holds one shared texture region in a static field, null until assigned.
 */
package com.game.barrier;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The bar drawn at a teleport's entry and exit (GameSet.makeStick).
 */
public class Stick {
	public static TextureRegion tex = null;
}
