/*
 * Names the audio files under msc/ that GameMusic looks up. The 26 music files take numbers 0 to
 * 25, and the sounds follow from 26, so GameMusic.THUNDER (26) is thunder.ogg and FAIL (30) is
 * fail1.ogg.
 */
package com.game.res;

/**
 * The music files under msc/, loaded as Music by LoadScreen. The index is the number that
 * GameMusic.play takes; index 0 is the background music.
 */
public class ResLoad {
	/**
	 * Order matters: GameMusic's constants are positions in this array.
	 */
	public static final String[] musicfiles = { "bg_music.ogg", "click.ogg", "swap.ogg", "swapback.ogg",
			"crush1.ogg", "crush2.ogg", "crush3.ogg", "striped.ogg", "wrapped.ogg", "boom.ogg", "king.ogg",
			"shuffle.ogg", "ice.ogg", "stone.ogg", "lock.ogg", "brick.ogg", "virus.ogg", "fruit.ogg", "bomb.ogg",
			"praise.ogg", "warning.ogg", "star.ogg", "newspecial.ogg", "fall.ogg", "dialog.ogg", "jump.ogg", };
	/**
	 * The sounds that LoadScreen loads beside the music, numbered after the music files.
	 */
	public static final String[] soundfiles = { "thunder.ogg", "candy_land.mp3", "finaltry.ogg", "success1.ogg",
			"fail1.ogg", };
}
