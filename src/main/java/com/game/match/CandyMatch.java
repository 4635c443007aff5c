/*
 * Finds and resolves matches on the board model G.array_candy. findRuns scans for lines,
 * findClusters groups the lines that share a cube, specialOf picks what a group leaves behind, and
 * crushLines crushes the group while keeping one candy to turn special. afterSwap picks between
 * king, special and line handling after a swap. findMove and the sway show a hint. boardAct is the
 * per-frame entry, called at most once per frame, that serves the flags the fall and the special
 * chains leave in G.
 */
package com.game.match;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.crush.CandyCrush;
import com.game.finaltrymovebonus.FinalTry;
import com.game.finaltrymovebonus.MoveBonus;
import com.game.g.G;
import com.game.music.GameMusic;
import com.game.specialandking.SpecialAndKing;
import com.game.specialcrush.KingAndCommonCrush_KingAndKing;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;

/**
 * Lines of three or more, the specials they leave, the resolution of a swap, possible moves and
 * the hint sway.
 */
public class CandyMatch {
	/** A line of one colour: its cubes in order and whether it runs along a row of the board. */
	public static class Run {
		/**
		 * Cubes are stored in increasing index order along the line.
		 */
		public ArrayList<Cube> cubes = new ArrayList<Cube>();
		public boolean across;
	}

	/**
	 * swayList and swayActions are parallel lists: the action at index i was added to the candy at
	 * index i.
	 */
	static ArrayList<Candy> swayList = new ArrayList<Candy>();
	static ArrayList<Action> swayActions = new ArrayList<Action>();
	/**
	 * The frame last served by boardAct; it starts at -1 so the first frame always runs.
	 */
	static int doneFrame = -1;

	/**
	 * The colour a line sees at (row, col): that of a candy that may match (free or locked, not a
	 * king or a fruit, not being crushed), else -1.
	 */
	public static int colorAt(int row, int col) {
		Cube cube = Cube.getCube(row, col);
		// A missing or hidden cube, or one without a candy or lock, breaks any line through it.
		if (!Cube.isExisitAndVisible(cube) || !(Cube.hasCandy(cube) || Cube.hasLock(cube))) {
			return -1;
		}
		Candy candy = G.array_candy[row][col];
		if (candy == null || candy.Be_HasCrush || candy.type == Candy.KING || candy.type == Candy.FRUIT) {
			return -1;
		}
		return candy.color;
	}

	public static ArrayList<Run> findRuns() {
		ArrayList<Run> runs = new ArrayList<Run>();
		// Pass 0 varies the row index along a fixed col (across), pass 1 varies the col along a
		// fixed row.
		for (int pass = 0; pass < 2; pass++) {
			boolean across = pass == 0;
			for (int line = 0; line < 9; line++) {
				int i = 0;
				while (i < 9) {
					int color = across ? colorAt(i, line) : colorAt(line, i);
					int e = i;
					// e is pushed to the end of the same-colour stretch that starts at i; a cell
					// with colour -1 never extends.
					while (color >= 0 && e + 1 < 9 && (across ? colorAt(e + 1, line) : colorAt(line, e + 1)) == color) {
						e++;
					}
					if (color >= 0 && e - i + 1 >= 3) {
						Run run = new Run();
						run.across = across;
						for (int k = i; k <= e; k++) {
							run.cubes.add(across ? Cube.getCube(k, line) : Cube.getCube(line, k));
						}
						runs.add(run);
					}
					// i jumps past the stretch, so each run is found once and at its full length:
					// colours 1,1,1,1,2 give one run over 0 to 3, and the scan goes on at 4.
					i = e + 1;
				}
			}
		}
		return runs;
	}

	/** Runs that share a cube, grouped. */
	public static ArrayList<ArrayList<Run>> findClusters(ArrayList<Run> runs) {
		ArrayList<ArrayList<Run>> clusters = new ArrayList<ArrayList<Run>>();
		for (Run run : runs) {
			ArrayList<Run> joined = new ArrayList<Run>();
			joined.add(run);
			// Every cluster that shares a cube with the new run is merged into it. The loop goes
			// from the end so removing a cluster does not shift the ones not yet checked, and a
			// run touching two clusters joins both into one.
			for (int i = clusters.size() - 1; i >= 0; i--) {
				if (touches(clusters.get(i), run)) {
					joined.addAll(clusters.remove(i));
				}
			}
			clusters.add(joined);
		}
		return clusters;
	}

