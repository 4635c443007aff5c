/*
 * Draws a number as a row of digit images inside its own Group, which is added to gp and returned.
 */
package com.game.label;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;

/**
 * A number drawn with the ten digit frames (0..9), centred on p and scaled by a. It takes no touch.
 */
public class LabelImage_Select {
	public static final float DIGIT_W = 16, DIGIT_H = 22;

	public static Group make(Group gp, TextureRegion[] frames, Gpoint p, int number, float a) {
		Group group = new Group();
		// the number lets taps through to the icon under it
		group.setTouchable(Touchable.disabled);
		String digits = "" + number;
		float w = DIGIT_W * a, h = DIGIT_H * a;
		// x0 is the centre of the first digit: for 12 with a = 1, w is 16 and the digits sit at
		// p.x - 8 and p.x + 8.
		float x0 = p.x - w * digits.length() / 2 + w / 2;
		for (int i = 0; i < digits.length(); i++) {
			// Each character indexes frames, so number must be zero or more.
			int d = digits.charAt(i) - '0';
			GameImage.make(group, frames[d], GSize.make(w, h), Gpoint.make(x0 + i * w, p.y));
		}
		gp.addActor(group);
		return group;
	}
}
