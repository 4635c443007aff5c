/*
 * Finds one line of a level text file by its key and turns the text after the colon into integers.
 * find does the lookup, reading the whole file again on every call, and numbers does the parsing.
 * The public getters differ only in how they build the key, and the settings getter also splits on
 * '|' first.
 */
package com.game.utils;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;

/**
 * Reads the level files of the resources. Lines starting with # are notes.
 * <ul>
 * <li>chpN.txt: "level: index index ..." the cubes hidden on that level.</li>
 * <li>barrier_N.txt: "level type: index index ..." the cubes of one barrier type.</li>
 * <li>setlevel_chpN.txt: "level: column | column | ..." one line for every level, each column a
 * list of numbers.</li>
 * </ul>
 */
public class ReadDataFromAsserts {
	static ArrayList<Integer> numbers(String text) {
		ArrayList<Integer> list = new ArrayList<Integer>();
		// Splitting empty text yields one empty token, which the length check drops, so an empty
		// value gives an empty list. A non-numeric token throws NumberFormatException.
		for (String s : text.trim().split("\\s+")) {
			if (s.length() > 0) {
				list.add(Integer.parseInt(s));
			}
		}
		return list;
	}

	/** The text after the colon of the line whose key (before the colon) is key, or null. */
	static String find(String filename, String key) {
		String[] lines = Gdx.files.internal(filename).readString("UTF-8").split("\n");
		for (String line : lines) {
			int colon = line.indexOf(':');
			if (line.startsWith("#") || colon < 0) {
				continue;
			}
			// Whitespace runs inside the key collapse to one space, so "3   2" matches "3 2". The
			// first matching line wins.
			if (line.substring(0, colon).trim().replaceAll("\\s+", " ").equals(key)) {
				return line.substring(colon + 1);
			}
		}
		return null;
	}

	/** The cubes hidden on the level; none when the level has no line. */
	public static ArrayList<Integer> getChpData(String filename, int level) {
		String text = find(filename, "" + level);
		return text == null ? new ArrayList<Integer>() : numbers(text);
	}

	/** The cubes of one barrier type on the level; none when there is no line. */
	public static ArrayList<Integer> geBarrierData(String filename, int level, int type) {
		String text = find(filename, level + " " + type);
		return text == null ? new ArrayList<Integer>() : numbers(text);
	}

	/** One column of the level's settings line; every level must have its line. */
	public static ArrayList<Integer> getLevelSettingData(String filename, int level, int column) {
		String text = find(filename, "" + level);
		if (text == null) {
			throw new IllegalArgumentException(filename + " has no line for level " + level);
		}
		// For example, "5: 1 2 | 3 | 4 4" with column 2 gives [4, 4]. column must not be negative.
		String[] columns = text.split("\\|");
		if (column >= columns.length) {
			throw new IllegalArgumentException(filename + " level " + level + " has no column " + column);
		}
		return numbers(columns[column]);
	}
}
