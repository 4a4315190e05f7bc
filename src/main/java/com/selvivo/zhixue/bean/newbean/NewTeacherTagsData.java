/*
 * Pairs a list of NewTeacherTagsLabel entries with one NewTeacherScoreData. Both references start
 * null, so a caller reading either must handle the case where it was never set.
 */
package com.selvivo.zhixue.bean.newbean;

import java.util.ArrayList;

public class NewTeacherTagsData {

    private ArrayList<NewTeacherTagsLabel> label;
    private NewTeacherScoreData score;

    public ArrayList<NewTeacherTagsLabel> getLabel() {
        return label;
    }

    public NewTeacherScoreData getScore() {
        return score;
    }

    public void setLabel(ArrayList<NewTeacherTagsLabel> label) {
        this.label = label;
    }

    public void setScore(NewTeacherScoreData score) {
        this.score = score;
    }
}
