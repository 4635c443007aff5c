/*
 * Declares a GameScreen subclass with no members; all behaviour is GameScreen's.
 */
package com.game.chp8;

import com.me.mygdxgame.GameScreen;

public class ScreenLevel_40 extends GameScreen {
}
