/*
 * Builds a single-choice grade picker from five-button rows that can disable grades above a user's
 * point value. The constructor maps grade names to numbers, aborting with a toast on any null or
 * empty name, then inflates the rows into the container and finally attaches a GradeCheckListener
 * per row. While the buttons are filled, any grade whose name parses as an integer above the
 * user's point is styled as forbidden and made unclickable, and the selection moves to the first
 * clickable grade. getSelectedNo maps the selected name back to its grade number.
 */
package com.selvivo.zhixue.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.bean.SingleSelectGradeBean;
import com.selvivo.zhixue.bean.UserPoint;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 年级单选选择helper
 */
public class GradeChoiceGroup {
    public ArrayList<RadioGroup> radioGroups;
    public ArrayList<SingleSelectGradeBean> items;
    String selectedItem;
    private LinearLayout container;
    /**
     * Grade name to grade number; a duplicate name keeps the later number.
     */
    private HashMap<String, String> nameToNo;
    /**
     * May be null, in which case no grade is disabled or re-selected.
     */
    private UserPoint userPoint;

    public GradeChoiceGroup(Context context, ArrayList<SingleSelectGradeBean> items, LinearLayout container,
                            UserPoint userPoint) {
        this.container = container;
        this.userPoint = userPoint;
        this.items = items;
        nameToNo = new HashMap<String, String>();
        for (int i = 0; i < this.items.size(); i++) {
            // On the first blank name a toast is shown and construction stops: earlier entries are
            // already mapped, but no rows are built and radioGroups stays null.
            if (this.items.get(i).getItemName() == null || "".equals(this.items.get(i).getItemName())) {
                Toast.makeText(context, "服务器异常", Toast.LENGTH_SHORT).show();
                return;
            }
            nameToNo.put(this.items.get(i).getItemName(), this.items.get(i).getItemNo());
        }

        // Rows needed at five per row, rounded up: 7 grades give (7 + 4) / 5 = 2.
        int rows = (this.items.size() + 4) / 5;
        addRadioGroups(context, rows);
        setListeners();
    }

    private void addRadioGroups(Context context, int rows) {
        radioGroups = new ArrayList<RadioGroup>();
        for (int i = 0; i < rows; i++) {
            RadioGroup group = (RadioGroup) LayoutInflater.from(context).inflate(R.layout.grade_row_layout, null);
            for (int j = 0; j < 5; j++) {
                RadioButton button = (RadioButton) group.getChildAt(j);
                // The first enabled button starts checked. Listeners are attached only after all rows
                // exist, so this initial check fires none of them.
                if (i == 0 && j == 0) {
                    button.setChecked(true);
                    selectedItem = items.get(0).getItemName();
                }
                if (i * 5 + j >= items.size()) {
                    button.setVisibility(View.INVISIBLE);
                } else {
                    button.setText(items.get(i * 5 + j).getItemName());
                    if (null != userPoint) {
                        try {
                            // Names that are not integers throw here and stay enabled; the
                            // exception is only printed.
                            int grade = Integer.parseInt(items.get(i * 5 + j).getItemName());
                            // With a point of 3, grades "4" and above are disabled while "3" stays
                            // clickable.
                            if (grade > userPoint.getPoint()) {
                                button.setBackgroundResource(R.drawable.grade_forbidden_selector);
                                button.setClickable(false);
                                // If the disabled button held the initial check, the selection is
                                // cleared so the search below picks the next clickable grade.
                                if (button.isChecked()) {
                                    button.setChecked(false);
                                    selectedItem = null;
                                }
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // Checks the first clickable grade seen while nothing is selected; once
                        // selectedItem is set, later buttons are left alone.
                        if (selectedItem == null && button.isClickable()) {
                            button.setChecked(true);
                            selectedItem = items.get(i * 5 + j).getItemName();
                        }
                    }
                }
            }
            radioGroups.add(group);
            container.addView(group);
        }
    }

    private void setListeners() {
        for (int i = 0; i < radioGroups.size(); i++) {
            radioGroups.get(i).setOnCheckedChangeListener(new GradeCheckListener(this, i));
        }
    }

    /**
     * Returns null when no grade is selected, for example when every grade is above the user's
     * point.
     */
    public String getSelectedNo() {
        return nameToNo.get(selectedItem);
    }
}
