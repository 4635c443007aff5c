/*
 * show builds a fresh 480x800 stage each time the screen appears and makes it the input processor.
 * It disposes the stage from the last visit first, so coming back never piles up stages, actors or
 * listeners.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.g.G;
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.utils.GSize;
import com.game.utils.GameAction;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;

/**
 * The start screen: its background and the play button that opens the chapter map. BACK leaves
 * the game.
 */
public class StartScreen implements Screen {
	public Stage stage;
	public Image img_play;

	@Override
	public void show() {
		G.name_screen = "StartScreen";
		if (stage != null) stage.dispose();
		stage = new Stage(480, 800, false);
		Gdx.input.setInputProcessor(stage);
		// Unless BACK is caught, the platform handles the key itself and the listener below never
		// sees it.
		Gdx.input.setCatchBackKey(true);
		stage.addListener(new ClickListener() {
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				if (keycode == Keys.BACK) {
					MyGame.game.androidUtils.Exit();
				}
				// Every key is reported as handled, not only BACK.
				return true;
			}
		});
		// The background is added first, so the play button added after it is drawn on top.
		GameImage.make(stage.getRoot(), AtlasCandy.atlas_notgame, PkRes.bgstart, GSize.make(480, 800),
				Gpoint.make(240, 400));
		img_play = GameImage.make(stage.getRoot(), AtlasCandy.atlas_notgame, PkRes.play, GSize.make(200, 90),
				Gpoint.make(240, 300));
		img_play.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				GameMusic.play(GameMusic.CLICK);
				img_play.addAction(GameAction.makeClickScale());
				MyGame.game.setScreen(MyGame.game.charpterScreen_Scroll);
			}
		});
		GameMusic.BgMusicPlayStop();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// act with no argument uses the frame's own delta time.
		stage.act();
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
