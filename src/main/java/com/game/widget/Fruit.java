/*
 * Extends Candy, so fruits share the candy list, the board arrays and the motion, but carry a
 * fruit image and tint. make only places and adds the actor. Unlike Candy.make it neither marks a
 * Cube nor registers the fruit, so the caller must put it into GameScreen.candyArrayList and
 * G.array_candy.
 */
package com.game.widget;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.g.G;
import com.game.utils.Gpoint;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;

/**
 * A fruit of kind 0..2: it falls like a candy, never matches nor crushes, and leaves the board at a
 * fruit exit, counting G.USER_FRUIT.
 */
public class Fruit extends Candy {
	public int kind;

	public Fruit(int kind) {
		super(Frames2.fruit[kind], -1, FRUIT);
		this.kind = kind;
		setColor(Frames2.tint_fruit[kind]);
	}

	public static Fruit make(Group gp, Gpoint p, int kind) {
		Fruit fruit = new Fruit(kind);
		fruit.setPosition(p.x - fruit.getWidth() / 2, p.y - fruit.getHeight() / 2);
		gp.addActor(fruit);
		return fruit;
	}

	/** The fruits on the board. */
	public static ArrayList<Fruit> getAllFruits() {
		ArrayList<Fruit> list = new ArrayList<Fruit>();
		for (Candy candy : GameScreen.candyArrayList) {
			if (candy instanceof Fruit) {
				list.add((Fruit) candy);
			}
		}
		return list;
	}

	/**
	 * The kind of fruit that should enter next, or -1 when the fruits on the board and those
	 * already out cover every fruit target.
	 */
	public static int kindNeeded() {
		int[] count = new int[3];
		for (Fruit f : getAllFruits()) {
			count[f.kind]++;
		}
		for (int k = 0; k < 3 && k < G.USER_FRUIT_TARGET.size(); k++) {
			// For example, targets [2, 1], fruits out [1, 0] and one kind-0 fruit on the board
			// give 1 + 1 = 2 for kind 0, which is met. Kind 1 gives 0 + 0 < 1, so 1 is returned.
			if (count[k] + G.USER_FRUIT.get(k) < G.USER_FRUIT_TARGET.get(k)) {
				return k;
			}
		}
		return -1;
	}
}
