/*
 * Declares a GameScreen subclass with no members; all behaviour is GameScreen's.
 */
package com.game.chp8;

import com.me.mygdxgame.GameScreen;

public class ScreenLevel_11 extends GameScreen {
}
