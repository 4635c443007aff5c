/*
 * Narrows a caller-supplied list of integers in place. It removes the value 4, and for some levels
 * also 3, depending on G.GAMECHP and G.GAMELEVEL. Each chapter block scans two level arrays: a
 * level in the first removes only 4, and a level in the second removes both. Chapters outside 2 to
 * 8, or levels not listed, leave the list unchanged.
 */
package com.game.set;

import com.game.g.G;

import java.util.ArrayList;

public class SetColor {
	/**
	 * Changes case_all directly and returns nothing. Each matching remove deletes only one
	 * occurrence, so if 4 appears twice, one copy stays.
	 */
	public static void make(ArrayList<Integer> case_all){
		int[] case_m;
		//chapter2
		if(G.GAMECHP==2){

			case_m = new int[]{1,2,3,4,5,17,20,21,31,30,34,40,47};
			for (int i = 0; i < case_m.length; i++) {
				if(G.GAMELEVEL==case_m[i]){
					// The cast forces remove(Object), which deletes the first element equal to 4.
					// Without it, remove(int) would delete the element at index 4, or throw when
					// the list has fewer than five elements.
					case_all.remove((Object)4);
				}
			}
			case_m = new int[]{39};
			for (int i = 0; i < case_m.length; i++) {
				if(G.GAMELEVEL==case_m[i]){
					// Removing an absent value returns false and leaves the list as it is. For
					// chapter 2 level 39, a list holding 1, 2, 3, 4 becomes 1, 2.
					case_all.remove((Object)4);
					case_all.remove((Object)3);
				}
			}
		}
		//chapter3
		if(G.GAMECHP==3){

			case_m = new int[]{10,13,15,18,33,41,42,43,44,46,47,48};
			for (int i = 0; i < case_m.length; i++) {
				if(G.GAMELEVEL==case_m[i]){
					case_all.remove((Object)4);
				}
			}
			case_m = new int[]{34};
			for (int i = 0; i < case_m.length; i++) {
				if(G.GAMELEVEL==case_m[i]){
					case_all.remove((Object)4);
					case_all.remove((Object)3);
				}
			}
		}
		//chapter4
		if(G.GAMECHP==4){

			// The levels here are not sorted. The loop checks every entry, so their order does not
			// affect the result.
			case_m = new int[]{11,12,3,5,9,10,13,14,15,17,18,19,21,22,23,25,27,28,29,30,34,35,36,37,39,41,42,43,44,45};
			for (int i = 0; i < case_m.length; i++) {
				if(G.GAMELEVEL==case_m[i]){
					case_all.remove((Object)4);
				}
			}
			case_m = new int[]{24,33,38,40,46,47,48};
			for (int i = 0; i < case_m.length; i++) {
				if(G.GAMELEVEL==case_m[i]){
					case_all.remove((Object)4);
					case_all.remove((Object)3);
				}
			}
		}
		//chapter5
		if(G.GAMECHP==5){
			case_m = new int[]{3,4,5,6,8,11,14,15,16,17,27,31,38,41,42,43,47};
			for (int i = 0; i < case_m.length; i++) {
				if(G.GAMELEVEL==case_m[i]){
					case_all.remove((Object)4);
				}
			}
			// The order of the two removals does not matter, because each removes by value rather
			// than by position.
			case_m = new int[]{2,12,13,22,29,21,26,36,37,44};
			for (int i = 0; i < case_m.length; i++) {
				if(G.GAMELEVEL==case_m[i]){
					case_all.remove((Object)3);
					case_all.remove((Object)4);
				}
			}
		}
		//chapter6
		if(G.GAMECHP==6){

			case_m = new int[]{4,5,7,8,9,10,11,13,14,15,17,18,19,20,23,25,27,28,31,33,34,35,36,38,40,41,42,45};
			for (int i = 0; i < case_m.length; i++) {
				if(G.GAMELEVEL==case_m[i]){
					case_all.remove((Object)4);
				}
			}
			case_m = new int[]{2,16,32,43,47};
			for (int i = 0; i < case_m.length; i++) {
				if(G.GAMELEVEL==case_m[i]){
					case_all.remove((Object)3);
					case_all.remove((Object)4);
				}
			}
		}
		//chapter7
		if(G.GAMECHP==7){
			case_m = new int[]{1,2,3,4,7,11,12,14,15,18,19,20,21,22,23,24,30,31,33,34,35,36,37,38,40,41,44,45,46,47};
			for (int i = 0; i < case_m.length; i++) {
				if(G.GAMELEVEL==case_m[i]){
					case_all.remove((Object)4);
				}
			}
			case_m = new int[]{5,6,17,29,32,48};
			for (int i = 0; i < case_m.length; i++) {
				if(G.GAMELEVEL==case_m[i]){
					case_all.remove((Object)3);
					case_all.remove((Object)4);
				}
			}
		}
		//chapter8
		if(G.GAMECHP==8){
			case_m = new int[]{23,38,39,48};
			for (int i = 0; i < case_m.length; i++) {
				if(G.GAMELEVEL==case_m[i]){
					case_all.remove((Object)4);
				}
			}
			case_m = new int[]{};
			for (int i = 0; i < case_m.length; i++) {
				if(G.GAMELEVEL==case_m[i]){
					case_all.remove((Object)3);
					case_all.remove((Object)4);
				}
			}
			return;
		}
	}
}
