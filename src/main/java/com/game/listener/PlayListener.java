/*
 * Turns a press and drag on the board into a swap. touchDown accepts the press only in play with
 * swapping enabled, stops the hint sway and marks the pressed candy. touchDragged waits for a long
 * enough drag, picks the neighbour on the larger axis and starts GameSwap.swapCandy. touchUp hides
 * the selection image. candyStart and candyEnd keep the last swapped pair as static fields.
 */
package com.game.listener;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.game.g.G;
import com.game.match.CandyMatch;
import com.game.swap.GameSwap;
import com.game.utils.Gpoint;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.me.mygdxgame.GameScreen;

/**
 * The player's touch on the board: press a candy and drag it toward a neighbour to swap the two.
 * Only free candies move (no lock, barrier or moveable), in play and while touch is on.
 */
public class PlayListener extends InputListener {
	public static Candy candyStart = null, candyEnd = null;
	Candy picked = null;
	float downX, downY;

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// Returning false refuses the touch, so scene2d sends this listener no drag or up events
		// for that pointer.
		if (G.GAME_STATE != 1 || !G.FLAG_TOUCH_SWAP_EN) {
			return false;
		}
		CandyMatch.stopSway();
		Cube cube = Cube.getCube(Gpoint.make(event.getStageX(), event.getStageY()));
		if (!Cube.hasCandy_Weak(cube)) {
			return false;
		}
		picked = cube.getCandyFromArray();
		downX = event.getStageX();
		downY = event.getStageY();
		GameScreen.selImg.setPosition(cube.getPosition().x - GameScreen.selImg.getWidth() / 2,
				cube.getPosition().y - GameScreen.selImg.getHeight() / 2);
		GameScreen.selImg.setVisible(true);
		return true;
	}

	@Override
	public void touchDragged(InputEvent event, float x, float y, int pointer) {
		if (picked == null || !G.FLAG_TOUCH_SWAP_EN) {
			return;
		}
		float dx = event.getStageX() - downX, dy = event.getStageY() - downY;
		// Nothing happens until the finger has moved half a cube, 25 units, on either axis.
		if (Math.max(Math.abs(dx), Math.abs(dy)) < G.Len / 2) {
			return;
		}
		Cube from = picked.getCubeFromArray();
		Candy candy = picked;
		// picked is cleared before the swap so one drag makes at most one swap.
		picked = null;
		GameScreen.selImg.setVisible(false);
		if (from == null) {
			return;
		}
		// The larger axis decides the neighbour: dx 30 and dy 10 pick the cube at row + 1, since
		// rows grow rightward and cols grow upward.
		Cube to = Math.abs(dx) > Math.abs(dy) ? Cube.getCube(from.row + (dx > 0 ? 1 : -1), from.col)
				: Cube.getCube(from.row, from.col + (dy > 0 ? 1 : -1));
		if (!Cube.isExisitAndVisible(to) || !Cube.hasCandy_Weak(to)) {
			return;
		}
		candyStart = candy;
		candyEnd = to.getCandyFromArray();
		// Touch swapping is switched off here and is not turned back on anywhere in this listener.
		G.FLAG_TOUCH_SWAP_EN = false;
		GameSwap.swapCandy(candyStart, candyEnd);
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		picked = null;
		GameScreen.selImg.setVisible(false);
	}
}
