/*
 * Declares a GameScreen subclass with no members; all behaviour is GameScreen's.
 */
package com.game.chp7;

import com.me.mygdxgame.GameScreen;

public class ScreenLevel_18 extends GameScreen {
}