	static boolean touches(ArrayList<Run> cluster, Run run) {
		for (Run r : cluster) {
			for (Cube c : r.cubes) {
				if (run.cubes.contains(c)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The special a cluster leaves: a king for 5 in a line, wrapped for an L or T, striped for 4 in a
	 * line (type 1 along a row, 2 along a column), -1 for none.
	 */
	public static int specialOf(ArrayList<Run> cluster) {
		// The checks come in order, so a line of 5 wins over a cross: a group with a 5 line and a
		// crossing line still gives a king.
		int max = 0;
		boolean across = false, down = false;
		Run longest = null;
		for (Run r : cluster) {
			if (r.cubes.size() > max) {
				max = r.cubes.size();
				longest = r;
			}
			across |= r.across;
			down |= !r.across;
		}
		if (max >= 5) {
			return Candy.KING;
		}
		if (across && down) {
			return Candy.WRAPPED;
		}
		// A single line of 3, or several lines that all run the same way, gives -1 here.
		if (max == 4) {
			return longest.across ? Candy.STRIPED_ROW : Candy.STRIPED_COL;
		}
		return -1;
	}

	/**
	 * Crushes every line on the board. A cluster that makes a special leaves it at the swapped
	 * candy when the swap made it (s1 or s2), else where its lines cross, else inside its longest
	 * line. Returns whether anything was crushed.
	 */
	public static boolean crushLines(Candy s1, Candy s2) {
		ArrayList<ArrayList<Run>> clusters = findClusters(findRuns());
		for (ArrayList<Run> cluster : clusters) {
			ArrayList<Cube> cubes = new ArrayList<Cube>();
			ArrayList<Cube> crossing = new ArrayList<Cube>();
			for (Run r : cluster) {
				for (Cube c : r.cubes) {
					// A cube met a second time lies where two lines cross; cubes keeps each cube
					// once.
					if (cubes.contains(c)) {
						crossing.add(c);
					} else {
						cubes.add(c);
					}
				}
			}
			int special = specialOf(cluster);
			Cube pivot = null;
			if (special >= 0) {
				// Pivot candidates in order: the swapped candies, the crossings, the middle of the
				// longest line, then any cube of the group. The first that holds a plain candy is
				// kept, so with no plain candy the pivot stays null and the whole group is
				// crushed.
				ArrayList<Cube> prefer = new ArrayList<Cube>();
				for (Cube c : cubes) {
					Candy candy = c.getCandyFromArray();
					if (candy == s1 || candy == s2) {
						prefer.add(c);
					}
				}
				prefer.addAll(crossing);
				ArrayList<Cube> longest = cluster.get(0).cubes;
				for (Run r : cluster) {
					if (r.cubes.size() > longest.size()) {
						longest = r.cubes;
					}
				}
				prefer.add(longest.get(longest.size() / 2));
				prefer.addAll(cubes);
				for (Cube c : prefer) {
					if (Cube.hasCandy(c) && c.getCandyFromArray().type == Candy.PLAIN) {
						pivot = c;
						break;
					}
				}
			}
			// The pivot's candy is read before the crush loop and is skipped by it, so it survives
			// unless a blast from the group reaches it.
			Candy made = pivot == null ? null : pivot.getCandyFromArray();
			for (Cube c : cubes) {
				if (c != pivot) {
					CandyCrush.getCrushCandy(c.getCandyFromArray());
				}
			}
			// a blast of the line may have taken the candy meant to turn special
			if (made != null && !made.Be_HasCrush) {
				made.setType(special);
				GameMusic.play(GameMusic.NEW_SPECIAL);
			}
		}
		// True whenever any group was found, including groups that made no special.
		return !clusters.isEmpty();
	}

	/**
	 * Resolves a finished swap: king with king crushes all, a king with a striped or wrapped candy
	 * turns that colour into the special, a king with another candy crushes its colour, two
	 * specials both fire, else the lines crush. Then a check is due.
	 */
	public static void afterSwap(Candy c1, Candy c2) {
		// A king paired with a fruit falls through to the later branches, which end at the line
		// check.
		Candy king = c1.type == Candy.KING ? c1 : (c2.type == Candy.KING ? c2 : null);
		Candy other = king == c1 ? c2 : c1;
		if (king != null && other.type == Candy.KING) {
			KingAndCommonCrush_KingAndKing.make(king, other);
		} else if (king != null && other.isSpecial()) {
			SpecialAndKing.make(king, other);
		} else if (king != null && other.type != Candy.FRUIT) {
			KingAndCommonCrush_KingAndKing.make(king, other);
		} else if (c1.isSpecial() && c2.isSpecial()) {
			CandyCrush.getCrushCandy(c1);
			CandyCrush.getCrushCandy(c2);
			G.FLAG_SWAP_CRUSH_HAVE = true;
		} else if (crushLines(c1, c2)) {
			G.FLAG_SWAP_CRUSH_HAVE = true;
		}
		// The check is marked due even when nothing was crushed, so it runs after every swap.
		G.FLAG_CRUSH_CHECK_EN = 1;
	}

	/**
	 * Counts same-colour cells through (row, col) in both directions of (dr, dc); a cell with
	 * colour -1 ends each side, so hidden cubes, kings and fruits break the line.
	 */
	static int runThrough(int row, int col, int dr, int dc) {
		int color = colorAt(row, col);
		if (color < 0) {
			return 0;
		}
		int n = 1;
		for (int k = 1; colorAt(row + k * dr, col + k * dc) == color; k++) {
			n++;
		}
		for (int k = 1; colorAt(row - k * dr, col - k * dc) == color; k++) {
			n++;
		}
		return n;
	}

	static boolean lineAt(Cube c) {
		return runThrough(c.row, c.col, 1, 0) >= 3 || runThrough(c.row, c.col, 0, 1) >= 3;
	}

	/** Two neighbouring candies whose swap makes a line, or null. */
	public static Candy[] findMove() {
		for (Cube a : Cube.getVisibleCubes()) {
			if (!Cube.hasFreeCandy(a)) {
				continue;
			}
			// Only the neighbours at row + 1 and col + 1 are tried, so each neighbouring pair is
			// tested once.
			Cube[] near = { Cube.getCube(a.row + 1, a.col), Cube.getCube(a.row, a.col + 1) };
			for (Cube b : near) {
				if (!Cube.hasFreeCandy(b)) {
					continue;
				}
				Candy ca = a.getCandyFromArray(), cb = b.getCandyFromArray();
				// The two candies are swapped only in G.array_candy and put back before any
				// return, so the actors and the board model end unchanged.
				G.array_candy[a.row][a.col] = cb;
				G.array_candy[b.row][b.col] = ca;
				boolean line = lineAt(a) || lineAt(b);
				G.array_candy[a.row][a.col] = ca;
				G.array_candy[b.row][b.col] = cb;
				if (line) {
					return new Candy[] { ca, cb };
				}
			}
		}
		return null;
	}

	/** The hint: the two candies of one possible move sway until the next touch. */
	public static void makeSway() {
		Candy[] move = findMove();
		if (move == null) {
			return;
		}
		for (Candy candy : move) {
			// One sway cycle tilts to 12 degrees in 0.15 s, to -12 in 0.3 s and back to 0 in 0.15
			// s, so each cycle lasts 0.6 s and repeats until stopSway.
			Action sway = Actions.forever(Actions.sequence(Actions.rotateTo(12, 0.15f), Actions.rotateTo(-12, 0.3f),
					Actions.rotateTo(0, 0.15f)));
			candy.addAction(sway);
			swayList.add(candy);
			swayActions.add(sway);
		}
		G.FLAG_SWAY_HAVE = true;
	}

	public static void stopSway() {
		for (int i = 0; i < swayList.size(); i++) {
			// The exact action objects that were added are removed, and rotation is reset because
			// a candy can stop in the middle of a tilt.
			swayList.get(i).removeAction(swayActions.get(i));
			swayList.get(i).setRotation(0);
		}
		swayList.clear();
		swayActions.clear();
		G.FLAG_SWAY_HAVE = false;
	}

	/**
	 * The board's work of one frame, run by the first candy that acts in it (update() advances
	 * GameScreen.gameCountCrushSp every frame): the line check that a finished fall asked for
	 * (G.FLAG_CHECK_STAIGHT), then the next candy of a king crush, of a special-and-king, of a
	 * final try and of a move bonus. Each flag is cleared as it is served.
	 */
	public static void boardAct() {
		// Many candies call this in the same frame; comparing with the frame counter lets only the
		// first call do the work.
		if (doneFrame == GameScreen.gameCountCrushSp) {
			return;
		}
		doneFrame = GameScreen.gameCountCrushSp;
		if (G.FLAG_CHECK_STAIGHT) {
			// The flag is cleared before crushLines runs, so the check happens once for each
			// finished fall.
			G.FLAG_CHECK_STAIGHT = false;
			if (crushLines(null, null)) {
				// a cascade of the player's swap (its first crush is counted) goes on as a swap
				// crush; a line after a shuffle, hop, spread, bonus or final try takes no move
				if (G.CRUSH_TIMES > 0) {
					G.FLAG_SWAP_CRUSH_HAVE = true;
				} else {
					G.FLAG_OTHERS = true;
				}
			}
		}
		if (!KingAndCommonCrush_KingAndKing.kingCrushList.isEmpty()) {
			KingAndCommonCrush_KingAndKing.crushNext();
		}
		if (G.flag_special_king_crush_once) {
			G.flag_special_king_crush_once = false;
			SpecialAndKing.fireNext();
		}
		if (G.flag_finaltry_crush_once) {
			G.flag_finaltry_crush_once = false;
			FinalTry.fireNext();
		}
		if (G.flag_movebonus_crush_once) {
			G.flag_movebonus_crush_once = false;
			MoveBonus.fireNext();
		}
	}
}
