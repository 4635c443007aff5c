/*
 * Opens the game in a desktop window sized to match the 480x800 stages, passing
 * DesktopAndroidUtils as the platform helper.
 */
package com.me.mygdxgame.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.game.android.DesktopAndroidUtils;
import com.me.mygdxgame.MyGame;

/**
 * Starts the game in a 480x800 window on a desktop, with the desktop stand-in for the platform.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
		cfg.title = "Candy";
		cfg.width = 480;
		cfg.height = 800;
		// With forceExit off, closing the game does not call System.exit.
		cfg.forceExit = false;
		new LwjglApplication(new MyGame(new DesktopAndroidUtils()), cfg);
	}
}
