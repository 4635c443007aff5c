/*
 * Starts one LwjglApplication for the whole test JVM and gives tests helpers that act on the
 * game's render thread. run posts a Callable with postRunnable and blocks on a latch for its
 * result, and every input, lookup and change goes through it. waitFor polls through run, so its
 * conditions are read on that thread too. Input helpers turn the game's 480x800 coordinates, with
 * y counted up from the bottom, into window pixels with y counted down, and hand the events
 * straight to a Stage. Board helpers read GameScreen's static cube list, so openLevel must have
 * opened a level first.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.game.android.DesktopAndroidUtils;
import com.game.g.G;
import com.game.utils.CandyCheck;
import com.game.utils.Gpoint;
import com.game.widget.Candy;
import com.game.widget.Cube;
import org.junit.Assume;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Starts the real game once per test JVM (480x800 window, the desktop stand-in, user.home under
 * target/) and drives it from the game's thread. Where libGDX 0.9.9's desktop natives can't load
 * (they are x86 only) every test is skipped.
 */
public class Harness {
	/**
	 * Records the calls the game makes to the platform; tests search its calls list.
	 */
	public static DesktopAndroidUtils utils;
	/**
	 * Set once; later start calls return early, so every test class shares this one game.
	 */
	static LwjglApplication app;

	public interface Check {
		boolean ok() throws Exception;
	}

	/**
	 * synchronized so that two callers can never create two applications.
	 */
	public static synchronized void start() throws Exception {
		String arch = System.getProperty("os.arch");
		// Checked on every call, before the early return, so each calling class is skipped on its
		// own.
		Assume.assumeTrue("libGDX 0.9.9 desktop natives are x86 only; skipped on " + arch,
				arch.equals("amd64") || arch.equals("x86_64") || arch.equals("x86") || arch.equals("i386"));
		if (app != null) {
			return;
		}
		// A new directory per run, named by nanoTime, so saved preferences start empty and stay
		// under target/; user.home must be set before the application is built.
		File home = new File("target/home-" + System.nanoTime());
		home.mkdirs();
		System.setProperty("user.home", home.getAbsolutePath());
		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
		cfg.width = 480;
		cfg.height = 800;
		// With forceExit false the JVM keeps running after the game exits, which ExitTest needs to
		// make its asserts.
		cfg.forceExit = false;
		utils = new DesktopAndroidUtils();
		app = new LwjglApplication(new MyGame(utils), cfg);
		waitFor("the start screen", () -> screen() instanceof StartScreen, 30000);
	}

	/**
	 * Null while MyGame.game is unset, so checks passed to waitFor can run during start-up.
	 */
	public static Screen screen() {
		return MyGame.game == null ? null : MyGame.game.getScreen();
	}

	/** Runs c on the game's thread and returns its result. */
	public static <T> T run(Callable<T> c) throws Exception {
		final CountDownLatch done = new CountDownLatch(1);
		final AtomicReference<T> result = new AtomicReference<T>();
		final AtomicReference<Exception> error = new AtomicReference<Exception>();
		Gdx.app.postRunnable(() -> {
			try {
				result.set(c.call());
			} catch (Exception e) {
				error.set(e);
			} finally {
				done.countDown();
			}
		});
		// A stuck or ended game thread fails the test after 20 s instead of hanging it; the posted
		// task may still run later.
		if (!done.await(20, TimeUnit.SECONDS)) {
			throw new AssertionError("the game's thread did not answer");
		}
		// An exception thrown on the game's thread is caught there and rethrown here with its
		// type, so tests can catch specific types.
		if (error.get() != null) {
			throw error.get();
		}
		return result.get();
	}

	public static void runVoid(Runnable r) throws Exception {
		run(() -> {
			r.run();
			return null;
		});
	}

