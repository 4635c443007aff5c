/*
 * Extends GameScreen with an empty body, so it inherits everything unchanged.
 */
package com.game.chp2;

import com.me.mygdxgame.GameScreen;

public class ScreenLevel_44 extends GameScreen {
}
