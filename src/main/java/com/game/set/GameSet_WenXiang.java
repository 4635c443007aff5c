/*
 * Adds fixed cube indices to G.list_wenxiang for chapter 6 levels 3 and 14 and chapter 7 levels 9
 * and 27. On any other level the array stays empty and nothing is added. Nothing is cleared here,
 * so a second call for the same level adds the same indices again.
 */
package com.game.set;

import com.game.g.G;

/**
 * Per chapter, the cubes that get a wenxiang candy (type 6) on which level, added to
 * G.list_wenxiang like GameSet_Timer adds timers.
 */
public class GameSet_WenXiang {
	public static void set_chp6() {
		if (G.GAMECHP == 6) {
			int[] case_have_wenxiang = {};
			if (G.GAMELEVEL == 3) {
				case_have_wenxiang = new int[]{30, 40};
			}
			if (G.GAMELEVEL == 14) {
				case_have_wenxiang = new int[]{22};
			}
			for (int i = 0; i < case_have_wenxiang.length; i++) {
				G.list_wenxiang.add(case_have_wenxiang[i]);
			}
		}
	}

	public static void set_chp7() {
		if (G.GAMECHP == 7) {
			int[] case_have_wenxiang = {};
			if (G.GAMELEVEL == 9) {
				case_have_wenxiang = new int[]{31, 49};
			}
			if (G.GAMELEVEL == 27) {
				case_have_wenxiang = new int[]{40};
			}
			for (int i = 0; i < case_have_wenxiang.length; i++) {
				G.list_wenxiang.add(case_have_wenxiang[i]);
			}
		}
	}
}
