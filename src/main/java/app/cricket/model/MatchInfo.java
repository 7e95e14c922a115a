/*
 * Holds one match as plain values, with no checks or parsing. Every field is public, so a caller
 * may use a setter or write the field directly, and both do the same thing.
 */
package app.cricket.model;

/**
 * One match of the score feed, a field per value.
 */
public class MatchInfo {
    public String title;
    public String matchTime;
    public String venue;
    public String result;
    /**
     * Kept as an int, not a boolean; no range of values is enforced here.
     */
    public int isFinished;
    public int isPriority;
    /**
     * Nothing checks that teamA and teamAImage belong together; each value in the pair is set
     * separately.
     */
    public String teamA;
    public String teamAImage;
    public String teamB;
    public String teamBImage;
    /**
     * Has a setter but no getter, as do result, isFinished, isPriority, matchType and matchId;
     * readers use the public field.
     */
    public int seriesId;
    public String imageUrl;
    public String matchType;
    public String matchDate;
    public int matchId;
    /**
     * Holds the raw text as given; nothing here parses or validates it, so a malformed string only
     * shows up when it is read later.
     */
    public String jsonData;
    public String jsonRuns;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Accessor names use a different casing from their fields, here matchtime against matchTime;
     * callers must use the names as written.
     */
    public String getMatchtime() {
        return matchTime;
    }

    public void setMatchtime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setIsfinished(int isFinished) {
        this.isFinished = isFinished;
    }

    public void setIspriority(int isPriority) {
        this.isPriority = isPriority;
    }

    public String getTeamA() {
        return teamA;
    }

    public void setTeamA(String teamA) {
        this.teamA = teamA;
    }

    public String getTeamAImage() {
        return teamAImage;
    }

    public void setTeamAImage(String teamAImage) {
        this.teamAImage = teamAImage;
    }

    public String getTeamB() {
        return teamB;
    }

    public void setTeamB(String teamB) {
        this.teamB = teamB;
    }

    public String getTeamBImage() {
        return teamBImage;
    }

    public void setTeamBImage(String teamBImage) {
        this.teamBImage = teamBImage;
    }

    public void setSeriesid(int seriesId) {
        this.seriesId = seriesId;
    }

    public String getImgeURL() {
        return imageUrl;
    }

    public void setImgeURL(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public String getJsondata() {
        return jsonData;
    }

    public void setJsondata(String jsonData) {
        this.jsonData = jsonData;
    }

    public String getJsonruns() {
        return jsonRuns;
    }

    public void setJsonruns(String jsonRuns) {
        this.jsonRuns = jsonRuns;
    }
}
