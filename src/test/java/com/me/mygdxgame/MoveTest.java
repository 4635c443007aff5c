/*
 * Plays single moves on a freshly opened level through Harness helpers and checks the match,
 * crush, fall and scoring code that a move runs. Before each test, chapter 1 level 17 is opened
 * and painted. A test then paints cube and colour pairs to place exactly the line it needs, swaps
 * two cubes and reads the board, score and move count afterwards. Some tests call CandyMatch and
 * CandyCrush directly inside run, so they can look at one step without the rest of the move.
 */
package com.me.mygdxgame;

import com.game.crush.CandyCrush;
import com.game.g.G;
import com.game.match.CandyMatch;
import com.game.praise.Praise;
import com.game.prog.Prog;
import com.game.set.GameSet;
import com.game.widget.Candy;
import com.game.widget.Cube;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;

import static com.me.mygdxgame.Harness.*;
import static org.junit.Assert.*;

/**
 * One move: the swap, the lines and specials, crushing, the fall, cascades and score, on chapter 1
 * level 17 (no barriers, a score target of 23000 that no test reaches, so no move bonus starts).
 * Cube i is row i % 9 (left to right), col 8 - i / 9 (bottom to top).
 */
public class MoveTest {
	/**
	 * Starts the shared game once; every test then reopens its level.
	 */
	@BeforeClass
	public static void up() throws Exception {
		Harness.start();
	}

	@Before
	public void open() throws Exception {
		// lineShapes expects a single run after painting three cubes, so the board that paint
		// leaves here holds no line of its own.
		openLevel(1, 17);
		paint();
	}

	/**
	 * Counts the visible cubes whose candy is both flagged and present in the array. A result of
	 * 81 means every cube of the 9 by 9 board has been refilled.
	 */
	static int filled() throws Exception {
		return run(() -> {
			int n = 0;
			for (Cube c : Cube.getVisibleCubes()) {
				n += Cube.hasCandy(c) && c.getCandyFromArray() != null ? 1 : 0;
			}
			return n;
		});
	}

	@Test
	public void aSwapThatMakesALineCrushesFallsAndSpendsAMove() throws Exception {
		// Cubes 30 and 31 (rows 3 and 4 of column 5) and cube 41 (row 5, column 4) share colour 3.
		// Swapping 41 up into 32 therefore completes a line of three in column 5.
		paint(30, 3, 31, 3, 41, 3);
		int moves = G.USER_MOVE_TIME;
		swap(41, 32);
		assertEquals(moves - 1, G.USER_MOVE_TIME);
		assertTrue(G.USER_SCORES >= 3 * CandyCrush.SCORE_CANDY);
		assertEquals(81, filled());
		assertEquals(81, GameScreen.candyArrayList.size());
		assertTrue(G.FLAG_TOUCH_SWAP_EN);
		assertEquals("Moves " + G.USER_MOVE_TIME, run(() -> GameSet.label_movetime.getText().toString()));
		assertEquals("Score " + G.USER_SCORES, run(() -> GameSet.label_score.getText().toString()));
		// The bar's width is Prog.W scaled by USER_SCORES over USER_SCORES_PROG, so a score of a
		// tenth of that value fills a tenth of Prog.W.
		assertEquals(Prog.W * G.USER_SCORES / G.USER_SCORES_PROG, Prog.img.getWidth(), 0.5f);
	}

	@Test
	public void aLineThePlayerDidNotMakeTakesNoMove() throws Exception {
		paint(30, 3, 31, 3, 32, 3);
		int moves = G.USER_MOVE_TIME;
		// the check that a moveable's hop or a virus's spread asks for
		runVoid(() -> {
			G.FLAG_TOUCH_SWAP_EN = false;
			G.FLAG_OTHERS = true;
			G.FLAG_CRUSH_CHECK_EN = 1;
		});
		Thread.sleep(100);
		waitIdle();
		// The ready-made line is crushed without any swap, so the score rises and no move is
		// spent.
		assertTrue(G.USER_SCORES >= 3 * CandyCrush.SCORE_CANDY);
		assertEquals(moves, G.USER_MOVE_TIME);
	}

	@Test
	public void aMoveOfSeveralCascadesIsPraised() throws Exception {
		// One crush in a move earns no praise, but three do. CRUSH_TIMES is then reset to 0 so
		// that later moves start uncounted, and the praise clears its own flag within 3 s.
		runVoid(() -> {
			G.CRUSH_TIMES = 1;
			Praise.doPraise();
		});
		assertFalse(G.FLAG_HAVE_PRAISE);
		runVoid(() -> {
			G.CRUSH_TIMES = 3;
			Praise.doPraise();
			G.CRUSH_TIMES = 0;
		});
		assertTrue(G.FLAG_HAVE_PRAISE);
		waitFor("the praise to go", () -> !G.FLAG_HAVE_PRAISE, 3000);
	}

