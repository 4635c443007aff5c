/*
 * Extends GameScreen with an empty body, so it inherits everything unchanged.
 */
package com.game.chp1;

import com.me.mygdxgame.GameScreen;

public class ScreenLevel_6 extends GameScreen {
}
