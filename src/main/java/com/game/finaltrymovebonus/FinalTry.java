/*
 * Collects the specials still on the board into FinalTryCandyList when a level is lost. dodo marks
 * a final try as running and a check as due. Each fireNext hands the list to CandyCrush.crushNext,
 * and the running flag clears once the list is empty.
 */
package com.game.finaltrymovebonus;

import com.game.crush.CandyCrush;
import com.game.g.G;
import com.game.music.GameMusic;
import com.game.widget.Candy;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;

/**
 * On a fail, the special candies still on the board fire once, one after another; then the
 * level is judged again.
 */
public class FinalTry {
	/** Runs of the final try in this level. */
	public static int TIMES1 = 0;
	public static ArrayList<Candy> FinalTryCandyList = new ArrayList<Candy>();

	static ArrayList<Candy> specials() {
		ArrayList<Candy> list = new ArrayList<Candy>();
		for (Candy c : GameScreen.candyArrayList) {
			// Only specials that are not already being crushed and still have a cube in
			// G.array_candy count.
			if (c.isSpecial() && !c.Be_HasCrush && c.getCubeFromArray() != null) {
				list.add(c);
			}
		}
		return list;
	}

	public static boolean hasFinalTry() {
		return !specials().isEmpty();
	}

	public static void dodo() {
		FinalTryCandyList.clear();
		// The list is a snapshot taken once at the start, so specials made during the try are not
		// added.
		FinalTryCandyList.addAll(specials());
		G.FLAG_FINAL_TRY = true;
		G.HAVE_FINAL_OR_BONUS = true;
		G.FLAG_CRUSH_CHECK_EN = 1;
		GameMusic.play(GameMusic.FINAL_TRY);
	}

	/** Fires the next special still on the board; the try is over when none is left. */
	public static void fireNext() {
		CandyCrush.crushNext(FinalTryCandyList);
		// An empty list is what ends the try, and HAVE_FINAL_OR_BONUS is cleared only then.
		if (FinalTryCandyList.isEmpty()) {
			G.HAVE_FINAL_OR_BONUS = false;
		}
	}
}