	@Test
	public void aSwapThatMakesNoLineGoesBack() throws Exception {
		// On the painted board, swapping 40 and 41 makes no line, so both candies return to their
		// own cubes and nothing is spent or scored.
		Candy a = candy(40), b = candy(41);
		int moves = G.USER_MOVE_TIME;
		swap(40, 41);
		assertSame(a, candy(40));
		assertSame(b, candy(41));
		assertEquals(moves, G.USER_MOVE_TIME);
		assertEquals(0, G.USER_SCORES);
	}

	@Test
	public void lineShapes() throws Exception {
		// Cubes 27 to 29 lie side by side in column 5 and make one plain run, with no special
		// (-1). Four in a column give STRIPED_COL, four in a row give STRIPED_ROW and five give
		// KING. Three in a row joined by 36 and 45 below cube 27 make an L, which gives WRAPPED.
		// Two in a row with one below form no run at all.
		paint(27, 1, 28, 1, 29, 1);
		assertEquals(1, (int) run(() -> CandyMatch.findRuns().size()));
		assertEquals(-1, special());
		paint(4, 1, 13, 1, 22, 1, 31, 1);
		assertEquals(Candy.STRIPED_COL, special());
		paint(27, 1, 28, 1, 29, 1, 30, 1);
		assertEquals(Candy.STRIPED_ROW, special());
		paint(27, 3, 28, 3, 29, 3, 30, 3, 31, 3);
		assertEquals(Candy.KING, special());
		paint(27, 4, 28, 4, 29, 4, 36, 4, 45, 4);
		assertEquals(Candy.WRAPPED, special());
		paint(27, 4, 28, 4, 36, 4);
		assertTrue(run(() -> CandyMatch.findRuns().isEmpty()));
	}

	/**
	 * Groups the board's runs into clusters, requires exactly one cluster, and returns the special
	 * that cluster makes, or -1 for none.
	 */
	static int special() throws Exception {
		return run(() -> {
			ArrayList<ArrayList<CandyMatch.Run>> clusters = CandyMatch.findClusters(CandyMatch.findRuns());
			assertEquals(1, clusters.size());
			return CandyMatch.specialOf(clusters.get(0));
		});
	}

	@Test
	public void theSpecialStaysAtTheSwappedCandy() throws Exception {
		// The four-in-a-row is crushed around candy 29, which stays on its cube as STRIPED_ROW
		// while cubes 27 and 30 are emptied.
		paint(27, 1, 28, 1, 29, 1, 30, 1);
		Candy swapped = candy(29);
		runVoid(() -> CandyMatch.crushLines(swapped, null));
		assertEquals(Candy.STRIPED_ROW, swapped.type);
		assertSame(swapped, candy(29));
		assertNull(candy(27));
		assertNull(candy(30));
	}

	@Test
	public void whatEachSpecialClears() throws Exception {
		// Candy 40 sits at row 4, column 4. A STRIPED_ROW there empties cubes 36 to 44, every cube
		// of column 4, while candy 31 in column 5 remains.
		runVoid(() -> {
			candy(40).setType(Candy.STRIPED_ROW);
			CandyCrush.getCrushCandy(candy(40));
		});
		for (int i = 36; i <= 44; i++) {
			assertEquals(Cube.NOTHING, cube(i).HAS_WHAT);
		}
		assertNotNull(candy(31));
		// Reopening the level restores a full board between the cases.
		openLevel(1, 17);
		runVoid(() -> {
			// A STRIPED_COL there instead empties cubes 4, 13 and so on up to 76, every cube of
			// row 4, while candy 39 beside it remains.
			candy(40).setType(Candy.STRIPED_COL);
			CandyCrush.getCrushCandy(candy(40));
		});
		for (int i = 4; i < 81; i += 9) {
			assertEquals(Cube.NOTHING, cube(i).HAS_WHAT);
		}
		assertNotNull(candy(39));
		openLevel(1, 17);
		runVoid(() -> {
			// A WRAPPED candy empties the eight cubes around 40, while cube 29, two rows away,
			// keeps its candy.
			candy(40).setType(Candy.WRAPPED);
			CandyCrush.getCrushCandy(candy(40));
		});
		for (int i : new int[] { 30, 31, 32, 39, 41, 48, 49, 50 }) {
			assertEquals(Cube.NOTHING, cube(i).HAS_WHAT);
		}
		assertNotNull(candy(29));
		openLevel(1, 17);
		// A KING crushed on its own takes one colour, so of the five colours 0 to 4, four still
		// have an uncrushed candy.
		int left = run(() -> {
			candy(40).setType(Candy.KING);
			CandyCrush.getCrushCandy(candy(40));
			int colours = 0;
			for (int c = 0; c < 5; c++) {
				boolean any = false;
				for (Candy candy : GameScreen.candyArrayList) {
					any |= candy.color == c && !candy.Be_HasCrush;
				}
				colours += any ? 1 : 0;
			}
			return colours;
		});
		assertEquals(4, left);
	}

