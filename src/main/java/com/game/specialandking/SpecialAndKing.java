/*
 * Handles a king swapped with a striped or wrapped candy. Every candy of the special's colour that
 * is not a fruit or already crushing joins candyList, and the plain ones among them take the
 * special's kind. The king is crushed, and the G flags tell the game loop to fire the list one by
 * one through fireNext.
 */
package com.game.specialandking;

import com.game.crush.CandyCrush;
import com.game.g.G;
import com.game.music.GameMusic;
import com.game.widget.Candy;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;
import java.util.Random;

/**
 * A king swapped with a striped or wrapped candy: every candy of that colour turns into that
 * special, and they fire one after another from candyList.
 */
public class SpecialAndKing {
	public static ArrayList<Candy> candyList = new ArrayList<Candy>();
	static Random random = new Random();

	public static void make(Candy king, Candy special) {
		candyList.clear();
		for (Candy c : GameScreen.candyArrayList) {
			// The special itself has that colour and is not the king, so it joins the list too.
			if (c != king && c.color == special.color && c.type != Candy.FRUIT && !c.Be_HasCrush) {
				if (c.type == Candy.PLAIN) {
					// Plain candies become wrapped after a wrapped special, and after a striped
					// one they become STRIPED_ROW or the type after it at random; candies that are
					// already special keep their own type.
					c.setType(special.type == Candy.WRAPPED ? Candy.WRAPPED : Candy.STRIPED_ROW + random.nextInt(2));
				}
				candyList.add(c);
			}
		}
		// The king goes back to plain before it is crushed and counts as one special used.
		king.setType(Candy.PLAIN);
		G.USER_SPECIAL++;
		CandyCrush.getCrushCandy(king);
		G.FLAG_SPECIAL_AND_KING = true;
		G.FLAG_SWAP_CRUSH_HAVE = true;
		GameMusic.play(GameMusic.THUNDER);
	}

	/** Fires the next candy of the list still on the board. */
	public static void fireNext() {
		// CandyCrush.crushNext takes the candies from this list, one per call.
		CandyCrush.crushNext(candyList);
	}
}
