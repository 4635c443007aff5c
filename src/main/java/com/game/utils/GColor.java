/*
 * Builds an opaque libGDX colour from 0 to 255 channels by dividing each by 255.
 */
package com.game.utils;

import com.badlogic.gdx.graphics.Color;

/**
 * Colours given as 0..255 channels.
 */
public class GColor {
	public static Color make(int r, int g, int b) {
		return new Color(r / 255f, g / 255f, b / 255f, 1f);
	}
}
