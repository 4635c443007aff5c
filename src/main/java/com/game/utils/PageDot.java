/*
 * Draws three dots as its own children, 30 apart around p, and highlights the current page lazily.
 * act restyles them only when flag_change is set, and the flag starts true so the first frame
 * styles them.
 */
package com.game.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.me.mygdxgame.SelectScreen;

/**
 * The three dots under the level icons: the one of SelectScreen.CURRENT_PAGE is large and bright.
 * They are drawn again when flag_change is set.
 */
public class PageDot extends Group {
	public boolean flag_change = true;
	Image[] dots = new Image[3];

	public PageDot(Group gp, Gpoint p) {
		for (int i = 0; i < 3; i++) {
			dots[i] = GameImage.make(this, AtlasCandy.atlas_notgame, PkRes.dot, GSize.make(16, 16),
					Gpoint.make(p.x + (i - 1) * 30, p.y));
		}
		gp.addActor(this);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Whoever changes SelectScreen.CURRENT_PAGE must set flag_change, or the dots keep showing
		// the old page. A page outside 0..2 leaves all three grey.
		if (flag_change) {
			for (int i = 0; i < 3; i++) {
				boolean on = i == SelectScreen.CURRENT_PAGE;
				dots[i].setScale(on ? 1.4f : 1f);
				dots[i].setColor(on ? Color.WHITE : Color.GRAY);
			}
			flag_change = false;
		}
	}
}
