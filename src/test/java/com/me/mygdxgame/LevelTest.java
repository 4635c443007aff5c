/*
 * Opens levels through Harness.openLevel and checks the board GameScreen built from the level
 * files. The checks cover which cubes show, what candy or barrier each holds, the colours used,
 * and the targets in G and in GameSuccessFail.list_target. They also check that each board starts
 * with no line but with a move. Cubes are read by index 0 to 80 on the one shared game, and each
 * openLevel replaces the board before its checks.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.barrier.Ice1;
import com.game.barrier.Lock;
import com.game.g.G;
import com.game.match.CandyMatch;
import com.game.match.NoMoreMatch;
import com.game.utils.ReadDataFromAsserts;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.game.widget.GameSuccessFail;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static com.me.mygdxgame.Harness.*;
import static org.junit.Assert.*;

/**
 * Opening levels: the board that GameScreen builds from the level files, and the targets it reads.
 */
public class LevelTest {
	@BeforeClass
	public static void up() throws Exception {
		Harness.start();
	}

	@Test
	public void aLevelOpensOnItsClassAndPlayStartsAfterTheStartDialog() throws Exception {
		openLevel(3, 12);
		assertTrue(screen() instanceof com.game.chp3.ScreenLevel_12);
		assertTrue(utils.calls.contains("level_Start chp3_012"));
		// test mode: every cube shows its number
		int numbers = run(() -> {
			int n = 0;
			for (Actor a : GameScreen.gp_ani.getChildren()) {
				n += a instanceof Label && ((Label) a).getText().toString().matches("\\d+") ? 1 : 0;
			}
			return n;
		});
		assertEquals(81, numbers);
	}

	@Test
	public void hiddenCubesAndTheKingBesideAStripedCandy() throws Exception {
		openLevel(1, 5);
		// Level 1-5 hides every cube whose index is a multiple of 9 and gives it no candy.
		for (int i = 0; i < 81; i++) {
			assertEquals("cube " + i, i % 9 != 0, cube(i).isVisible());
			assertEquals(i % 9 != 0, cube(i).getCandyFromArray() != null);
		}
		assertEquals(Candy.KING, candy(1).type);
		assertEquals(Candy.STRIPED_ROW, candy(2).type);
		assertEquals(0, candy(2).color);
	}

	@Test
	public void barriersReplaceOrKeepTheCandyAsTheFileSays() throws Exception {
		openLevel(4, 5);
		// Ice cubes hold no candy, locked cubes keep theirs inside the Lock, and brick cubes stay
		// CANDY with their brick set.
		for (int i : new int[] { 30, 40, 50 }) {
			assertEquals(Cube.ICE, cube(i).HAS_WHAT);
			assertTrue(cube(i).barrier instanceof Ice1);
			assertNull(cube(i).getCandyFromArray());
		}
		assertEquals(9, G.USER_SNOW_TARGET);
		openLevel(4, 3);
		for (int i : new int[] { 29, 33, 47, 51 }) {
			assertEquals(Cube.LOCKED, cube(i).HAS_WHAT);
			assertSame(candy(i), ((Lock) cube(i).barrier).lockedCandy);
		}
		openLevel(4, 1);
		for (int i = 64; i <= 68; i++) {
			assertNotNull(cube(i).brick);
			assertEquals(Cube.CANDY, cube(i).HAS_WHAT);
		}
		assertEquals(5, G.USER_BRICK_TARGET);
		assertEquals(1, G.ShowWhat);
		openLevel(5, 10);
		assertEquals(6, G.USER_BRICK_TARGET);
		assertTrue(cube(30).barrier instanceof com.game.barrier.Stone1);
		assertTrue(cube(31).barrier instanceof Ice1);
		assertTrue(cube(32).barrier instanceof com.game.barrier.Ice_mid);
		assertTrue(cube(40).barrier instanceof com.game.barrier.Ice2);
		assertTrue(cube(42).barrier instanceof com.game.barrier.Virus);
		// Cube 20 holds a movable item and cube 29 is locked.
		assertEquals(Cube.MOVEABLE, cube(20).HAS_WHAT);
		assertEquals(Cube.LOCKED, cube(29).HAS_WHAT);
	}

	@Test
	public void everyBoardStartsWithoutALineAndWithAMove() throws Exception {
		int[][] levels = { { 1, 1 }, { 1, 2 }, { 1, 3 }, { 1, 4 }, { 2, 39 }, { 5, 8 }, { 7, 9 }, { 8, 30 } };
		for (int[] l : levels) {
			openLevel(l[0], l[1]);
			// Runs on the game's thread: an empty findRuns means no line stands, and
			// NoMoreMatch.check true means a move exists.
			assertTrue(l[0] + "-" + l[1], run(() -> CandyMatch.findRuns().isEmpty() && NoMoreMatch.check()));
		}
	}

