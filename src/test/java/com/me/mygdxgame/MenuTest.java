/*
 * Drives the real menu screens through Harness calls and checks what they show against the level
 * states saved in GameData. All tests share one started game and one save, and JUnit runs them in
 * name order, so each test writes the states it depends on before it asserts. The screen tests set
 * their own starting screen instead of relying on where the previous test ended. The state of a
 * level also decides its icon on level select and whether its chapter shows a lock on the map.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.game.data.GameData;
import com.game.g.G;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.runners.MethodSorters;
import org.junit.Test;

import static com.me.mygdxgame.Harness.*;
import static org.junit.Assert.*;

/**
 * The start, the chapter map and level select, through their stages; and the saved-progress
 * rules they show.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest {
	/**
	 * Starts the shared game once for the whole class, and every later test builds on the screens
	 * and save that this leaves.
	 */
	@BeforeClass
	public static void up() throws Exception {
		Harness.start();
	}

	@Test
	public void a_startLoadsTheMenusAndPlaysMusic() throws Exception {
		// Start-up alone must load the menu atlas, because the later assertions look for the lock,
		// icon and marker regions in it.
		assertNotNull(AtlasCandy.atlas_notgame);
		// The background music is fetched from LoadScreen's asset manager inside run, and it must
		// already be playing.
		assertTrue(run(() -> LoadScreen.am_music.get("msc/bg_music.ogg", Music.class).isPlaying()));
		assertTrue(screen() instanceof StartScreen);
	}

	@Test
	public void b_chapterMapThenLevelSelectAndBack() throws Exception {
		runVoid(() -> MyGame.game.setScreen(MyGame.game.startScreen));
		tap(MyGame.game.startScreen.img_play);
		waitFor("the chapter map", () -> screen() instanceof CharpterScreen_Scroll, 5000);
		CharpterScreen_Scroll map = MyGame.game.charpterScreen_Scroll;
		// chapters 2..8 have no level 1 open on a new save: each shows a lock
		assertEquals(7, (int) run(() -> images(map.stage, AtlasCandy.atlas_notgame, PkRes.chplock).size()));
		// The tile for chapter 3 joins the stage only after the map has scrolled in, and the extra
		// 300 ms lets the scroll settle before the tap lands on it.
		waitFor("the map to scroll into place", () -> map.img_fang3.getStage() != null, 2000);
		Thread.sleep(300);
		tap(map.img_fang3);
		waitFor("level select", () -> screen() instanceof SelectScreen, 5000);
		// Tapping the third chapter tile sets the chapter number that level select reads.
		assertEquals(3, G.GAMECHP);
		// The counts are taken while level select is showing, so the two BACK presses that return
		// to the start screen must leave them unchanged.
		int meshes = meshes();
		int textures = textures();
		key(MyGame.game.selectScreen.stage, Keys.BACK);
		waitFor("the chapter map", () -> screen() instanceof CharpterScreen_Scroll, 5000);
		key(map.stage, Keys.BACK);
		waitFor("the start screen", () -> screen() instanceof StartScreen, 5000);
		// the map and the start, shown again, release the stages (and their batches' meshes) and
		// the map's texture that they made last
		assertEquals(meshes, meshes());
		assertEquals(textures, textures());
	}

	/**
	 * Removes every non-digit from libGDX's managed-mesh status text and parses what is left. That
	 * equals the mesh count while only one application holds meshes, because the counts of several
	 * would run together.
	 */
	static int meshes() throws Exception {
		return run(() -> Integer.parseInt(Mesh.getManagedStatus().replaceAll("\\D", "")));
	}

	/**
	 * Counts the textures that libGDX tracks so it can reload them after the GL context is lost.
	 */
	static int textures() throws Exception {
		return run(() -> Texture.getNumManagedTextures());
	}

	@Test
	public void c_levelSelectShowsSavedStatesPagesAndOpensALevel() throws Exception {
		// Chapter 1 level 1 is saved as state 3 and level 2 as state 0, while level 3 is not
		// written. The first three icons must then be icon3, icon0 and icon4.
		runVoid(() -> {
			GameData.putLevelData(1, 1, 3);
			GameData.putLevelData(1, 2, 0);
			G.GAMECHP = 1;
			SelectScreen.clear();
			MyGame.game.setScreen(MyGame.game.selectScreen);
		});
		SelectScreen sel = MyGame.game.selectScreen;
		// There is one image per level, 48 for the chapter, spread over the pages.
		assertEquals(48, sel.levelImages.size());
		// Counts every level of all 8 chapters whose state is not 4. Showing level select must
		// submit exactly this number, as the last call the stub recorded.
		int open = 0;
		for (int c = 1; c <= 8; c++) {
			for (int l = 1; l <= 48; l++) {
				open += GameData.getLevelData(c, l, 4) != 4 ? 1 : 0;
			}
		}
		assertEquals("SubmitLevels " + open, utils.calls.get(utils.calls.size() - 1));
		assertEquals(AtlasCandy.atlas_notgame.findRegion(PkRes.icon3), region(sel, 0));
		assertEquals(AtlasCandy.atlas_notgame.findRegion(PkRes.icon0), region(sel, 1));
		assertEquals(AtlasCandy.atlas_notgame.findRegion(PkRes.icon4), region(sel, 2));
		assertEquals(1, (int) run(() -> images(sel.stage, AtlasCandy.atlas_notgame, PkRes.new_).size()));
		// Three taps right from page 0 give pages 1, 2 and then 2 again, because the last page
		// does not move on. The 400 ms pause lets each page animation finish before the next tap.
		for (int i = 0; i < 3; i++) {
			tap(sel.img_right);
			Thread.sleep(400);
		}
		assertEquals(2, SelectScreen.CURRENT_PAGE);
		// The dot of the current page is the one scaled up to 1.4.
		assertEquals(1.4f, sel.pageDot.getChildren().get(2).getScaleX(), 0.01f);
		for (int i = 0; i < 3; i++) {
			tap(sel.img_left);
			Thread.sleep(400);
		}
		assertEquals(0, SelectScreen.CURRENT_PAGE);
		// Tapping the second level image loads chapter 1 level 2, whose screen class is
		// ScreenLevel_2. The test then waits for GAME_STATE 1 before leaving.
		tap(sel.levelImages.get(1));
		waitFor("level 2", () -> screen() instanceof com.game.chp1.ScreenLevel_2, 10000);
		assertEquals(2, G.GAMELEVEL);
		waitFor("play", () -> G.GAME_STATE == 1, 5000);
		// With flag_game_2_menu set, switching to the load screen leads to the chapter map, which
		// is the screen awaited next.
		runVoid(() -> {
			G.flag_game_2_menu = true;
			MyGame.game.setScreen(MyGame.game.loadScreen);
		});
		waitFor("the chapter map", () -> screen() instanceof CharpterScreen_Scroll, 5000);
	}

	@Test
	public void d_theChapterMapFollowsTheSavedData() throws Exception {
		// Locks level 1 of chapters 2 to 8, opens levels 1 to 4 of chapter 3 and saves its level
		// 48 as state 2. The map must then show 6 locks (chapters 2 and 4 to 8), one tipsforscene
		// image, and an action only on chapter 3's tile.
		runVoid(() -> {
			for (int c = 2; c <= 8; c++) {
				GameData.putLevelData(c, 1, 4);
			}
			for (int l = 1; l <= 4; l++) {
				GameData.putLevelData(3, l, 0);
			}
			GameData.putLevelData(3, 48, 2);
			MyGame.game.setScreen(MyGame.game.charpterScreen_Scroll);
		});
		CharpterScreen_Scroll map = MyGame.game.charpterScreen_Scroll;
		assertEquals(6, (int) run(() -> images(map.stage, AtlasCandy.atlas_notgame, PkRes.chplock).size()));
		assertEquals(1, (int) run(() -> images(map.stage, AtlasCandy.atlas_notgame, PkRes.tipsforscene).size()));
		assertEquals(1, map.img_fang3.getActions().size);
		assertEquals(0, map.img_fang1.getActions().size);
	}

	/**
	 * Reads the texture region drawn by the level image at index i, so that it can be compared
	 * with an atlas region.
	 */
	static Object region(SelectScreen sel, int i) throws Exception {
		return run(() -> ((com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable) sel.levelImages.get(i)
				.getDrawable()).getRegion());
	}

	@Test
	public void winningUnlocksTheNextTwoLevelsUpToLevel48() throws Exception {
		// Both wins are in chapter 2 with a score of 0. Winning level 5 saves it as 1 and opens 6
		// and 7 as 0. Winning level 46 opens 47, while 48 stays at 4.
		runVoid(() -> {
			G.GAME_STATE = 3;
			G.GAMECHP = 2;
			G.USER_SCORES = 0;
			G.GAMELEVEL = 5;
			GameData.setLevelDataOnSuccess();
			G.GAMELEVEL = 46;
			GameData.setLevelDataOnSuccess();
		});
		assertEquals(1, GameData.getLevelData(2, 5, 4));
		assertEquals(0, GameData.getLevelData(2, 6, 4));
		assertEquals(0, GameData.getLevelData(2, 7, 4));
		assertEquals(0, GameData.getLevelData(2, 47, 4));
		assertEquals(4, GameData.getLevelData(2, 48, 4));
	}

	@Test
	public void level48OpensTheNextChapterOnlyWhenAtMostTwoLevelsAreLeftOpen() throws Exception {
		// Chapter 5 has 45 levels at state 2 and levels 46 to 48 at 0. Winning 48 leaves two
		// state-0 levels (46 and 47), and chapter 6 opens. Chapter 6 is then set entirely to 0, so
		// winning its level 48 leaves 47 open levels and chapter 7 level 1 stays at 4.
		runVoid(() -> {
			G.GAME_STATE = 3;
			G.USER_SCORES = 0;
			G.GAMECHP = 5;
			for (int l = 1; l <= 45; l++) {
				GameData.putLevelData(5, l, 2);
			}
			GameData.putLevelData(5, 46, 0);
			GameData.putLevelData(5, 47, 0);
			GameData.putLevelData(5, 48, 0);
			G.GAMELEVEL = 48;
			GameData.setLevelDataOnSuccess();
			G.GAMECHP = 6;
			for (int l = 1; l <= 48; l++) {
				GameData.putLevelData(6, l, 0);
			}
			GameData.setLevelDataOnSuccess();
		});
		assertEquals(0, GameData.getLevelData(6, 1, 4));
		assertEquals(0, GameData.getLevelData(6, 2, 4));
		assertEquals(2, GameData.getThisChpZeroRate(5));
		assertEquals(4, GameData.getLevelData(7, 1, 4));
	}

	@Test
	public void bestScoresAddUpAndOpenLevelsAreCounted() throws Exception {
		// The total is the sum of all saved best scores, 1200 + 300 = 1500, so no earlier test may
		// leave a best score behind.
		runVoid(() -> {
			GameData.putLevelScore_Best(7, 3, 1200);
			GameData.putLevelScore_Best(8, 48, 300);
		});
		assertEquals(1500, GameData.getAllScore());
		assertEquals(0, GameData.getThisChpZeroRate(8));
		// Only state 0 counts toward getThisChpZeroRate: two levels at 0 and one at 1 give 2.
		runVoid(() -> {
			GameData.putLevelData(8, 1, 0);
			GameData.putLevelData(8, 2, 0);
			GameData.putLevelData(8, 3, 1);
		});
		assertEquals(2, GameData.getThisChpZeroRate(8));
	}

	@Test
	public void pagesStopAtTheFirstAndTheLast() throws Exception {
		// A move left from page 0 and a move right from page 2 neither start running nor change
		// the page.
		runVoid(() -> {
			SelectScreen.clear();
			MyGame.game.setScreen(MyGame.game.selectScreen);
			MyGame.game.selectScreen.MOVE(SelectScreen.dir_left);
		});
		assertFalse(MyGame.game.selectScreen.isRunning);
		assertEquals(0, SelectScreen.CURRENT_PAGE);
		runVoid(() -> {
			SelectScreen.CURRENT_PAGE = 2;
			MyGame.game.selectScreen.MOVE(SelectScreen.dir_right);
		});
		assertFalse(MyGame.game.selectScreen.isRunning);
		assertEquals(2, SelectScreen.CURRENT_PAGE);
	}
}
