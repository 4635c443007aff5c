/*
 * Appends fixed integer values to G.list_timer for chapters 6, 7 and 8, with one static method per
 * chapter. Each method does nothing unless G.GAMECHP equals its chapter. It then compares
 * G.GAMELEVEL against a fixed set of levels and copies the matching level's array into the list,
 * in array order. Nothing here clears or deduplicates G.list_timer, so calling a method twice for
 * the same level appends the same values twice. Levels not named in a method add nothing.
 */
package com.game.set;

import com.game.g.G;

public class GameSet_Timer {

    /**
     * Only runs for chapter 6. The level checks are separate ifs over distinct values, so for a
     * given level at most one block matches. One call therefore adds between zero and four
     * entries.
     */
    public static void set_chp6() {
        //chapter6
        if (G.GAMECHP == 6) {
            int[] case_have_timer;

            if (G.GAMELEVEL == 1) {
                case_have_timer = new int[]{37};
                // Copies the entries one at a time through add, keeping array order. With a single
                // element, as for level 1, the list grows by exactly one entry.
                for (int i = 0; i < case_have_timer.length; i++) {
                    G.list_timer.add(case_have_timer[i]);
                }
            }

            if (G.GAMELEVEL == 4) {
                case_have_timer = new int[]{63,71};
                for (int i = 0; i < case_have_timer.length; i++) {
                    G.list_timer.add(case_have_timer[i]);
                }
            }

            if (G.GAMELEVEL == 10) {
                case_have_timer = new int[]{48,40};
                for (int i = 0; i < case_have_timer.length; i++) {
                    G.list_timer.add(case_have_timer[i]);
                }
            }

            // Levels 10 and 17 both include 48. Only one of these checks can match a given level
            // value, so a single call adds 48 at most once.
            if (G.GAMELEVEL == 17) {
                case_have_timer = new int[]{48,50};
                for (int i = 0; i < case_have_timer.length; i++) {
                    G.list_timer.add(case_have_timer[i]);
                }
            }

            if (G.GAMELEVEL == 18) {
                case_have_timer = new int[]{45,51};
                for (int i = 0; i < case_have_timer.length; i++) {
                    G.list_timer.add(case_have_timer[i]);
                }
            }

            if (G.GAMELEVEL == 19) {
                case_have_timer = new int[]{72,80};
                for (int i = 0; i < case_have_timer.length; i++) {
                    G.list_timer.add(case_have_timer[i]);
                }
            }

            if (G.GAMELEVEL == 22) {
                case_have_timer = new int[]{55,61};
                for (int i = 0; i < case_have_timer.length; i++) {
                    G.list_timer.add(case_have_timer[i]);
                }
            }

            if (G.GAMELEVEL == 30) {
                case_have_timer = new int[]{55,52};
                for (int i = 0; i < case_have_timer.length; i++) {
                    G.list_timer.add(case_have_timer[i]);
                }
            }
            // Level 39 has the largest set in this method. It appends 20, 47, 52 and 8 in that
            // order, so the list keeps the array order rather than sorted order.
            if (G.GAMELEVEL == 39) {
                case_have_timer = new int[]{20,47,52,8};
                for (int i = 0; i < case_have_timer.length; i++) {
                    G.list_timer.add(case_have_timer[i]);
                }
            }
            if (G.GAMELEVEL == 41) {
                case_have_timer = new int[]{56,60};
                for (int i = 0; i < case_have_timer.length; i++) {
                    G.list_timer.add(case_have_timer[i]);
                }
            }

            if (G.GAMELEVEL == 46) {
                case_have_timer = new int[]{31,35};
                for (int i = 0; i < case_have_timer.length; i++) {
                    G.list_timer.add(case_have_timer[i]);
                }
            }
        }
    }

