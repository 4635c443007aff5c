/*
 * Writes the game's log lines through Gdx.app at error level under one tag, plus a heap usage
 * report.
 */
package com.game.log;

import com.badlogic.gdx.Gdx;

/**
 * The game's log lines, under the tag CANDY.
 */
public class gLog {
	public static void error(String msg) {
		Gdx.app.error("CANDY", msg);
	}

	public static void heap(String where) {
		Runtime rt = Runtime.getRuntime();
		// Used heap is total minus free memory, shown in KB next to the maximum heap.
		long used = (rt.totalMemory() - rt.freeMemory()) / 1024;
		Gdx.app.error("CANDY", where + " heap used " + used + " KB of " + rt.maxMemory() / 1024 + " KB");
	}
}
