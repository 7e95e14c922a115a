package app.cricket.model;

/**
 * Model WicketEvent
 */

public class WicketEvent {
    public String batsmanName;
    public int runs;
    public int balls;
    public String dismissal;
    public String bowlerName;

    /**
     * Holds one dismissal: the batter, their runs and balls, how they were out, and the bowler.
     */
    public WicketEvent(String batsmanName, int runs, int balls, String dismissal, String bowlerName) {
        this.batsmanName = batsmanName;
        this.runs = runs;
        this.balls = balls;
        this.dismissal = dismissal;
        this.bowlerName = bowlerName;
    }
}
