/*
 * Declares a GameScreen subclass with no members; all behaviour is GameScreen's.
 */
package com.game.chp6;

import com.me.mygdxgame.GameScreen;

public class ScreenLevel_29 extends GameScreen {
}
