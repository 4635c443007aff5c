/*
 * Plays levels through Harness and checks how each board feature behaves in play. Harness.start
 * runs once for the class, so each test opens its own level first and then reads the shared static
 * game state. Where a refill can set off cascades, the assertions accept every outcome the cascade
 * allows instead of one exact count.
 */
package com.me.mygdxgame;

import com.game.action.SwapCandy;
import com.game.barrier.Ice1;
import com.game.barrier.Ice_mid;
import com.game.barrier.Moveable;
import com.game.barrier.Stone2;
import com.game.barrier.Virus;
import com.game.crush.CandyCrush;
import com.game.g.G;
import com.game.match.NoMoreMatch;
import com.game.widget.Brick;
import com.game.widget.ButtonTimer;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.game.widget.Fruit;
import org.junit.BeforeClass;
import org.junit.Test;

import static com.me.mygdxgame.Harness.*;
import static org.junit.Assert.*;

/**
 * Barriers, fruits, bombs, the clock, the hint and the shuffle in play.
 */
public class BarrierTest {
	@BeforeClass
	public static void up() throws Exception {
		Harness.start();
	}

	static void crush(int i) throws Exception {
		// Crushes the candy at one board index directly, with no swap.
		runVoid(() -> CandyCrush.getCrushCandy(candy(i)));
	}

	@Test
	public void aLineOverBricksClearsThemAndCounts() throws Exception {
		openLevel(4, 1);
		paint(64, 3, 65, 3, 57, 3);
		swap(57, 66);
		for (int i = 64; i <= 66; i++) {
			assertNull(cube(i).brick);
		}
		// At least three, because the refill may cascade into more bricks.
		assertTrue(G.USER_BRICK >= 3);
		assertTrue(run(() -> com.game.set.GameSet.label_target.getText().toString()).startsWith("Bricks " + G.USER_BRICK));
	}

	@Test
	public void aDoubleBrickTakesTwoCrushes() throws Exception {
		openLevel(4, 2);
		paint();
		assertEquals(10, G.USER_BRICK_TARGET);
		crush(64);
		// After one crush the double brick shows the single texture, as Brick.hit switches it.
		assertSame(Brick.tex_brick, run(() -> ((com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable) cube(64).brick
				.getDrawable()).getRegion()));
		crushAndFall();
		crush(64);
		assertNull(cube(64).brick);
		// Each layer counts once, so two crushes of one double brick give 2.
		assertEquals(2, G.USER_BRICK);
	}

	@Test
	public void iceWeakensWithEachCrushBesideItAndCountsSnow() throws Exception {
		openLevel(4, 7);
		crush(31);
		assertTrue(cube(40).barrier instanceof Ice_mid);
		crush(39);
		assertTrue(cube(40).barrier instanceof Ice1);
		// Snow counts only when the ice is fully gone, not per layer, and the cell is then left
		// with NOTHING.
		assertEquals(0, G.USER_SNOW);
		crush(41);
		assertNull(cube(40).barrier);
		assertEquals(Cube.NOTHING, cube(40).HAS_WHAT);
		assertEquals(1, G.USER_SNOW);
	}

	@Test
	public void stoneBreaksInTwoAndBlocksTheFallWhileItStands() throws Exception {
		openLevel(4, 4);
		paint();
		crushAndFall(58);
		assertTrue(cube(49).barrier instanceof Stone2);
		// 58 stays empty after its own crush while the stone at 49 stands.
		assertNull(candy(58));
		runVoid(() -> CandyCrush.hitCube(cube(49)));
		assertNull(cube(49).barrier);
		crushAndFall();
		// the stones above (40, 31) still stand
		assertNull(candy(58));
		runVoid(() -> {
			// Each index is hit twice: as with 49, the first hit leaves a Stone2 and the second
			// clears it.
			for (int i : new int[] { 40, 40, 31, 31 }) {
				CandyCrush.hitCube(cube(i));
			}
		});
		crushAndFall();
		for (int i : new int[] { 58, 49, 40, 31 }) {
			assertNotNull(candy(i));
		}
	}

