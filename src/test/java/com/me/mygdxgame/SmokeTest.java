package com.me.mygdxgame;

import com.game.g.G;
import org.junit.Test;

import static org.junit.Assert.*;

public class SmokeTest {
	@Test
	public void opensLevels() throws Exception {
		Harness.start();
		int[][] levels = { { 1, 1 }, { 1, 5 }, { 1, 11 }, { 4, 8 }, { 4, 44 }, { 6, 1 }, { 4, 9 }, { 4, 8 }, { 1, 19 } };
		for (int[] l : levels) {
			Harness.openLevel(l[0], l[1]);
			System.out.println("OPENED " + l[0] + "-" + l[1] + " candies " + GameScreen.candyArrayList.size());
		}
		Harness.paint(30, 1, 31, 1, 41, 1);
		Harness.swap(41, 32);
		System.out.println("SCORE " + G.USER_SCORES + " moves " + G.USER_MOVE_TIME);
		assertTrue(G.USER_SCORES > 0);
	}
}
