package app.cricket.model;

/**
 * Model WicketEvent
 */

public class WicketEvent {
    public String label;
    public int team1Icon;
    public int team2Icon;
    public String venue;
    public String time;

    /**
     * Holds one schedule row: its label, the teams' icon drawables, the venue, and the date and time.
     */
    public WicketEvent(String label, int team1Icon, int team2Icon, String venue, String time) {
        this.label = label;
        this.team1Icon = team1Icon;
        this.team2Icon = team2Icon;
        this.venue = venue;
        this.time = time;
    }
}
