/*
 * Declares a GameScreen subclass with no members; all behaviour is GameScreen's.
 */
package com.game.chp5;

import com.me.mygdxgame.GameScreen;

public class ScreenLevel_38 extends GameScreen {
}
