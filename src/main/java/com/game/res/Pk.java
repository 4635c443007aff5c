/*
 * GameTex.getAtlas adds pack/ to these names to look them up.
 */
package com.game.res;

/**
 * Atlas file names under pack/.
 */
public class Pk {
	public static final String notgame = "notgame.atlas";
	public static final String game = "game.atlas";
}