    /**
     * Follows the same pattern as set_chp6 but is guarded on chapter 7. Levels 5, 15, 25, 35 and
     * 45 each add three values, and levels 1 and 6 add two.
     */
    public static void set_chp7() {
        //chapter7
        if (G.GAMECHP == 7) {
            int[] case_have_timer;

            if (G.GAMELEVEL == 1) {
                // Chapter 7 level 1 uses the same pair as chapter 6 level 22 and chapter 8 level
                // 1. Each is a separate array literal, so changing one leaves the others
                // unchanged.
                case_have_timer = new int[]{55,61};
                for (int i = 0; i < case_have_timer.length; i++) {
                    G.list_timer.add(case_have_timer[i]);
                }
            }

            if (G.GAMELEVEL == 5) {
                case_have_timer = new int[]{63,69,70};
                for (int i = 0; i < case_have_timer.length; i++) {
                    G.list_timer.add(case_have_timer[i]);
                }
            }

            if (G.GAMELEVEL == 6) {
                case_have_timer = new int[]{73,74};
                for (int i = 0; i < case_have_timer.length; i++) {
                    G.list_timer.add(case_have_timer[i]);
                }
            }

            if (G.GAMELEVEL == 15) {
                case_have_timer = new int[]{46,43,61};
                for (int i = 0; i < case_have_timer.length; i++) {
                    G.list_timer.add(case_have_timer[i]);
                }
            }

            if (G.GAMELEVEL == 25) {
                case_have_timer = new int[]{54,58,62};
                for (int i = 0; i < case_have_timer.length; i++) {
                    G.list_timer.add(case_have_timer[i]);
                }
            }

            if (G.GAMELEVEL == 35) {
                case_have_timer = new int[]{45,48,51};
                for (int i = 0; i < case_have_timer.length; i++) {
                    G.list_timer.add(case_have_timer[i]);
                }
            }
            if (G.GAMELEVEL == 45) {
                case_have_timer = new int[]{45,22,52};
                for (int i = 0; i < case_have_timer.length; i++) {
                    G.list_timer.add(case_have_timer[i]);
                }
            }
        }
    }

    /**
     * Guarded on chapter 8. Levels 8, 35 and 46 add three values, and levels 1, 11, 15 and 25 add
     * two.
     */
    public static void set_chp8() {
        //chapter8
        if (G.GAMECHP == 8) {
            int[] case_have_timer;

            if (G.GAMELEVEL == 1) {
                case_have_timer = new int[]{55,61};
                for (int i = 0; i < case_have_timer.length; i++) {
                    G.list_timer.add(case_have_timer[i]);
                }
            }

            if (G.GAMELEVEL == 8) {
                case_have_timer = new int[]{63,69,71};
                for (int i = 0; i < case_have_timer.length; i++) {
                    G.list_timer.add(case_have_timer[i]);
                }
            }

            if (G.GAMELEVEL == 11) {
                case_have_timer = new int[]{66,68};
                for (int i = 0; i < case_have_timer.length; i++) {
                    G.list_timer.add(case_have_timer[i]);
                }
            }

            if (G.GAMELEVEL == 15) {
                case_have_timer = new int[]{46,61};
                for (int i = 0; i < case_have_timer.length; i++) {
                    G.list_timer.add(case_have_timer[i]);
                }
            }

            if (G.GAMELEVEL == 25) {
                case_have_timer = new int[]{58,62};
                for (int i = 0; i < case_have_timer.length; i++) {
                    G.list_timer.add(case_have_timer[i]);
                }
            }

            if (G.GAMELEVEL == 35) {
                case_have_timer = new int[]{46,48,52};
                for (int i = 0; i < case_have_timer.length; i++) {
                    G.list_timer.add(case_have_timer[i]);
                }
            }
            // This block is separate from chapter 6 level 46 because each method first checks
            // G.GAMECHP. For chapter 8 level 46 the list gains 46, 23 and 52, in that order.
            if (G.GAMELEVEL == 46) {
                case_have_timer = new int[]{46,23,52};
                for (int i = 0; i < case_have_timer.length; i++) {
                    G.list_timer.add(case_have_timer[i]);
                }
            }
        }
    }

}
