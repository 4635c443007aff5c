/*
 * Drives finished levels on the one running game that Harness starts. Each test opens a level and
 * then forces a win, a fail or an end state by setting the static G and GameScreen fields on the
 * game's thread. It then waits for the named dialog buttons on GameScreen.stageX and checks what
 * GameData saved and which calls DesktopAndroidUtils recorded. All tests share that game, so
 * preferences and static fields set by one test remain for the next, and most tests begin with
 * openLevel to load a fresh level screen. The two tests that clear SelectScreen.flag_test rely on
 * the @After method to set it again.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.data.GameData;
import com.game.dialog.Dialog_Success;
import com.game.finaltrymovebonus.FinalTry;
import com.game.finaltrymovebonus.MoveBonus;
import com.game.g.G;
import com.game.music.GameMusic;
import com.game.widget.ButtonTimer;
import com.game.widget.Candy;
import com.game.widget.GameSuccessFail;
import com.game.widget.StarRate;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Arrays;

import static com.me.mygdxgame.Harness.*;
import static org.junit.Assert.*;

/**
 * The end of a level, its dialogs, the pause menu and saved progress.
 */
public class EndTest {
	/**
	 * Only the first start call across all test classes creates the game; on a JVM whose
	 * architecture fails the check inside start, every test here is skipped.
	 */
	@BeforeClass
	public static void up() throws Exception {
		Harness.start();
	}

	/**
	 * Runs after every test, passed or failed, so a test that cleared flag_test cannot leave it
	 * cleared for the next one.
	 */
	@After
	public void testMode() {
		SelectScreen.flag_test = true;
	}

	/**
	 * The lookup runs on the game's thread and returns null when stageX holds no actor of that
	 * name, which tests use to assert that a dialog did not appear.
	 */
	static Actor button(String name) throws Exception {
		return run(() -> GameScreen.stageX.getRoot().findActor(name));
	}

	/**
	 * Dialogs are added to stageX, not the board's stage; the check is polled every 30 ms for up
	 * to 20 s and fails naming the button.
	 */
	static void waitButton(String name) throws Exception {
		waitFor("the " + name + " button", () -> GameScreen.stageX.getRoot().findActor(name) != null, 20000);
	}

	/** A line that wins: the score is set just short of the target. */
	static void winningMove() throws Exception {
		// Cubes 30, 31 and 41 take colour 3, and the drag below moves cube 41's candy to cube 32
		// to make the line with 30 and 31.
		paint(30, 3, 31, 3, 41, 3);
		// One point short of the target, so whatever the crush scores reaches it; set through
		// runVoid so the loop never sees a half-made change.
		runVoid(() -> G.USER_SCORES = G.USER_SCORES_TARGET - 1);
		drag(GameScreen.stage, cube(41).getPosition(), cube(32).getPosition());
	}

