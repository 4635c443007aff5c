/*
 * Builds scene2d labels in a TrueType font at a given pixel size, centres each on a point and adds
 * it to a group. Fonts are cached in a static map keyed by path and size, so the generator runs
 * only the first time a pair is asked for. Later calls reuse the same BitmapFont.
 */
package com.game.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.HashMap;

/**
 * Labels in a TrueType font of the resources, at a given pixel size. Each font and size is made
 * once.
 */
public class GameLabelNew {
	static HashMap<String, BitmapFont> fonts = new HashMap<String, BitmapFont>();

	public static Label make(Group gp, Gpoint p, String ttf, String text, int size, Color color, float scale) {
		String key = ttf + "@" + size;
		BitmapFont font = fonts.get(key);
		if (font == null) {
			FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal(ttf));
			font = generator.generateFont(size);
			generator.dispose();
			fonts.put(key, font);
		}
		Label label = new Label(text, new Label.LabelStyle(font, color));
		label.setFontScale(scale);
		// The preferred size is read after setFontScale, so the centring uses the scaled size.
		label.setPosition(p.x - label.getPrefWidth() / 2, p.y - label.getPrefHeight() / 2);
		gp.addActor(label);
		return label;
	}
}
