/*
 * A width and height pair held in public fields x and y, made through make.
 */
package com.game.utils;

/**
 * A width (x) and height (y) on the stage.
 */
public class GSize {
	public float x, y;

	public GSize(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public static GSize make(float x, float y) {
		return new GSize(x, y);
	}
}