	/** The candies of that colour on the board, less the one on cube 40. */
	static int otherCandiesOf(int colour) {
		int n = 0;
		for (Candy c : GameScreen.candyArrayList) {
			n += c.color == colour && c != candy(40) ? 1 : 0;
		}
		return n;
	}

	/** The candies crushed so far, all colours. */
	static int crushed() {
		int crushed = 0;
		for (int n : G.USER_CANDY) {
			crushed += n;
		}
		return crushed;
	}

	@Test
	public void aKingSwappedWithACandyCrushesItsColour() throws Exception {
		paint();
		// otherCandiesOf leaves out the king on cube 40. The crushed count for that colour must
		// reach at least this count, with cascades free to add more, and the board must refill to
		// 81.
		int colour = candy(41).color;
		int count = run(() -> {
			candy(40).setType(Candy.KING);
			return otherCandiesOf(colour);
		});
		swap(40, 41);
		assertTrue(G.USER_CANDY.get(colour) >= count);
		assertEquals(81, filled());
	}

	@Test
	public void twoKingsCrushEveryCandy() throws Exception {
		runVoid(() -> {
			candy(40).setType(Candy.KING);
			candy(41).setType(Candy.KING);
		});
		swap(40, 41);
		// Two kings clear the whole board, 81 candies, before any refill cascade adds more.
		assertTrue(crushed() >= 81);
		// both kings count; a cascade of the refilled board may add specials of its own
		assertTrue(G.USER_SPECIAL >= 2);
	}

	@Test
	public void aKingSwappedWithAStripedCandyTurnsItsColourStripedAndFiresThem() throws Exception {
		int colour = candy(41).color;
		int count = run(() -> {
			candy(40).setType(Candy.KING);
			candy(41).setType(Candy.STRIPED_ROW);
			return otherCandiesOf(colour);
		});
		swap(40, 41);
		// USER_SPECIAL must reach one more than the number of candies of that colour, the striped
		// one included.
		assertTrue(G.USER_SPECIAL >= 1 + count);
		assertEquals(81, filled());
	}

	@Test
	public void twoStripedCandiesBothFire() throws Exception {
		runVoid(() -> {
			candy(40).setType(Candy.STRIPED_ROW);
			candy(41).setType(Candy.STRIPED_COL);
		});
		swap(40, 41);
		// A row and a column fired through the pair cover 9 + 9 - 1 = 17 cubes, since the crossing
		// is counted once.
		assertTrue(crushed() >= 17);
		assertTrue(G.USER_SPECIAL >= 2);
	}

	@Test
	public void holesFillFromAboveAndNewCandiesEnterAtTheTop() throws Exception {
		// Cube 76 is row 4 at the bottom. Crushing it lets 67 drop in and moves every candy of
		// that row down one, so the top candy at 4 lands on 13 and a new candy fills 4.
		Candy above = candy(67), top = candy(4);
		crushAndFall(76);
		assertSame(above, candy(76));
		assertSame(top, candy(13));
		assertFalse(GameScreen.candyArrayList.indexOf(candy(4)) < 0);
		assertNotSame(top, candy(4));
		assertEquals(81, filled());
	}

	@Test
	public void aHiddenCubeIsSkippedOverByTheFall() throws Exception {
		// With cube 40 emptied and hidden, crushing 49 below it makes candy 31 fall past 40 into
		// 49, and 40 stays empty.
		Candy over = candy(31);
		runVoid(() -> {
			CandyCrush.getCrushCandy(candy(40));
			cube(40).setVisible(false);
		});
		crushAndFall(49);
		assertSame(over, candy(49));
		assertNull(candy(40));
	}

	@Test
	public void aCandyFallingIntoATeleportEntryComesOutAtItsExit() throws Exception {
		// On chapter 4 level 8, crushing 53 lets the candy at 27 fall into the teleport entry and
		// come out at 53, the cube marked CHUAN + 2.
		openLevel(4, 8);
		paint();
		Candy entry = candy(27);
		crushAndFall(53);
		assertSame(entry, candy(53));
		assertEquals(Cube.CHUAN + 2, cube(53).HAS_WHAT);
	}

	@Test
	public void eachCascadeOfAMoveScoresMore() throws Exception {
		int s0 = G.USER_SCORES;
		// The first crush is scored at the CRUSH_TIMES the fresh level starts with. The second, at
		// CRUSH_TIMES 2, must score three times as much, which matches a factor of CRUSH_TIMES +
		// 1.
		runVoid(() -> CandyCrush.getCrushCandy(candy(40)));
		int first = G.USER_SCORES - s0;
		runVoid(() -> {
			G.CRUSH_TIMES = 2;
			CandyCrush.getCrushCandy(candy(41));
			G.CRUSH_TIMES = 0;
		});
		assertEquals(3 * first, G.USER_SCORES - s0 - first);
	}
}
