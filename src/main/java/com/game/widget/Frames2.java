/*
 * Holds the candy and fruit images from the game atlas, and the tints that Candy and Fruit apply
 * by colour and by kind. make fills the arrays once and fills them again only while
 * G.flag_flush_frame2 is set, clearing the flag afterwards. It must have run before any Candy or
 * Fruit is built.
 */
package com.game.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.game.g.G;
import com.game.res.AtlasCandy;
import com.game.texture.GameTex;

/**
 * The candy images of the game atlas, one per candy type (candy_0 .. candy_6) and one per fruit
 * kind, with the tint of each colour. They are taken again when G.flag_flush_frame2 says the atlas
 * was loaded anew.
 */
public class Frames2 {
	public static TextureRegion[] candy = null;
	public static TextureRegion[] fruit = null;
	/**
	 * Indexed by Candy.color 0..4; tint_fruit is indexed by Fruit.kind 0..2.
	 */
	public static final Color[] tint = { new Color(1f, 0.3f, 0.3f, 1f), new Color(1f, 0.9f, 0.2f, 1f),
			new Color(0.3f, 0.9f, 0.3f, 1f), new Color(0.3f, 0.5f, 1f, 1f), new Color(0.8f, 0.4f, 1f, 1f), };
	public static final Color[] tint_fruit = { new Color(0.6f, 0.3f, 0.1f, 1f), new Color(1f, 0.6f, 0.1f, 1f),
			new Color(0.9f, 0.9f, 0.9f, 1f), };

	public static void make() {
		if (candy != null && !G.flag_flush_frame2) {
			return;
		}
		candy = new TextureRegion[7];
		for (int i = 0; i < candy.length; i++) {
			candy[i] = GameTex.make(AtlasCandy.atlas_game, "candy_" + i);
		}
		fruit = new TextureRegion[3];
		for (int i = 0; i < fruit.length; i++) {
			fruit[i] = GameTex.make(AtlasCandy.atlas_game, "fruit_" + i);
		}
		G.flag_flush_frame2 = false;
	}
}
