/*
 * Holds one process-wide counter as a public static int, starting at zero.
 */
package com.teldaren.mobapp.Utilitaire;

public class Compteur {
    public static int count =0;
}