	/**
	 * Checks every 30 ms until ok() returns true or ms runs out; no check runs while Gdx.app is
	 * null, and an exception from a check ends the wait at once.
	 */
	public static void waitFor(String what, Check check, long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			if (Gdx.app != null && run(() -> check.ok())) {
				return;
			}
			Thread.sleep(30);
		}
		throw new AssertionError("timed out waiting for " + what);
	}

	/**
	 * Stage x 240 gives 240 in a 480-pixel window and 480 in a 960-pixel one.
	 */
	static int sx(float x) {
		return (int) (x * Gdx.graphics.getWidth() / 480f);
	}

	/**
	 * Flips y: with an 800-pixel window, stage y 800 (top) becomes row 0 and stage y 200 becomes
	 * row 600.
	 */
	static int sy(float y) {
		return (int) ((800 - y) * Gdx.graphics.getHeight() / 800f);
	}

	/** A touch down and up at (x, y) of the 480x800 stage. */
	public static void tap(Stage stage, float x, float y) throws Exception {
		// Down and up go in one task with pointer 0 and button 0, so no frame runs between them.
		runVoid(() -> {
			stage.touchDown(sx(x), sy(y), 0, 0);
			stage.touchUp(sx(x), sy(y), 0, 0);
		});
	}

	public static void tap(Actor a) throws Exception {
		// Takes the actor's centre in its stage's coordinates on the game's thread; the actor must
		// be on a stage.
		float[] p = run(() -> {
			com.badlogic.gdx.math.Vector2 v = a.localToStageCoordinates(
					new com.badlogic.gdx.math.Vector2(a.getWidth() / 2, a.getHeight() / 2));
			return new float[] { v.x, v.y };
		});
		tap(a.getStage(), p[0], p[1]);
	}

	public static void drag(Stage stage, Gpoint a, Gpoint b) throws Exception {
		runVoid(() -> {
			// One drag event at the midpoint and one at the end, all in one task.
			stage.touchDown(sx(a.x), sy(a.y), 0, 0);
			stage.touchDragged(sx((a.x + b.x) / 2), sy((a.y + b.y) / 2), 0);
			stage.touchDragged(sx(b.x), sy(b.y), 0);
			stage.touchUp(sx(b.x), sy(b.y), 0, 0);
		});
	}

	public static void key(Stage stage, int keycode) throws Exception {
		runVoid(() -> {
			stage.keyDown(keycode);
			stage.keyUp(keycode);
		});
	}

	/** Opens a level as level select does, through LoadScreen2 and the level's class. */
	public static void openLevel(int chp, int level) throws Exception {
		runVoid(() -> {
			G.GAMECHP = chp;
			G.GAMELEVEL = level;
			// LoadScreen2 builds the level's class name from this chapter prefix and G.GAMELEVEL.
			MyGame.game.selectScreen.packAgeName = "com.game.chp" + chp + ".ScreenLevel_";
			MyGame.game.setScreen(MyGame.game.loadScreen2);
		});
		// Done only once the screen is a GameScreen, play is in state 1 and swaps are allowed.
		waitFor("level " + chp + "-" + level, () -> screen() instanceof GameScreen && G.GAME_STATE == 1
				&& G.FLAG_TOUCH_SWAP_EN, 20000);
	}

	/** The board is still: no move under way. */
	public static void waitIdle() throws Exception {
		// Any state other than 1, such as a finished level, also counts as settled.
		waitFor("the board to settle", () -> G.GAME_STATE != 1 || (G.FLAG_TOUCH_SWAP_EN && G.FLAG_CRUSH_CHECK_EN == 0
				&& G.FLAG_FALL_EN == 0 && !CandyCheck.hasMoving()), 20000);
	}

	public static Cube cube(int index) {
		return GameScreen.cubeArrayList.get(index);
	}

	public static Candy candy(int index) {
		return cube(index).getCandyFromArray();
	}

	/**
	 * Recolours every candy of the board so that no line stands ((row + 2 col) mod 5 never repeats
	 * beside itself) but one move does (cubes 7, 8 and 15 in the top-right corner, so no shuffle
	 * follows), then applies the given index / colour pairs.
	 */
	public static void paint(int... indexColor) throws Exception {
		paint(true, indexColor);
	}

	public static void paint(boolean withMove, int... indexColor) throws Exception {
		runVoid(() -> {
			for (Cube c : GameScreen.cubeArrayList) {
				Candy candy = c.getCandyFromArray();
				if (candy != null) {
					// Cube at row 0 col 0 gets 0, col 1 gets 2, and row 1 col 0 gets 1; cubes
					// without a candy are skipped.
					candy.color = (c.row + 2 * c.col) % 5;
				}
			}
			for (int i : new int[] { 7, 8, 15 }) {
				// withMove false leaves the pattern untouched at these cubes.
				if (withMove && candy(i) != null) {
					candy(i).color = 0;
				}
			}
			// Pairs go last, so they override both the pattern and the corner move.
			for (int i = 0; i < indexColor.length; i += 2) {
				candy(indexColor[i]).color = indexColor[i + 1];
			}
		});
	}

	/** The images of a stage drawn with the named region of the atlas. */
	public static java.util.List<com.badlogic.gdx.scenes.scene2d.ui.Image> images(Stage stage,
			com.badlogic.gdx.graphics.g2d.TextureAtlas atlas, String region) {
		java.util.List<com.badlogic.gdx.scenes.scene2d.ui.Image> list = new java.util.ArrayList<>();
		// Regions are compared by identity, so only images drawn with the exact region the atlas
		// returns match.
		collect(stage.getRoot(), atlas.findRegion(region), list);
		return list;
	}

	static void collect(Actor a, com.badlogic.gdx.graphics.g2d.TextureRegion r,
			java.util.List<com.badlogic.gdx.scenes.scene2d.ui.Image> list) {
		if (a instanceof com.badlogic.gdx.scenes.scene2d.ui.Image) {
			Object d = ((com.badlogic.gdx.scenes.scene2d.ui.Image) a).getDrawable();
			if (d instanceof com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable
					&& ((com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable) d).getRegion() == r) {
				list.add((com.badlogic.gdx.scenes.scene2d.ui.Image) a);
			}
		}
		// Recurses into groups, so images at any depth are found.
		if (a instanceof com.badlogic.gdx.scenes.scene2d.Group) {
			for (Actor c : ((com.badlogic.gdx.scenes.scene2d.Group) a).getChildren()) {
				collect(c, r, list);
			}
		}
	}

	/**
	 * Crushes the candies of the given cubes as a swap would, then lets the game's loop fall and
	 * settle.
	 */
	public static void crushAndFall(int... index) throws Exception {
		runVoid(() -> {
			for (int i : index) {
				// Marks each candy for crushing, then sets the flags the loop reads after a swap:
				// touch off, a swap crush pending and crush checking on.
				com.game.crush.CandyCrush.getCrushCandy(candy(i));
			}
			G.FLAG_TOUCH_SWAP_EN = false;
			G.FLAG_SWAP_CRUSH_HAVE = true;
			G.FLAG_CRUSH_CHECK_EN = 1;
		});
		// waitIdle waits until FLAG_TOUCH_SWAP_EN is back on, and the pause gives the loop time to
		// start the crush first.
		Thread.sleep(100);
		waitIdle();
	}

	/** Drags the candy of cube a onto cube b and waits for the move to end. */
	public static void swap(int a, int b) throws Exception {
		Gpoint pa = cube(a).getPosition(), pb = cube(b).getPosition();
		drag(GameScreen.stage, pa, pb);
		// Gives the loop time to start the move before waitIdle looks for a still board.
		Thread.sleep(100);
		waitIdle();
	}
}
