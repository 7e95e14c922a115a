/*
 * Holds one batter's line: name, runs, balls, fours, sixes and out description.
 */
package app.cricket.model;

/**
 * Batter Model
 */

public class BatterScore {
    public String batsmanName;
    public int runs;
    public int balls;
    public int fours;
    public int sixes;
    public String outDescription;
}
