/*
 * Holds one shared texture region in a static field, null until assigned.
 */
package com.game.barrier;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The animal image of the game atlas, taken with the barriers.
 */
public class Animal {
	public static TextureRegion tex_animal = null;
}
