/*
 * Extends GameScreen with an empty body, so it inherits everything unchanged.
 */
package com.game.chp3;

import com.me.mygdxgame.GameScreen;

public class ScreenLevel_29 extends GameScreen {
}