	@Test
	public void aLockedCandyStaysUntilALineOpensIt() throws Exception {
		openLevel(4, 3);
		paint();
		Candy locked = candy(29);
		// A drag from the locked candy is refused, and a crush beside it does not open the lock
		// either.
		drag(GameScreen.stage, cube(29).getPosition(), cube(30).getPosition());
		waitIdle();
		assertSame(locked, candy(29));
		crushAndFall(38);
		assertSame(locked, candy(29));
		assertEquals(Cube.LOCKED, cube(29).HAS_WHAT);
		paint(27, 1, 28, 1, 29, 1);
		// Only a crushed line through it opens the lock; the same candy stays, now free.
		runVoid(() -> com.game.match.CandyMatch.crushLines(null, null));
		assertSame(locked, candy(29));
		assertEquals(Cube.CANDY, cube(29).HAS_WHAT);
		assertNull(cube(29).barrier);
	}

	@Test
	public void moveablesHopAfterAMoveAndGoWhenCrushedBeside() throws Exception {
		openLevel(4, 18);
		paint(30, 3, 31, 3, 41, 3);
		swap(41, 32);
		// a random cascade may already have crushed one of the two
		int count = Moveable.getAllMoveable().size();
		assertTrue(count >= 1);
		assertFalse(Cube.hasMoveable(cube(20)) && Cube.hasMoveable(cube(60)));
		int at = -1;
		for (int i = 0; i < 81; i++) {
			at = Cube.hasMoveable(cube(i)) ? i : at;
		}
		Cube m = cube(at);
		waitFor("the hop to end", () -> !m.beCovered, 2000);
		// The neighbour one row index over, stepping back at row 8 so it stays on the board.
		Cube near = Cube.getCube(m.row + (m.row < 8 ? 1 : -1), m.col);
		runVoid(() -> CandyCrush.getCrushCandy(near.getCandyFromArray()));
		assertFalse(Cube.hasMoveable(m));
		assertEquals(count - 1, Moveable.getAllMoveable().size());
	}

	@Test
	public void virusesGoWhenCrushedBesideAndSpreadAfterAMoveThatCrushedNone() throws Exception {
		openLevel(4, 9);
		paint(30, 3, 31, 3, 41, 3);
		swap(41, 32);
		// none was crushed and one spread, or a cascade crushed one and none spread
		int count = Virus.getAllVirus().size();
		assertTrue(count == 3 || count == 1);
		int v = cube(38).barrier instanceof Virus ? 38 : 42;
		// a neighbour of that virus that still holds a candy (the spread may have taken one)
		int near = v - 1;
		for (int i : new int[] { v - 1, v + 1, v - 9, v + 9 }) {
			near = Cube.hasCandy(cube(i)) ? i : near;
		}
		crush(near);
		assertFalse(cube(v).barrier instanceof Virus);
		assertTrue(Virus.FLAG_VIRUS_CRUSH);
		assertEquals(count - 1, Virus.getAllVirus().size());
	}

	@Test
	public void fruitsEnterFallAndLeaveAtTheirExits() throws Exception {
		openLevel(1, 11);
		paint();
		// Clearing indices 0..8 up to six times gives fruits the chance to enter.
		for (int t = 0; t < 6 && Fruit.getAllFruits().isEmpty(); t++) {
			crushAndFall(0, 1, 2, 3, 4, 5, 6, 7, 8);
		}
		assertFalse(Fruit.getAllFruits().isEmpty());
		// Swaps in a kind-1 fruit by hand. Fruit.make does not register it, so the list and array
		// entries are set here, and a crush call on it must leave it in place.
		Fruit fruit = run(() -> {
			Candy old = candy(67);
			GameScreen.candyArrayList.remove(old);
			old.remove();
			Fruit f = Fruit.make(GameScreen.gp_candy, cube(67).getPosition(), 1);
			GameScreen.candyArrayList.add(f);
			G.array_candy[cube(67).row][cube(67).col] = f;
			CandyCrush.getCrushCandy(f);
			return f;
		});
		assertSame(fruit, candy(67));
		int before = G.USER_FRUIT.get(1);
		crushAndFall(76);
		assertEquals(before + 1, (int) G.USER_FRUIT.get(1));
		assertFalse(GameScreen.candyArrayList.contains(fruit));
		assertNotNull(candy(76));
	}

	@Test
	public void aTimerBombCountsDownEachMoveAndFailsAtZero() throws Exception {
		openLevel(6, 1);
		paint(30, 3, 31, 3, 41, 3);
		swap(41, 32);
		// The first move counts BOMB_COUNT 15 down to 14, and the label shows the new count.
		assertEquals(14, candy(37).bombCount);
		assertEquals("14", run(() -> candy(37).labelImage_BombCount.getText().toString()));
		// A count of 1 lets the next move reach 0.
		runVoid(() -> candy(37).bombCount = 1);
		paint(30, 3, 31, 3, 41, 3);
		swap(41, 32);
		assertTrue(G.isTickForBomb);
		int fails = GameScreen.TIME_OF_FAIL;
		waitFor("the level to fail", () -> GameScreen.TIME_OF_FAIL > fails || G.GAME_STATE == 0, 5000);
		assertNotEquals(1, G.GAME_STATE);
	}