	@Test
	public void aWinFiresTheMoveBonusSavesStarsAndBestScoreAndNextOpensTheNextLevel() throws Exception {
		// Cleared for this test only; testMode sets it back afterwards.
		SelectScreen.flag_test = false;
		openLevel(1, 20);
		// The winning drag spends one move, and each move left after it must end as a special
		// candy, hence the check on USER_SPECIAL against moves - 1.
		int moves = G.USER_MOVE_TIME;
		// ShowWhat 0 is the value level 1-17 reads for its score target. With both fruit targets
		// zeroed and a one-element score list put first in list_target, the level is judged on
		// score alone.
		runVoid(() -> G.ShowWhat = 0);
		runVoid(() -> {
			G.USER_FRUIT_TARGET.set(0, 0);
			G.USER_FRUIT_TARGET.set(1, 0);
			GameSuccessFail.list_target.add(0, new java.util.ArrayList<Integer>(Arrays.asList(G.USER_SCORES_TARGET)));
		});
		winningMove();
		// Next belongs to the success dialog; the asserts that follow rely on the end-of-level
		// steps having finished before it shows.
		waitButton("Next");
		// The move bonus has used up every move left, so none remains.
		assertTrue(G.USER_MOVE_TIME <= 0);
		assertTrue(G.USER_SPECIAL >= moves - 1);
		// Index 4 of a level's data holds what StarRate gave, as the next assert shows. Levels 21
		// and 22 still read 0, so a win writes stars only for its own level.
		int stars = GameData.getLevelData(1, 20, 4);
		assertEquals(StarRate.getStarRate(), stars);
		assertEquals(G.USER_SCORES, GameData.getLevelScore_Best(1, 20));
		assertEquals(0, GameData.getLevelData(1, 21, 4));
		assertEquals(0, GameData.getLevelData(1, 22, 4));
		// DesktopAndroidUtils keeps each platform call as a string; the level appears as its
		// chapter plus a zero-padded three-digit number, so 1-20 becomes chp1_020.
		assertTrue(utils.calls.contains("level_Win chp1_020"));
		assertTrue(utils.calls.contains("SubmitScore " + GameData.getAllScore()));
		// From 1-20, Next must build the class for 1-21 and reach GAME_STATE 1, the playing state
		// that openLevel also waits for.
		tap(button("Next"));
		waitFor("level 21", () -> screen() instanceof com.game.chp1.ScreenLevel_21 && G.GAME_STATE == 1, 20000);
	}

	@Test
	public void theBestScoreIsKeptAndRetryAndMenuLeadBack() throws Exception {
		openLevel(2, 3);
		// The level has only just opened, so its score is below 999999 and the stored best must
		// survive the forced success state 3.
		runVoid(() -> {
			GameData.putLevelScore_Best(2, 3, 999999);
			G.GAME_STATE = 3;
		});
		waitButton("Retry");
		assertEquals(999999, GameData.getLevelScore_Best(2, 3));
		// Kept so the wait can prove that Retry built a new screen of the same class instead of
		// showing this one again.
		com.badlogic.gdx.Screen old = screen();
		tap(button("Retry"));
		waitFor("the same level again", () -> screen() instanceof com.game.chp2.ScreenLevel_3 && screen() != old
				&& G.GAME_STATE == 1, 20000);
		// The new screen is put into the success state again to bring back the dialog, this time
		// for its Menu button.
		runVoid(() -> G.GAME_STATE = 3);
		waitButton("Menu");
		tap(button("Menu"));
		waitFor("the chapter map", () -> screen() instanceof CharpterScreen_Scroll, 20000);
	}

	@Test
	public void aFailGivesTheFinalTryThenTheFailDialog() throws Exception {
		SelectScreen.flag_test = false;
		openLevel(1, 21);
		// One move left, a wrapped candy in cube 0 and a fail count of zero. The last drag ends
		// the level and the final try spends the special (USER_SPECIAL at least 1), then the fail
		// count becomes 1.
		runVoid(() -> {
			G.USER_MOVE_TIME = 1;
			candy(0).setType(Candy.WRAPPED);
			GameScreen.TIME_OF_FAIL = 0;
		});
		paint(30, 3, 31, 3, 41, 3);
		drag(GameScreen.stage, cube(41).getPosition(), cube(32).getPosition());
		// The fail dialog offers both Retry and Menu.
		waitButton("Retry");
		assertNotNull(button("Menu"));
		assertTrue(G.USER_SPECIAL >= 1);
		// TIME_OF_FAIL counts fails from the 0 set above; the next test presets it to 2 so that
		// its fail is the third.
		assertEquals(1, GameScreen.TIME_OF_FAIL);
		assertTrue(utils.calls.contains("level_Fail chp1_021"));
		tap(button("Retry"));
		waitFor("the level again", () -> screen() instanceof com.game.chp1.ScreenLevel_21 && G.GAME_STATE == 1, 20000);
	}

