/*
 * A mutable float pair; make and add always build a new instance and never change their arguments.
 */
package com.game.utils;

/**
 * A point on the 480x800 stage.
 */
public class Gpoint {
	public float x, y;

	public Gpoint(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public static Gpoint make(float x, float y) {
		return new Gpoint(x, y);
	}

	public static Gpoint add(Gpoint a, Gpoint b) {
		return new Gpoint(a.x + b.x, a.y + b.y);
	}

	@Override
	public String toString() {
		return "(" + x + "," + y + ")";
	}
}
