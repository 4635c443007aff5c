/*
 * Holds the game's state as static fields shared by every class: the chosen chapter and level, the
 * board arrays, the player's counts and targets, and the flags that pass one move from touch
 * through swap, crush check, fall and special chains. Writers raise a flag and a later frame's
 * reader serves it and often clears it, so the order of those frames matters. Reset puts the
 * per-level part back before a new board is built and leaves the rest as it was.
 */
package com.game.g;

import com.game.action.SwapCandy;
import com.game.barrier.Moveable;
import com.game.barrier.Virus;
import com.game.crush.CandyCrush;
import com.game.finaltrymovebonus.FinalTry;
import com.game.finaltrymovebonus.MoveBonus;
import com.game.match.NoMoreMatch;
import com.game.specialandking.SpecialAndKing;
import com.game.specialcrush.KingAndCommonCrush_KingAndKing;
import com.game.utils.Gpoint;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.game.widget.Fruit;

import java.util.ArrayList;

/**
 * The game's globals: the chosen level, the board, the player's counts and targets, and the
 * flags that drive one move (see GameScreen.update).
 */
public class G {
	///////////////// platform and screens /////////////////
	public static boolean flag_with_ad = true;
	public static boolean flag_with_number = true;
	public static boolean BeSmallPhone = false;
	public static boolean Flag_SetBorder = false;
	public static boolean flag_has_native = false;
	public static boolean flag_has_popAd = false;
	public static boolean flag_set_native = false;
	public static boolean flag_set_native_win = false;
	public static boolean flag_set_visible_button = false;
	public static boolean flag_fromhome = false;
	public static int W_native_loading = 480, H_native_loading = 300, H_loading = 250;
	public static String name_screen = "";
	/** The chapter map's scroll: 1 shows its bottom, where chapter 1 is. */
	public static float percentY = 1;
	public static boolean FLAG_CLICKED_OK = false;
	/**
	 * Next raises flag_game_2_next and the last level's Next raises flag_game_2_menu before
	 * switching screens; Reset leaves these flags alone.
	 */
	public static boolean flag_game_2_menu = false;
	public static boolean flag_game_2_retry = false;
	public static boolean flag_game_2_next = false;
	public static boolean flag_flush_frame2 = false;
	public static boolean flag_flush_barrier = false;
	public static int PASSED_LEVELS = 0;

	///////////////// the level /////////////////
	public static int GAMECHP = 1;
	/**
	 * Chapter 1 to 8 and level 1 to 48, stepped by Dialog_Success.GOTO; together they name the
	 * level class to load.
	 */
	public static int GAMELEVEL = 1;
	/** -1 builds the level, 0 waits, 1 play, 2 pause, 3 win, 4 fail. */
	public static int GAME_STATE = -1;
	public static boolean flag_game_enable = true;
	public static boolean flag_all_over = false;

	///////////////// the board /////////////////
	/** A cube's width; its height is Len / MY_SCALE. 9 cubes and half a cube fit the 480 width. */
	public static final float Len = 50f;
	public static final float MY_SCALE = 1f;
	/** The centre of cube index 40 (row 4, col 4) before the shift p_delta. */
	public static final float BOARD_X = 240, BOARD_Y = 405;
	public static Gpoint p_delta = Gpoint.make(0, 0);
	/**
	 * Both arrays are indexed [row][col], with row growing rightward and col upward, and the game
	 * walks indices 0 to 8. The match and fall code read array_candy, not where the actors are
	 * drawn.
	 */
	public static Cube[][] array_cube = new Cube[10][10];
	public static Candy[][] array_candy = new Candy[10][10];
	public static ArrayList<Cube> topCubeList = new ArrayList<Cube>();
	public static ArrayList<Integer> list_timer = new ArrayList<Integer>();
	public static ArrayList<Integer> list_wenxiang = new ArrayList<Integer>();
	public static ArrayList<Gpoint> list_chuan = new ArrayList<Gpoint>();
	public static ArrayList<Fruit> fruits = new ArrayList<Fruit>();
	public static int ExcludeColor = -1;
	public static boolean HAVE_ICE = false, HAVE_STONE = false, HAVE_LOCK = false;

	///////////////// targets and the player's counts /////////////////
	public static int FLAG_MODE_MOVE_TIME = 0;
	/**
	 * 1 lets a fruit that is still needed for the targets enter along with the new candies.
	 */
	public static int FLAG_MODE_BRICK_FRUIT = 0;
	public static int ShowWhat = 0;
	public static int USER_MOVE_TIME = 0, USER_MOVE_TIME_ALL = 0;
	public static int USER_SCORES = 0, USER_SCORES_TARGET = 0, USER_SCORES_PROG = 1;
	public static int USER_BRICK = 0, USER_BRICK_TARGET = 0;
	public static int USER_SNOW = 0, USER_SNOW_TARGET = 0;
	public static int USER_SPECIAL = 0, USER_SPECIAL_TARGET = 0;
	public static ArrayList<Integer> USER_CANDY = new ArrayList<Integer>();
	public static ArrayList<Integer> USER_CANDY_TARGET = new ArrayList<Integer>();
	/**
	 * USER_FRUIT is indexed by fruit kind and grows by one each time a fruit leaves through an
	 * exit.
	 */
	public static ArrayList<Integer> USER_FRUIT = new ArrayList<Integer>();
	public static ArrayList<Integer> USER_FRUIT_TARGET = new ArrayList<Integer>();
	public static boolean FLAG_JISUAN_SNOW = false;
	public static boolean isTickForBomb = false;
	/**
	 * Each flag is raised whenever its count changes, so the matching label is redrawn.
	 */
	public static boolean FLAG_UPDATE_LABEL_USER_SCORE, FLAG_UPDATE_LABEL_USER_MOVETIME, FLAG_UPDATE_LABEL_BRICK,
			FLAG_UPDATE_LABEL_FRUIT, FLAG_UPDATE_LABEL_CANDY, FLAG_UPDATE_LABEL_SNOW;

