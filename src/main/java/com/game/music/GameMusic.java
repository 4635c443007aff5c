/*
 * Plays sound effects and music through the assets that LoadScreen.am_music has loaded, obeying
 * the switches in GameData. Numbers below ResLoad.musicfiles.length (26) name Music entries.
 * Higher numbers name entries of sounds, which the constructor fills; so THUNDER (26) plays
 * sounds[0] and FAIL (30) plays sounds[4]. An asset that is not loaded is skipped rather than
 * failing. The constructor has to run before any sound number is played, or sounds stays all null
 * and nothing is heard.
 */
package com.game.music;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.game.data.GameData;
import com.game.log.gLog;
import com.game.res.ResLoad;
import com.me.mygdxgame.LoadScreen;

/**
 * Plays the effects and the background music held by LoadScreen.am_music, following the music
 * and sound switches kept in GameData.
 */
public class GameMusic {
	public static final int BG = 0, CLICK = 1, SWAP = 2, SWAP_BACK = 3, CRUSH = 4, STRIPED = 7, WRAPPED = 8,
			BOOM = 9, KING = 10, SHUFFLE = 11, ICE = 12, STONE = 13, LOCK = 14, BRICK = 15, VIRUS = 16, FRUIT = 17,
			BOMB = 18, PRAISE = 19, WARNING = 20, STAR = 21, NEW_SPECIAL = 22, FALL = 23, DIALOG = 24, JUMP = 25;
	public static final int THUNDER = 26, CANDY_LAND = 27, FINAL_TRY = 28, SUCCESS = 29, FAIL = 30;
	/**
	 * Sized from ResLoad.soundfiles when the class loads; a slot stays null if its file was not
	 * loaded.
	 */
	public static Sound[] sounds = new Sound[ResLoad.soundfiles.length];

	public GameMusic() {
		for (int i = 0; i < sounds.length; i++) {
			String file = "msc/" + ResLoad.soundfiles[i];
			if (LoadScreen.am_music.isLoaded(file)) {
				sounds[i] = LoadScreen.am_music.get(file, Sound.class);
			}
		}
	}

	/**
	 * Returns null when the file is not loaded, so every caller checks for null.
	 */
	static Music music(int n) {
		String file = "msc/" + ResLoad.musicfiles[n];
		if (!LoadScreen.am_music.isLoaded(file)) {
			return null;
		}
		return LoadScreen.am_music.get(file, Music.class);
	}

	/**
	 * Plays effect n (an index of ResLoad.musicfiles, or a sound numbered after them) when the
	 * sound is on.
	 */
	public static void play(int n) {
		if (!GameData.getSoundData()) {
			return;
		}
		if (n >= ResLoad.musicfiles.length) {
			// For example, n 28 gives index 28 - 26 = 2, finaltry.ogg.
			Sound sound = sounds[n - ResLoad.musicfiles.length];
			if (sound != null) {
				sound.play();
			}
			return;
		}
		Music m = music(n);
		if (m != null) {
			// Stopping first makes a repeated effect start again from the beginning instead of
			// carrying on.
			m.stop();
			m.play();
		}
	}

	/**
	 * Plays the background music in a loop when the music is on, else stops it.
	 */
	public static void BgMusicPlayStop() {
		// Safe to call on every switch change: it only starts music that is stopped and only stops
		// music that is playing.
		Music bg = music(BG);
		if (bg == null) {
			return;
		}
		if (GameData.getMusicData()) {
			bg.setLooping(true);
			if (!bg.isPlaying()) {
				bg.play();
				gLog.error("background music on");
			}
		} else if (bg.isPlaying()) {
			bg.stop();
			gLog.error("background music off");
		}
	}

	public static void playWarningTime() {
		Music m = music(WARNING);
		// The warning loop obeys the sound switch, not the music switch, and is not restarted
		// while it already plays.
		if (m != null && GameData.getSoundData() && !m.isPlaying()) {
			m.setLooping(true);
			m.play();
		}
	}

	public static void stopWarningTime() {
		Music m = music(WARNING);
		if (m != null) {
			m.stop();
		}
	}
}
