/*
 * Holds the two texture atlases; both stay null until assigned elsewhere.
 */
package com.game.res;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * The two loaded atlases: the menus' and the levels'.
 */
public class AtlasCandy {
	public static TextureAtlas atlas_notgame = null;
	public static TextureAtlas atlas_game = null;
}
