/*
 * Adds nothing to libGDX's ScrollPane; the constructor passes the widget straight through.
 */
package com.game.widget;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * The chapter map's scroll pane: libGDX's own, with its default style.
 */
public class ScrollPane extends com.badlogic.gdx.scenes.scene2d.ui.ScrollPane {
	public ScrollPane(Actor widget) {
		super(widget);
	}
}
