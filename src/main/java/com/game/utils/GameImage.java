/*
 * Makes images and adds them to a group. Every overload ends in the TextureRegion form with an
 * anchor, and the plain forms use 0.5, 0.5.
 */
package com.game.utils;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.texture.GameTex;

/**
 * Makes images of a given size and adds them to a group. The anchor numbers (ax, ay) are
 * fractions of the image's size: the point at that fraction of the image is put on p, so 0.5,
 * 0.5 centres it and 0, 1 hangs it from its top-left corner.
 */
public class GameImage {
	public static Image make(Group gp, TextureAtlas atlas, String name, GSize size, Gpoint p) {
		// GameTex.make throws for a missing region and returns null while the atlas is unset.
		return make(gp, GameTex.make(atlas, name), size, p, 0.5f, 0.5f);
	}

	public static Image make(Group gp, TextureAtlas atlas, String name, GSize size, Gpoint p, float ax, float ay) {
		return make(gp, GameTex.make(atlas, name), size, p, ax, ay);
	}

	public static Image make(Group gp, Texture tex, GSize size, Gpoint p) {
		// The whole texture becomes one region.
		return make(gp, new TextureRegion(tex), size, p, 0.5f, 0.5f);
	}

	public static Image make(Group gp, TextureRegion tex, GSize size, Gpoint p) {
		return make(gp, tex, size, p, 0.5f, 0.5f);
	}

	public static Image make(Group gp, TextureRegion tex, GSize size, Gpoint p, float ax, float ay) {
		Image img = new Image(tex);
		img.setSize(size.x, size.y);
		// For example, 300 by 80 at (240, 405) with anchor 0.5, 0.5 gives the lower-left corner
		// (90, 365).
		img.setPosition(p.x - size.x * ax, p.y - size.y * ay);
		// The origin is always the centre, so scale and rotate actions turn around the middle
		// whatever the anchor.
		img.setOrigin(size.x / 2, size.y / 2);
		gp.addActor(img);
		return img;
	}

	public static Image makeByLeftCenter(Group gp, TextureAtlas atlas, String name, GSize size, Gpoint p) {
		// The left edge sits on p.x, so widening the image later grows it only to the right.
		return make(gp, atlas, name, size, p, 0f, 0.5f);
	}
}