	@Test
	public void everyThirdFailOffersTheVideoAndWatchingItGivesMoves() throws Exception {
		openLevel(1, 22);
		// No moves, two earlier fails and end state 4 make this the third fail, which the game
		// answers with a dialog holding a Watch button.
		runVoid(() -> {
			G.USER_MOVE_TIME = 0;
			GameScreen.TIME_OF_FAIL = 2;
			G.GAME_STATE = 4;
		});
		waitButton("Watch");
		tap(button("Watch"));
		// The asserts follow the tap without waiting, so the five moves, the return to state 1 and
		// re-enabled swaps all happen inside the touch handling on the game's thread.
		assertTrue(utils.calls.contains("play_Video"));
		assertEquals(5, G.USER_MOVE_TIME);
		assertEquals(1, G.GAME_STATE);
		assertTrue(G.FLAG_TOUCH_SWAP_EN);
	}

	@Test
	public void pauseWithTheButtonAndBackSwitchTheSoundAndQuit() throws Exception {
		openLevel(1, 23);
		// Finds the pause button among stageX's actors so it can later be tapped as an actor, not
		// by position.
		ButtonTimer bt = run(() -> {
			for (Actor a : GameScreen.stageX.getActors()) {
				if (a instanceof ButtonTimer) {
					return (ButtonTimer) a;
				}
			}
			return null;
		});
		// The first pause taps the stored position ButtonTimer.POS on the board's stage, and the
		// later one taps the actor itself; both must open the same menu.
		tap(GameScreen.stage, ButtonTimer.POS.x, ButtonTimer.POS.y);
		// Pausing both shows gp_paused and clears flag_game_enable.
		waitFor("the pause menu", () -> GameScreen.gp_paused.isVisible() && !G.flag_game_enable, 3000);
		// The menu's buttons become visible after the group, so the test waits for them before
		// tapping.
		waitFor("its buttons", () -> GameScreen.stageX.getRoot().findActor("Resume").isVisible(), 3000);
		tap(button("Resume"));
		waitFor("play", () -> G.GAME_STATE == 1 && !GameScreen.gp_paused.isVisible(), 3000);
		// BACK sent to the board's stage opens the pause menu, and BACK sent to stageX, where the
		// menu lives, closes it.
		key(GameScreen.stage, Keys.BACK);
		waitFor("the pause menu", () -> GameScreen.gp_paused.isVisible(), 3000);
		key(GameScreen.stageX, Keys.BACK);
		waitFor("play", () -> G.GAME_STATE == 1 && !GameScreen.gp_paused.isVisible(), 3000);
		tap(bt);
		waitFor("the pause menu", () -> GameScreen.gp_paused.isVisible(), 3000);
		waitFor("its buttons", () -> GameScreen.stageX.getRoot().findActor("Quit").isVisible(), 3000);
		// The players are fetched from LoadScreen's asset manager so the test can check the sound
		// itself, not just the saved flags.
		Music bg = LoadScreen.am_music.get("msc/bg_music.ogg", Music.class);
		// Music off both stores false and stops the background track at once.
		tap(button("Music"));
		assertFalse(GameData.getMusicData());
		assertFalse(run(() -> bg.isPlaying()));
		tap(button("Sound"));
		assertFalse(GameData.getSoundData());
		Music click = LoadScreen.am_music.get("msc/click.ogg", Music.class);
		// The click is stopped first, so it can only be playing afterwards if GameMusic.play
		// ignored the sound-off flag.
		runVoid(() -> {
			click.stop();
			GameMusic.play(GameMusic.CLICK);
		});
		assertFalse(run(() -> click.isPlaying()));
		// The game's preferences file candy lies under .prefs in the user.home that Harness
		// pointed into target/, and both keys must already be written there.
		String saved = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(
				System.getProperty("user.home"), ".prefs", "candy")));
		assertTrue(saved.contains("candymusic") && saved.contains("candysound"));
		// Both are turned back on so later tests run with sound, and the background track must
		// restart.
		tap(button("Music"));
		tap(button("Sound"));
		assertTrue(GameData.getMusicData() && GameData.getSoundData());
		assertTrue(run(() -> bg.isPlaying()));
		tap(button("Quit"));
		waitFor("the chapter map", () -> screen() instanceof CharpterScreen_Scroll, 20000);
	}

	@Test
	public void theRatingPromptOnTheFourthWinAndItsAnswers() throws Exception {
		openLevel(2, 9);
		// Three levels already passed makes this win the fourth, which brings the rating prompt
		// with Later and Rate.
		runVoid(() -> {
			G.PASSED_LEVELS = 3;
			G.GAME_STATE = 3;
		});
		waitButton("Later");
		// Later records the click and stores today's day number as the day last asked.
		tap(button("Later"));
		assertTrue(GameData.getLaterClicked());
		assertEquals(GameData.getNowData(), GameData.getLastData());
		// later on the same day: no prompt on the 8th win
		runVoid(() -> {
			// The previous dialog, the parent of Next, is removed so the wait below only finds the
			// dialog of the new win.
			GameScreen.stageX.getRoot().findActor("Next").getParent().remove();
			// The eighth win on the same day as Later gets a success dialog without the prompt.
			G.PASSED_LEVELS = 7;
			G.GAME_STATE = 3;
		});
		waitButton("Next");
		assertNull(button("Later"));
		// on another day it asks again
		runVoid(() -> {
			GameScreen.stageX.getRoot().findActor("Next").getParent().remove();
			// Stores a different day: day 5 becomes 6 and day 28 becomes 1, and for no
			// non-negative day is the result the day itself.
			GameData.pref.putInteger(GameData.LAST_DATA, GameData.getNowData() % 28 + 1);
			// The twelfth win on another day asks again, and Rate calls the platform and marks the
			// game as rated.
			G.PASSED_LEVELS = 11;
			G.GAME_STATE = 3;
		});
		waitButton("Rate");
		tap(button("Rate"));
		assertTrue(utils.calls.contains("Rate"));
		assertTrue(GameData.getHavaRate());
		runVoid(() -> {
			GameScreen.stageX.getRoot().findActor("Next").getParent().remove();
			// The sixteenth win after rating gets no prompt.
			G.PASSED_LEVELS = 15;
			G.GAME_STATE = 3;
		});
		waitButton("Next");
		assertNull(button("Rate"));
	}

	@Test
	public void nextAfterLevel48OpensTheNextChapterAndAfterTheLastTheMap() throws Exception {
		// GOTO(true) is called directly on level 48 of chapter 3, the last level of a chapter,
		// without playing it.
		runVoid(() -> {
			G.GAMECHP = 3;
			G.GAMELEVEL = 48;
			// runVoid takes a Runnable, which cannot throw checked exceptions, so GOTO's exception
			// is wrapped; run catches it on the game's thread and rethrows it in the test.
			try {
				Dialog_Success.GOTO(true);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		// Chapter and level change within GOTO, while the new screen only shows on a later frame,
		// hence the wait.
		assertEquals(4, G.GAMECHP);
		assertEquals(1, G.GAMELEVEL);
		waitFor("chapter 4 level 1", () -> screen() instanceof com.game.chp4.ScreenLevel_1 && G.GAME_STATE == 1, 20000);
		runVoid(() -> {
			// After level 48 of chapter 8 there is no further chapter, so the chapter map opens.
			G.GAMECHP = 8;
			G.GAMELEVEL = 48;
			try {
				Dialog_Success.GOTO(true);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		waitFor("the chapter map", () -> screen() instanceof CharpterScreen_Scroll, 20000);
	}

	@Test
	public void theLevelIsJudgedOnEveryTarget() throws Exception {
		openLevel(1, 15);
		// Level 1-15 needs 15 candies of each of types 1 and 2 (its target list is 0, 15, 15, 0,
		// 0); 14 of type 2 leaves check at 0, still playing, and 15 makes it 1, a win.
		runVoid(() -> {
			G.USER_CANDY.set(1, 15);
			G.USER_CANDY.set(2, 14);
		});
		assertEquals(0, (int) run(() -> GameSuccessFail.check()));
		runVoid(() -> G.USER_CANDY.set(2, 15));
		assertEquals(1, (int) run(() -> GameSuccessFail.check()));
		openLevel(4, 2);
		// Nine bricks of level 4-2's target of ten is still play while moves remain, and becomes
		// -1, a fail, once moves reach 0; the tenth brick wins even with no moves.
		runVoid(() -> G.USER_BRICK = 9);
		assertEquals(0, (int) run(() -> GameSuccessFail.check()));
		runVoid(() -> G.USER_MOVE_TIME = 0);
		assertEquals(-1, (int) run(() -> GameSuccessFail.check()));
		runVoid(() -> G.USER_BRICK = 10);
		assertEquals(1, (int) run(() -> GameSuccessFail.check()));
		openLevel(1, 16);
		// Level 1-16 needs three specials.
		runVoid(() -> G.USER_SPECIAL = 3);
		assertEquals(1, (int) run(() -> GameSuccessFail.check()));
		openLevel(1, 10);
		// Eight is short of level 1-10's snow target.
		runVoid(() -> G.USER_SNOW = 8);
		assertEquals(0, (int) run(() -> GameSuccessFail.check()));
		openLevel(1, 11);
		// Level 1-11 is won only once both fruit counts reach 1.
		runVoid(() -> G.USER_FRUIT.set(0, 1));
		assertEquals(0, (int) run(() -> GameSuccessFail.check()));
		runVoid(() -> G.USER_FRUIT.set(1, 1));
		assertEquals(1, (int) run(() -> GameSuccessFail.check()));
	}

	@Test
	public void starsFollowTheProgressBarMarks() throws Exception {
		runVoid(() -> {
			// With the progress bar's full value at 1510, these lines pin each boundary: 869 gives
			// one star, 870 two, 1319 still two and 1320 three.
			G.USER_SCORES_PROG = 1510;
			G.USER_SCORES = 869;
		});
		assertEquals(1, StarRate.getStarRate());
		G.USER_SCORES = 870;
		assertEquals(2, StarRate.getStarRate());
		G.USER_SCORES = 1319;
		assertEquals(2, StarRate.getStarRate());
		G.USER_SCORES = 1320;
		assertEquals(3, StarRate.getStarRate());
	}

	@Test
	public void theMoveBonusTurnsEachMoveLeftIntoAStripedCandyAndTheFinalTryNeedsASpecial() throws Exception {
		openLevel(1, 24);
		// Recolours the board so that no line stands before the bonus starts.
		paint();
		assertFalse(run(() -> FinalTry.hasFinalTry()));
		runVoid(() -> {
			// dodo turns each of the four moves into a striped candy at once, sets moves to 0 and
			// raises FLAG_MOVE_BONUS and HAVE_FINAL_OR_BONUS; with specials now on the board,
			// hasFinalTry turns true.
			G.USER_MOVE_TIME = 4;
			MoveBonus.dodo();
		});
		assertEquals(4, MoveBonus.MoveBonusCandyList.size());
		for (Candy c : MoveBonus.MoveBonusCandyList) {
			assertTrue(c.type == Candy.STRIPED_ROW || c.type == Candy.STRIPED_COL);
		}
		assertEquals(0, G.USER_MOVE_TIME);
		assertTrue(G.FLAG_MOVE_BONUS && G.HAVE_FINAL_OR_BONUS);
		assertTrue(run(() -> FinalTry.hasFinalTry()));
		// The striped candies fire in later frames, emptying MoveBonusCandyList and clearing the
		// flag, and each one counts toward USER_SPECIAL.
		waitFor("the bonus to fire", () -> MoveBonus.MoveBonusCandyList.isEmpty() && !G.FLAG_MOVE_BONUS, 20000);
		assertTrue(G.USER_SPECIAL >= 4);
	}
}
