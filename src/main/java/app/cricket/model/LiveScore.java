/*
 * Holds one live-score snapshot entirely as text: batsman and bowler names, batsman and
 * non-striker boundary counts, the last-six-balls string, overs, score, team names, title and
 * wickets per side. Fields are public and also reachable through getter and setter pairs, both
 * touching the same storage, so numbers must be parsed by whoever uses them.
 */
package app.cricket.model;

/**
 * Every field starts null and stays so until assigned, counts such as fours, wickets and overs
 * included.
 */
public class LiveScore {
    public String batsman;
    public String bowler;
    public String fours;
    public String sixes;
    public String last6Balls;
    public String nonStrikerFours;
    public String nonStrikerSixes;
    public String oversA;
    public String oversB;
    public String score;
    public String teamA;
    public String teamB;
    public String title;
    public String wicketA;
    public String wicketB;

    public String getBatsman() {
        return this.batsman;
    }

    public String getBowler() {
        return this.bowler;
    }

    public String getLast6Balls() {
        return this.last6Balls;
    }

    /**
     * getNs4 and getNs6, with setNs4 and setNs6, read and write nonStrikerFours and
     * nonStrikerSixes.
     */
    public String getNs4() {
        return this.nonStrikerFours;
    }

    public String getNs6() {
        return this.nonStrikerSixes;
    }

    public String getOversA() {
        return this.oversA;
    }

    public String getOversB() {
        return this.oversB;
    }

    /**
     * getS4 and getS6, with their setters, map to fours and sixes.
     */
    public String getS4() {
        return this.fours;
    }

    public String getS6() {
        return this.sixes;
    }

    public String getScore() {
        return this.score;
    }

    public String getTitle() {
        return this.title;
    }

    public String getWicketA() {
        return this.wicketA;
    }

    public String getWicketB() {
        return this.wicketB;
    }

    public void setBatsman(String str) {
        this.batsman = str;
    }

    public void setBowler(String str) {
        this.bowler = str;
    }

    public void setLast6Balls(String str) {
        this.last6Balls = str;
    }

    public void setNs4(String str) {
        this.nonStrikerFours = str;
    }

    public void setNs6(String str) {
        this.nonStrikerSixes = str;
    }

    public void setOversA(String str) {
        this.oversA = str;
    }

    public void setOversB(String str) {
        this.oversB = str;
    }

    public void setS4(String str) {
        this.fours = str;
    }

    public void setS6(String str) {
        this.sixes = str;
    }

    public void setScore(String str) {
        this.score = str;
    }

    /**
     * teamA and teamB have setters but no getters here; read them through the public fields.
     */
    public void setTeamA(String str) {
        this.teamA = str;
    }

    public void setTeamB(String str) {
        this.teamB = str;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setWicketA(String str) {
        this.wicketA = str;
    }

    public void setWicketB(String str) {
        this.wicketB = str;
    }

    /**
     * This setter and every one after it take their argument and store nothing, as no field of the
     * class receives these values.
     */
    public void setAppversion(String str) {
    }

    public void setCric_banner(String str) {
    }

    public void setCric_full_page(String str) {
    }

    public void setCricnetappversion(String str) {
    }

    public void setRateA(String str) {
    }

    public void setSessionA(String str) {
    }

    public void setSessionB(String str) {
    }

    public void setSessionOver(String str) {
    }

    public void setShowbanner(String str) {
    }

    public void setShowfullpageadd(String str) {
    }

    public void setTotalballs(String str) {
    }

    public void setIpl2018appversion(String str) {
    }
}
