/*
 * check rebuilds list_user from the live counters on every call, copying the candy and fruit
 * lists, and compares it entry by entry with list_target.
 */
package com.game.widget;

import com.game.g.G;

import java.util.ArrayList;

/**
 * Judges the level: the player's counts (list_user, in the order of list_target) against the
 * targets that GameScreen.setLevelData read.
 */
public class GameSuccessFail {
	public static ArrayList<ArrayList<Integer>> list_target = new ArrayList<ArrayList<Integer>>();
	public static ArrayList<ArrayList<Integer>> list_user = new ArrayList<ArrayList<Integer>>();

	static ArrayList<Integer> one(int v) {
		ArrayList<Integer> list = new ArrayList<Integer>();
		list.add(v);
		return list;
	}

	/**
	 * 1 when every target is met, -1 when the moves or the time are out, else 0.
	 */
	public static int check() {
		list_user.clear();
		// The score entry exists only when G.ShowWhat is 0, so every later entry shifts by one.
		// list_target must follow the same order and have no more entries than list_user.
		if (G.ShowWhat == 0) {
			list_user.add(one(G.USER_SCORES));
		}
		list_user.add(new ArrayList<Integer>(G.USER_CANDY));
		list_user.add(new ArrayList<Integer>(G.USER_FRUIT));
		list_user.add(one(G.USER_BRICK));
		list_user.add(one(G.USER_SNOW));
		list_user.add(one(G.USER_SPECIAL));
		boolean met = true;
		for (int i = 0; i < list_target.size(); i++) {
			ArrayList<Integer> target = list_target.get(i), user = list_user.get(i);
			for (int j = 0; j < target.size(); j++) {
				// Places missing from a user list count as 0, so target [5, 3] against user [6]
				// fails on the 3.
				if (target.get(j) > (j < user.size() ? user.get(j) : 0)) {
					met = false;
				}
			}
		}
		if (met) {
			return 1;
		}
		// Met targets win even when the moves or the time are at 0.
		return G.USER_MOVE_TIME <= 0 ? -1 : 0;
	}
}