	///////////////// one move /////////////////
	public static boolean FLAG_TOUCH_SWAP_EN = false;
	public static boolean FLAG_SWAP_REVERSE_OCCUR = false;
	public static boolean FLAG_DO_SWAP = false;
	/** 0 idle, 1 a check is due, 2 a crush was taken and the fall starts. */
	public static int FLAG_CRUSH_CHECK_EN = 0;
	/** 0 no fall, 1 falling, 2 the fall is over and waits for the candies to stop. */
	public static int FLAG_FALL_EN = 0;
	/**
	 * Set when a fall ends and consumed by CandyMatch.boardAct, which runs the line check once.
	 */
	public static boolean FLAG_CHECK_STAIGHT = false;
	/**
	 * Asks hasFallPossible for one more fall pass; the first read consumes it.
	 */
	public static boolean FLAG_FALL_CHECK_AGAIN = false;
	public static boolean flag_crush_occur = false;
	/**
	 * A value above 0 tells boardAct that a new line is a cascade of the player's swap rather than
	 * a crush that takes no move.
	 */
	public static int CRUSH_TIMES = 0;
	public static int CrushScore = 0;
	public static int YYY = 0;
	public static boolean FLAG_SWAP_CRUSH_HAVE = false, FLAG_KING_CRUSH_EN = false, FLAG_MOVE_BONUS = false,
			FLAG_FINAL_TRY = false, FLAG_NO_MORE_MATCH = false, FLAG_SPECIAL_AND_KING = false,
			FLAG_CRUSH_AFTER_SPECIAL_MAKING = false, FLAG_TIME_OVER = false, FLAG_OTHERS = false;
	/**
	 * Each of these asks boardAct to fire one more candy of its chain in the next acting frame,
	 * and boardAct clears it as it serves it.
	 */
	public static boolean flag_special_king_crush_once = false, flag_finaltry_crush_once = false,
			flag_movebonus_crush_once = false;
	/**
	 * True while a final try or move bonus still has candies to fire; set by their dodo and
	 * cleared by their fireNext once the list is empty.
	 */
	public static boolean HAVE_FINAL_OR_BONUS = false;
	public static boolean FLAG_HAVE_PRAISE = false;
	public static boolean FLAG_SWAY_HAVE = false;
	public static boolean FLAG_GUIDE_HAVE = false;

	/**
	 * Restores a level's state before GameScreen builds the next board.
	 */
	public static void Reset() {
		// The chapter and level, the move count, the target lists and the screen-switch flags are
		// not touched here and keep their values.
		GAME_STATE = -1;
		flag_game_enable = true;
		flag_all_over = false;
		flag_fromhome = false;
		p_delta = Gpoint.make(0, 0);
		// The arrays are replaced with new ones rather than cleared, so nothing of the old board
		// stays reachable through G.
		array_cube = new Cube[10][10];
		array_candy = new Candy[10][10];
		topCubeList.clear();
		list_timer.clear();
		list_wenxiang.clear();
		list_chuan.clear();
		fruits.clear();
		ExcludeColor = -1;
		HAVE_ICE = HAVE_STONE = HAVE_LOCK = false;
		FLAG_MODE_MOVE_TIME = 0;
		FLAG_MODE_BRICK_FRUIT = 0;
		ShowWhat = 0;
		USER_SCORES = 0;
		USER_BRICK = USER_SNOW = USER_SPECIAL = 0;
		FLAG_JISUAN_SNOW = false;
		isTickForBomb = false;
		FLAG_TOUCH_SWAP_EN = false;
		FLAG_DO_SWAP = false;
		FLAG_CRUSH_CHECK_EN = 0;
		FLAG_FALL_EN = 0;
		FLAG_CHECK_STAIGHT = false;
		FLAG_FALL_CHECK_AGAIN = false;
		flag_crush_occur = false;
		CRUSH_TIMES = 0;
		CrushScore = 0;
		FLAG_SWAP_CRUSH_HAVE = FLAG_KING_CRUSH_EN = FLAG_MOVE_BONUS = FLAG_FINAL_TRY = false;
		FLAG_NO_MORE_MATCH = FLAG_SPECIAL_AND_KING = FLAG_CRUSH_AFTER_SPECIAL_MAKING = false;
		FLAG_TIME_OVER = FLAG_OTHERS = false;
		flag_special_king_crush_once = flag_finaltry_crush_once = flag_movebonus_crush_once = false;
		HAVE_FINAL_OR_BONUS = false;
		FLAG_HAVE_PRAISE = false;
		FLAG_SWAY_HAVE = false;
		FLAG_GUIDE_HAVE = false;
		// Counters and chain lists owned by other classes are emptied too, so a crush chain cut
		// short in the last level does not fire in the new one.
		FinalTry.TIMES1 = 0;
		MoveBonus.TIMES1 = 0;
		NoMoreMatch.TIMES = 0;
		CandyCrush.booming = 0;
		CandyCrush.specialBooming = 0;
		// a move that was under way when the last level was left
		SwapCandy.running = 0;
		KingAndCommonCrush_KingAndKing.kingCrushList.clear();
		SpecialAndKing.candyList.clear();
		FinalTry.FinalTryCandyList.clear();
		MoveBonus.MoveBonusCandyList.clear();
		Moveable.flag_jump = false;
		Virus.FLAG_VIRUS_CRUSH = false;
	}
}
