/*
 * Presses BACK on the start screen, then waits up to ten seconds for the LWJGL Application thread
 * to end. It checks that Exit was recorded and that the loop stopped. start never builds a second
 * game, so later tests in this JVM find none running.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Input.Keys;
import org.junit.Test;

import static com.me.mygdxgame.Harness.*;
import static org.junit.Assert.*;

public class ExitTest {
	@Test
	public void backOnTheStartScreenEndsTheGameThroughTheStandIn() throws Exception {
		Harness.start();
		key(MyGame.game.startScreen.stage, Keys.BACK);
		long end = System.currentTimeMillis() + 10000;
		while (lwjglThreadAlive() && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		assertTrue(utils.calls.contains("Exit"));
		assertFalse(lwjglThreadAlive());
	}

	/**
	 * Finds the game loop by the thread name the LWJGL backend gives it.
	 */
	static boolean lwjglThreadAlive() {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getName().equals("LWJGL Application") && t.isAlive()) {
				return true;
			}
		}
		return false;
	}
}
