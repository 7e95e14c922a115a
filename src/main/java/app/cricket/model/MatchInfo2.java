/*
 * Carries one match's number, venue, date, result, both teams, toss and series name as public
 * fields.
 */
package app.cricket.model;

public class MatchInfo2 {

    public int matchNumber;
    public String venue;
    public String date;
    public String result;
    public String teamOne;
    public String teamTwo;
    public String toss;
    public String seriesName;

    /**
     * Leaves every String null and matchNumber 0; the other constructor sets all eight fields in
     * one call.
     */
    public MatchInfo2() {
    }

    public MatchInfo2(int matchNumber, String venue, String date, String result, String teamOne, String teamTwo, String toss, String seriesName) {
        this.matchNumber = matchNumber;
        this.venue = venue;
        this.date = date;
        this.result = result;
        this.teamOne = teamOne;
        this.teamTwo = teamTwo;
        this.toss = toss;
        this.seriesName = seriesName;
    }
}
