/*
 * Holds one static int shared across the program, starting at 0.
 */
package com.elnorix.david.setgame2;

public class GlobalInfo {
    public static int cards_status;
}
