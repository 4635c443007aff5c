/*
 * Extends GameScreen with an empty body, so it inherits everything unchanged.
 */
package com.game.chp3;

import com.me.mygdxgame.GameScreen;

public class ScreenLevel_11 extends GameScreen {
}
