/*
 * Shows the pre-level panel with the level and its target. After SHOW_TIME seconds the panel
 * removes itself and play begins: GAME_STATE becomes 1, swap touches are enabled and input goes to
 * the stage. It also provides the panel, label and button builders that the fail and pause dialogs
 * reuse. All labels share one lazily created BitmapFont.
 */
package com.game.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.g.G;
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.set.GameSet;
import com.game.utils.GSize;
import com.game.utils.GameAction;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.me.mygdxgame.GameScreen;

/**
 * The dialog before play: it shows the level and its target, then play starts (GAME_STATE 1,
 * touch on, input to the board).
 */
public class Dialog_Start {
	/**
	 * Seconds the start panel stays up before play begins.
	 */
	public static final float SHOW_TIME = 1.5f;
	/**
	 * Created on first use by label and then shared by every label.
	 */
	static BitmapFont font = null;

	public static Group make() {
		final Group gp = panel("Level " + G.GAMECHP + "-" + G.GAMELEVEL);
		label(gp, GameSet.targetText(), Gpoint.make(240, 400));
		GameMusic.play(GameMusic.CANDY_LAND);
		// gp is final so the delayed callback can remove it. Touch and input are enabled only
		// after that delay, so no swap can happen while the panel is showing.
		gp.addAction(Actions.sequence(Actions.delay(SHOW_TIME), Actions.run(new Runnable() {
			@Override
			public void run() {
				gp.remove();
				G.GAME_STATE = 1;
				G.FLAG_TOUCH_SWAP_EN = true;
				GameScreen.GiveProcessorToStage(true);
			}
		})));
		return gp;
	}

	/** A dialog panel on stageX with its title. */
	public static Group panel(String title) {
		// A full-screen 480x800 group holding a 420x420 background centred at (240, 400), with the
		// title at y 570; it is added to GameScreen.stageX.
		Group gp = new Group();
		gp.setBounds(0, 0, 480, 800);
		GameImage.make(gp, AtlasCandy.atlas_game, PkRes.dialog, GSize.make(420, 420), Gpoint.make(240, 400));
		label(gp, title, Gpoint.make(240, 570));
		GameScreen.stageX.addActor(gp);
		return gp;
	}

	public static Label label(Group gp, String text, Gpoint p) {
		if (font == null) {
			font = new BitmapFont();
		}
		Label label = new Label(text, new Label.LabelStyle(font, Color.BLACK));
		// Centres the label on p using its preferred size; a label 100 wide at x 240 starts at x
		// 190.
		label.setPosition(p.x - label.getPrefWidth() / 2, p.y - label.getPrefHeight() / 2);
		gp.addActor(label);
		return label;
	}

	/** A button with its text; click runs when it is clicked. */
	public static Image button(Group gp, String text, Gpoint p, final Runnable click) {
		// A 120x50 button image centred at p, named after its text.
		final Image img = GameImage.make(gp, AtlasCandy.atlas_game, PkRes.button, GSize.make(120, 50), p);
		img.setName(text);
		// The label ignores touches, so a click on the text reaches the button image under it.
		label(gp, text, p).setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
		img.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The click sound and scale effect start before the callback, so they also play
				// when the callback switches screens.
				GameMusic.play(GameMusic.CLICK);
				img.addAction(GameAction.makeClickScale());
				click.run();
			}
		});
		return img;
	}
}
