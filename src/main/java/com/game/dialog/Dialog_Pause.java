/*
 * Builds the pause panel and adds it to the given stage. Its four buttons start hidden. The
 * panel's act override reveals them one per frame through the static index and imgList, and
 * G.flag_set_visible_button restarts that reveal and refreshes the on/off labels. The Music and
 * Sound buttons flip GameData settings and update their labels. Resume sets GameScreen.FLAG_JUMP,
 * and Quit stops the warning sound and loads the menu screen.
 */
package com.game.dialog;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.data.GameData;
import com.game.g.G;
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.me.mygdxgame.GameScreen;
import com.me.mygdxgame.MyGame;

import java.util.ArrayList;

/**
 * The pause menu: resume (the same toggle as BACK), music and sound on/off (kept in GameData), and
 * quit to the chapter map. Its buttons (imgList) pop in one a frame, from index, once
 * G.flag_set_visible_button asks for them.
 */
public class Dialog_Pause {
	/**
	 * Holds the buttons in the order they are revealed: Resume, Music, Sound, Quit.
	 */
	public static ArrayList<Image> imgList = new ArrayList<Image>();
	/**
	 * Position of the next button to reveal; a static value shared by every panel make builds.
	 */
	public static int index = 0;
	static Label label_music, label_sound;

	public static Group make(Stage stageX, boolean visible) {
		// Cleared so a rebuilt panel does not keep the buttons of an earlier one.
		imgList.clear();
		Group gp = new Group() {
			@Override
			public void act(float delta) {
				super.act(delta);
				// The flag is consumed once: the reveal restarts at the first button and both
				// labels are read again from GameData.
				if (G.flag_set_visible_button) {
					G.flag_set_visible_button = false;
					index = 0;
					label_music.setText(musicText());
					label_sound.setText(soundText());
				}
				// One button per frame while the panel is visible. With four buttons, all are
				// shown after four act calls.
				if (isVisible() && index < imgList.size()) {
					imgList.get(index).setVisible(true);
					index++;
				}
			}
		};
		gp.setBounds(0, 0, 480, 800);
		GameImage.make(gp, AtlasCandy.atlas_game, PkRes.dialog, GSize.make(420, 420), Gpoint.make(240, 400));
		Dialog_Start.label(gp, "Paused", Gpoint.make(240, 570));
		imgList.add(Dialog_Start.button(gp, "Resume", Gpoint.make(240, 500), new Runnable() {
			@Override
			public void run() {
				GameScreen.FLAG_JUMP = true;
			}
		}));
		imgList.add(Dialog_Start.button(gp, "Music", Gpoint.make(240, 430), new Runnable() {
			@Override
			public void run() {
				GameData.setMusicData(!GameData.getMusicData());
				// Called after the setting flips, so background music follows the new value.
				GameMusic.BgMusicPlayStop();
				label_music.setText(musicText());
			}
		}));
		imgList.add(Dialog_Start.button(gp, "Sound", Gpoint.make(240, 360), new Runnable() {
			@Override
			public void run() {
				GameData.setSoundData(!GameData.getSoundData());
				label_sound.setText(soundText());
			}
		}));
		imgList.add(Dialog_Start.button(gp, "Quit", Gpoint.make(240, 290), new Runnable() {
			@Override
			public void run() {
				GameMusic.stopWarningTime();
				G.flag_game_2_menu = true;
				MyGame.game.setScreen(MyGame.game.loadScreen);
			}
		}));
		// Created after the buttons but before the panel is returned, so act always finds the
		// labels set.
		label_music = Dialog_Start.label(gp, musicText(), Gpoint.make(370, 430));
		label_sound = Dialog_Start.label(gp, soundText(), Gpoint.make(370, 360));
		// All buttons start hidden, so the reveal begins from none.
		for (Image img : imgList) {
			img.setVisible(false);
		}
		gp.setVisible(visible);
		stageX.addActor(gp);
		return gp;
	}

	/**
	 * Turns the GameData music flag into the label text "on" or "off".
	 */
	static String musicText() {
		return GameData.getMusicData() ? "on" : "off";
	}

	static String soundText() {
		return GameData.getSoundData() ? "on" : "off";
	}
}