	@Test
	public void wenxiangMatchesAsAPlainCandy() throws Exception {
		openLevel(6, 3);
		paint(30, 1, 31, 1, 32, 1);
		Candy w = candy(30);
		runVoid(() -> com.game.match.CandyMatch.crushLines(null, null));
		assertTrue(w.Be_HasCrush);
		assertEquals(Candy.WENXIANG, w.type);
	}

	@Test
	public void theClockRunsOutInTimeMode() throws Exception {
		openLevel(1, 31);
		runVoid(() -> G.USER_MOVE_TIME = 2);
		Thread.sleep(1200);
		// After 1.2 s ButtonTimer.act has ticked at least once.
		assertTrue(G.USER_MOVE_TIME < 2);
		waitFor("time over", () -> G.GAME_STATE != 1, 5000);
		assertEquals(0, G.USER_MOVE_TIME);
	}

	@Test
	public void theClockFailsTheLevelAfterASwapThatWentBack() throws Exception {
		openLevel(1, 31);
		paint();
		swap(40, 41);
		int fails = GameScreen.TIME_OF_FAIL;
		// Even after a swap that went back, the clock at 1 runs out and fails the level once the
		// board is idle.
		runVoid(() -> G.USER_MOVE_TIME = 1);
		waitFor("the fail", () -> GameScreen.TIME_OF_FAIL > fails, 5000);
	}

	@Test
	public void theHintSwaysAMoveUntilTheNextTouch() throws Exception {
		openLevel(1, 8);
		paint();
		runVoid(() -> GameScreen.touchCount = 498);
		waitFor("the sway", () -> G.FLAG_SWAY_HAVE, 2000);
		// In this level index 15 is in the hinted move, and a tap anywhere ends the sway.
		assertTrue(candy(15).getActions().size > 0);
		tap(GameScreen.stage, cube(40).getPosition().x, cube(40).getPosition().y);
		assertFalse(G.FLAG_SWAY_HAVE);
		assertEquals(0, candy(15).getActions().size);
	}

	@Test
	public void aBoardWithNoMoveIsShuffled() throws Exception {
		openLevel(1, 8);
		paint(false);
		// Precondition: the painted board offers no ordinary, king or special move.
		assertFalse(run(() -> NoMoreMatch.checkForDone() || NoMoreMatch.checkForKing() || NoMoreMatch.checkForSpecial()));
		runVoid(() -> {
			// Raises the same flags a crush leaves, which starts the board's check;
			// NoMoreMatch.TIMES then shows that one shuffle ran.
			G.FLAG_TOUCH_SWAP_EN = false;
			G.flag_crush_occur = true;
			G.FLAG_CRUSH_CHECK_EN = 1;
		});
		Thread.sleep(100);
		waitIdle();
		assertEquals(1, NoMoreMatch.TIMES);
		assertTrue(G.FLAG_TOUCH_SWAP_EN);
	}

	@Test
	public void aShuffleLeftByQuitDoesNotHoldUpTheNextLevel() throws Exception {
		openLevel(1, 8);
		paint(false);
		runVoid(() -> {
			G.FLAG_TOUCH_SWAP_EN = false;
			G.flag_crush_occur = true;
			G.FLAG_CRUSH_CHECK_EN = 1;
		});
		waitFor("the shuffle", () -> SwapCandy.running > 0, 2000);
		// The tap reaches the pause button through its listener on the board stage.
		tap(GameScreen.stage, ButtonTimer.POS.x, ButtonTimer.POS.y);
		waitFor("Quit", () -> GameScreen.stageX.getRoot().findActor("Quit").isVisible(), 3000);
		tap(GameScreen.stageX.getRoot().findActor("Quit"));
		waitFor("the chapter map", () -> screen() instanceof CharpterScreen_Scroll, 20000);
		// Running the shuffle test again shows the abandoned shuffle left nothing behind. It needs
		// NoMoreMatch.TIMES back at 1 and swaps open again.
		aBoardWithNoMoveIsShuffled();
	}
}
