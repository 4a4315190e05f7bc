/*
 * Builds a single-choice course picker from rows of radio buttons, five per row, and tracks the
 * chosen course by name. The constructor maps each course name to its id, inflates one RadioGroup
 * per row into the container, and only then attaches a CourseSelectorListener per row. Because
 * each row is its own RadioGroup, those listeners keep just one row checked overall and write the
 * chosen name into selectedItem, which getSelectedId turns back into an id.
 */
package com.selvivo.zhixue.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.bean.SingleSelectCourseBean;

import java.util.ArrayList;
import java.util.HashMap;

public class CourseSelector {
    public ArrayList<RadioGroup> radioGroups;
    public ArrayList<SingleSelectCourseBean> items;
    /**
     * Name of the checked course; package-visible so CourseSelectorListener can update it.
     */
    String selectedItem;
    private LinearLayout container;
    /**
     * If two courses share a name, the later one's id wins.
     */
    private HashMap<String, Integer> nameToId;

    public CourseSelector(Context context, ArrayList<SingleSelectCourseBean> items, LinearLayout container) {
        this.container = container;
        this.items = items;
        nameToId = new HashMap<>();
        for (int i = 0; i < this.items.size(); i++) {
            nameToId.put(this.items.get(i).getCourName(), this.items.get(i).getCourId());
        }

        // Rows rounded up at five per row: 12 courses give (12 + 4) / 5 = 3 rows, the last with
        // two visible buttons.
        int rows = (this.items.size() + 4) / 5;
        addRadioGroups(context, rows);
        setListeners();
    }

    private void addRadioGroups(Context context, int rows) {
        radioGroups = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            RadioGroup group = (RadioGroup) LayoutInflater.from(context).inflate(R.layout.grade_row_layout, null);
            for (int j = 0; j < 5; j++) {
                RadioButton button = (RadioButton) group.getChildAt(j);
                if (i == 0 && j == 0) {
                    button.setChecked(true);
                    // Listeners are attached after this method, so this initial check is not
                    // reported to them.
                    selectedItem = items.get(0).getCourName();
                }
                if (i * 5 + j >= items.size()) {
                    // INVISIBLE keeps the slot's space, so buttons in a short last row stay
                    // aligned with the rows above.
                    button.setVisibility(View.INVISIBLE);
                } else {
                    button.setText(items.get(i * 5 + j).getCourName());
                }
            }
            radioGroups.add(group);
            container.addView(group);
        }
    }

    private void setListeners() {
        for (int i = 0; i < radioGroups.size(); i++) {
            radioGroups.get(i).setOnCheckedChangeListener(new CourseSelectorListener(this, i));
        }
    }

    public int getSelectedId() {
        // Looks the checked name up in nameToId; the name must be one of the course names mapped
        // in the constructor.
        return nameToId.get(selectedItem);
    }
}
