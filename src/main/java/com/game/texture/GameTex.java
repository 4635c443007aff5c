/*
 * Gets texture regions from a loaded atlas, makes textures from single files, and cuts a region
 * into animation frames. getFrames depends on make, so a missing region fails in the same way for
 * both.
 */
package com.game.texture;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Textures from the packed atlases or from single files.
 */
public class GameTex {
	/**
	 * The named region of the atlas; null while the atlas is not loaded.
	 */
	public static TextureRegion make(TextureAtlas atlas, String name) {
		// Returning null here lets callers build images before the atlas is set.
		if (atlas == null) {
			return null;
		}
		TextureRegion region = atlas.findRegion(name);
		if (region == null) {
			// A wrong region name fails here with its name rather than later with no name.
			throw new IllegalArgumentException("no region " + name + " in the atlas");
		}
		return region;
	}

	public static Texture make(String file) {
		return new Texture(Gdx.files.internal(file));
	}

	public static TextureAtlas getAtlas(String pk, AssetManager am) {
		// The atlas has to be loaded in the AssetManager already.
		return am.get("pack/" + pk, TextureAtlas.class);
	}

	/**
	 * Splits the named region into n columns and m rows of frames, read left to right and top to
	 * bottom.
	 */
	public static TextureRegion[] getFrames(TextureAtlas atlas, String name, int n, int m) {
		TextureRegion region = make(atlas, name);
		// Integer division gives each frame's size, so a remainder in pixels is dropped; for
		// example, 300 by 200 split 3 by 2 gives 100 by 100 frames.
		TextureRegion[][] parts = region.split(region.getRegionWidth() / n, region.getRegionHeight() / m);
		TextureRegion[] frames = new TextureRegion[n * m];
		for (int j = 0; j < m; j++) {
			for (int i = 0; i < n; i++) {
				// Row j, column i goes to j * n + i, so with n 3 the frame at row 1, column 1 is
				// frames[4].
				frames[j * n + i] = parts[j][i];
			}
		}
		return frames;
	}
}
