/*
 * Builds board effect images with scene2d actions. One is a pulsing mark placed below or above a
 * cube's position. The other is a blast that grows and fades, then runs a callback and removes
 * itself.
 */
package com.game.animation;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.g.G;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.me.mygdxgame.GameScreen;

/**
 * The board's effects.
 */
public class GameAni {
	/**
	 * The teleport mark on the cube of that index: type 1 the entry (at the cube's foot), 2 the
	 * exit (at its head).
	 */
	public static Image ChuanSong(Group gp, int index, int type) {
		Gpoint p = GameScreen.cubeArrayList.get(index).getPosition();
		// The offset is 0.4 of G.Len divided by G.MY_SCALE, negative for type 1 and positive for
		// any other type; with G.Len 80 and G.MY_SCALE 1 the mark sits 32 units below or above the
		// cube.
		float dy = (type == 1 ? -1 : 1) * G.Len / G.MY_SCALE * 0.4f;
		Image img = GameImage.make(gp, AtlasCandy.atlas_game, PkRes.chuansong, GSize.make(G.Len * 0.8f, G.Len * 0.2f),
				Gpoint.make(p.x, p.y + dy));
		// Fades to 0.3 alpha and back to full, half a second each way, repeating for as long as
		// the image is on the stage.
		img.addAction(Actions.forever(Actions.sequence(Actions.alpha(0.3f, 0.5f), Actions.alpha(1f, 0.5f))));
		return img;
	}

	/**
	 * A blast that grows and fades at p; end runs when it is over.
	 */
	public static void makeBoom(Group gp, Gpoint p, Runnable end) {
		final Image img = GameImage.make(gp, AtlasCandy.atlas_game, PkRes.boom, GSize.make(G.Len, G.Len), p);
		// Scaling and fading run together for 0.3 seconds, and end runs only after both finish.
		// The actor is removed last.
		img.addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(2f, 2f, 0.3f), Actions.fadeOut(0.3f)),
				Actions.run(end), Actions.removeActor()));
	}

	/**
	 * The row argument is not used, and the callback does nothing, so only the blast is shown.
	 */
	public static void makeMoveableBoom(Group gp, Gpoint p, int row) {
		makeBoom(gp, p, new Runnable() {
			@Override
			public void run() {
			}
		});
	}
}