	@Test
	public void coloursFollowExcludeColorAndSetColor() throws Exception {
		openLevel(1, 3);
		// Level 1-3 leaves out colour 3, and level 2-39 uses only 0, 1 and 2.
		assertFalse(colours().contains(3));
		openLevel(2, 39);
		assertEquals(new HashSet<Integer>(Arrays.asList(0, 1, 2)), colours());
	}

	static Set<Integer> colours() throws Exception {
		return run(() -> {
			Set<Integer> set = new HashSet<Integer>();
			for (Candy c : GameScreen.candyArrayList) {
				set.add(c.color);
			}
			return set;
		});
	}

	@Test
	public void chapter4Level44StartsWithItsLowerLinesEmpty() throws Exception {
		openLevel(4, 44);
		for (int i = 54; i < 81; i++) {
			assertEquals(Cube.NOTHING, cube(i).HAS_WHAT);
			assertNull(cube(i).getCandyFromArray());
		}
		assertEquals(2, G.ShowWhat);
	}

	@Test
	public void timerBombsTeleportsAndWenxiang() throws Exception {
		openLevel(6, 1);
		assertEquals(Candy.BOMB, candy(37).type);
		// The label is read on the game's thread; the bomb's counter starts at 15.
		assertEquals("15", run(() -> candy(37).labelImage_BombCount.getText().toString()));
		openLevel(4, 8);
		// Level 4-8 has nine teleports: cube 27 is of type 1 and links to cube 53, of type 2, and
		// HAS_WHAT is CHUAN plus the type.
		assertEquals(9, G.list_chuan.size());
		assertEquals(1, cube(27).chuanType);
		assertEquals(2, cube(53).chuanType);
		assertEquals(53, cube(27).linkedCubeIndex);
		assertEquals(Cube.CHUAN + 1, cube(27).HAS_WHAT);
		assertEquals(Cube.CHUAN + 2, cube(53).HAS_WHAT);
		openLevel(6, 3);
		assertEquals(Candy.WENXIANG, candy(30).type);
	}

	@Test
	public void targetsOfEachKind() throws Exception {
		openLevel(1, 15);
		assertEquals(3, G.ShowWhat);
		assertEquals(Arrays.asList(0, 15, 15, 0, 0), GameSuccessFail.list_target.get(0));
		openLevel(1, 11);
		assertEquals(2, G.ShowWhat);
		assertEquals(1, G.FLAG_MODE_BRICK_FRUIT);
		// Only cubes 72 and 80 are fruit exits; 71 is not.
		assertTrue(cube(72).isFruitExit && cube(80).isFruitExit && !cube(71).isFruitExit);
		openLevel(1, 16);
		assertEquals(5, G.ShowWhat);
		assertEquals(3, G.USER_SPECIAL_TARGET);
		openLevel(1, 17);
		assertEquals(0, G.ShowWhat);
		assertEquals(Arrays.asList(23000), GameSuccessFail.list_target.get(0));
		// The score target is 23000 and the progress bar's full value 34500, one and a half times
		// it.
		assertEquals(34500, G.USER_SCORES_PROG);
		openLevel(1, 31);
		assertEquals(1, G.FLAG_MODE_MOVE_TIME);
		assertEquals(90, G.USER_MOVE_TIME);
	}

	@Test
	public void theReaders() throws Exception {
		// getChpData gives these nine indices for 5 and an empty list for 6.
		assertEquals(Arrays.asList(0, 9, 18, 27, 36, 45, 54, 63, 72),
				run(() -> ReadDataFromAsserts.getChpData("chp1.txt", 5)));
		assertTrue(run(() -> ReadDataFromAsserts.getChpData("chp1.txt", 6)).isEmpty());
		assertEquals(Arrays.asList(64, 65, 66, 67, 68), run(() -> ReadDataFromAsserts.geBarrierData("barrier_4.txt", 2, 2)));
		// A level with no settings line makes getLevelSettingData throw IllegalArgumentException
		// naming the level, and run rethrows it here with its type.
		try {
			run(() -> ReadDataFromAsserts.getLevelSettingData("setlevel_chp1.txt", 49, 0));
			fail("a level with no settings line");
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage().contains("level 49"));
		}
	}
}
