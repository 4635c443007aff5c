/*
 * Starts candy exchanges through GameSwap and keeps a shared static count of the ones not yet
 * finished. Each exchange's completion callback decrements the count, and only the callback that
 * brings it to zero resets the global flags.
 */
package com.game.action;

import com.game.g.G;
import com.game.swap.GameSwap;
import com.game.widget.Candy;

/**
 * The swaps of a shuffle. When the last one ends a check is due and touch comes back.
 */
public class SwapCandy {
	/** Shuffle swaps still running. */
	public static int running = 0;

	public static void make(Candy c1, Candy c2) {
		running++;
		GameSwap.exchange(c1, c2, new Runnable() {
			@Override
			public void run() {
				running--;
				// With three swaps started, only the third to finish sees zero, so the flags
				// change once for the whole batch and not after each swap.
				if (running == 0) {
					G.FLAG_DO_SWAP = false;
					G.FLAG_CRUSH_CHECK_EN = 1;
					G.FLAG_TOUCH_SWAP_EN = true;
				}
			}
		});
	}
}
