/*
 * Acts as both the pause button and the time-mode clock. make puts it on stageX and also listens
 * on the board stage, so a touch on its place sets GameScreen.FLAG_JUMP whichever stage has the
 * input. act turns the frame time into whole-second ticks of G.USER_MOVE_TIME. When the clock is
 * at 0 and the board is idle, it ends the time once.
 */
package com.game.widget;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.g.G;
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.texture.GameTex;
import com.game.utils.GSize;
import com.game.utils.Gpoint;
import com.me.mygdxgame.GameScreen;

/**
 * The pause button (it sets GameScreen.FLAG_JUMP) and, in time mode, the clock: G.USER_MOVE_TIME
 * seconds count down while playing, the warning plays in the last ten, and at 0 the time is over.
 */
public class ButtonTimer extends Image {
	public static final Gpoint POS = Gpoint.make(445, 765);
	public static final GSize SIZE = GSize.make(50, 50);
	public static final int WARNING_SECONDS = 10;
	float seconds = 0;
	boolean timeOver = false;

	public ButtonTimer() {
		super(GameTex.make(AtlasCandy.atlas_game, PkRes.pause));
	}

	/**
	 * The button sits on stageX; while the board stage has the input, a touch on its place there
	 * presses it too.
	 */
	public static ButtonTimer make(Stage stageX) {
		final ButtonTimer bt = new ButtonTimer();
		bt.setBounds(POS.x - SIZE.x / 2, POS.y - SIZE.y / 2, SIZE.x, SIZE.y);
		stageX.addActor(bt);
		bt.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				GameScreen.FLAG_JUMP = true;
			}
		});
		GameScreen.stage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// The stage point minus the button's position gives the local point that hit
				// expects. Returning true claims the touch, so it goes no further on the board
				// stage.
				if (bt.hit(event.getStageX() - bt.getX(), event.getStageY() - bt.getY(), true) != null) {
					GameScreen.FLAG_JUMP = true;
					return true;
				}
				return false;
			}
		});
		return bt;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (G.FLAG_MODE_MOVE_TIME != 1 || G.GAME_STATE != 1 || G.FLAG_MOVE_BONUS || G.FLAG_FINAL_TRY) {
			return;
		}
		if (G.USER_MOVE_TIME > 0) {
			timeOver = false;
			seconds += delta;
			// Long frames are handled here: a delta of 2.3 s gives two ticks and keeps 0.3 s. The
			// loop stops at 0, so the time never goes below it.
			while (seconds >= 1 && G.USER_MOVE_TIME > 0) {
				seconds -= 1;
				G.USER_MOVE_TIME--;
				G.FLAG_UPDATE_LABEL_USER_MOVETIME = true;
				if (G.USER_MOVE_TIME <= WARNING_SECONDS && G.USER_MOVE_TIME > 0) {
					GameMusic.playWarningTime();
				}
			}
		} else if (!timeOver && G.FLAG_TOUCH_SWAP_EN && G.FLAG_CRUSH_CHECK_EN == 0 && G.FLAG_FALL_EN == 0) {
			timeOver = true;
			GameMusic.stopWarningTime();
			G.FLAG_TOUCH_SWAP_EN = false;
			G.FLAG_TIME_OVER = true;
			G.FLAG_CRUSH_CHECK_EN = 1;
		}
	}
}
