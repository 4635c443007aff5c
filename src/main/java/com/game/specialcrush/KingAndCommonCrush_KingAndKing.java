/*
 * Handles a king swapped with another candy. Every candy of the other candy's colour, or every
 * candy when the other is also a king, joins kingCrushList. Fruits, candies already crushing and
 * the two swapped candies are left out. Both swapped candies are crushed at once, and
 * G.FLAG_KING_CRUSH_EN lets the game loop call crushNext until the list is used up.
 */
package com.game.specialcrush;

import com.game.crush.CandyCrush;
import com.game.g.G;
import com.game.music.GameMusic;
import com.game.widget.Candy;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;

/**
 * A king swapped with a candy crushes every candy of that candy's colour; two kings swapped crush
 * every candy. The candies go one a frame from kingCrushList.
 */
public class KingAndCommonCrush_KingAndKing {
	public static ArrayList<Candy> kingCrushList = new ArrayList<Candy>();

	public static void make(Candy king, Candy other) {
		kingCrushList.clear();
		// With two kings the colour test is skipped.
		boolean all = other.type == Candy.KING;
		for (Candy c : GameScreen.candyArrayList) {
			if (c != king && c != other && c.type != Candy.FRUIT && !c.Be_HasCrush
					&& (all || c.color == other.color)) {
				kingCrushList.add(c);
			}
		}
		// The king turns plain before it is crushed and counts as a special used.
		king.setType(Candy.PLAIN);
		G.USER_SPECIAL++;
		CandyCrush.getCrushCandy(king);
		if (all) {
			// A second king is also turned plain and counted; any other candy is crushed as it is.
			other.setType(Candy.PLAIN);
			G.USER_SPECIAL++;
		}
		CandyCrush.getCrushCandy(other);
		G.FLAG_KING_CRUSH_EN = true;
		G.FLAG_SWAP_CRUSH_HAVE = true;
		GameMusic.play(GameMusic.THUNDER);
	}

	/** Crushes the next candy of the list still on the board. */
	public static void crushNext() {
		// Each call hands the shared list to CandyCrush.crushNext.
		CandyCrush.crushNext(kingCrushList);
	}
}
