/*
 * Holds four double scores for a teacher and is reached through NewTeacherTagsData.getScore. Each
 * value is stored and returned unchanged, with no range check or rounding, so any bounds or
 * display formatting is left to the caller. Scores that were never set read as 0.0.
 */
package com.selvivo.zhixue.bean.newbean;

public class NewTeacherScoreData {

    private double professional;
    private double communicate;
    private double evalScore;
    private double keepTime;

    public double getCommunicate() {
        return communicate;
    }

    public double getEvalScore() {
        return evalScore;
    }

    public double getKeepTime() {
        return keepTime;
    }

    public double getProfessional() {
        return professional;
    }

    public void setCommunicate(double communicate) {
        this.communicate = communicate;
    }

    public void setEvalScore(double evalScore) {
        this.evalScore = evalScore;
    }

    public void setKeepTime(double keepTime) {
        this.keepTime = keepTime;
    }

    public void setProfessional(double professional) {
        this.professional = professional;
    }
}
