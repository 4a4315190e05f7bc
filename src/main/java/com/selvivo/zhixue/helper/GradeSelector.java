/*
 * Builds a single-choice grade picker from five-button RadioGroup rows and reports the chosen
 * grade's number. The constructor first maps every grade name to its number, stopping with a toast
 * on any null or empty name, then inflates the rows into the container with the first grade
 * checked, and only then attaches one GradeSelectorListener per row so the initial check is not
 * reported. The listeners keep one row checked overall and update selectedItem, which
 * getSelectedNo maps back to a number.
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

import java.util.ArrayList;
import java.util.HashMap;

public class GradeSelector {
    public ArrayList<RadioGroup> radioGroups;
    public ArrayList<SingleSelectGradeBean> items;
    String selectedItem;
    private LinearLayout container;
    /**
     * A duplicate name keeps the number of the later item.
     */
    private HashMap<String, String> nameToNo;

    public GradeSelector(Context context, ArrayList<SingleSelectGradeBean> items, LinearLayout container) {
        this.container = container;
        this.items = items;
        nameToNo = new HashMap<String, String>();
        for (int i = 0; i < this.items.size(); i++) {
            if (this.items.get(i).getItemName() == null || "".equals(this.items.get(i).getItemName())) {
                Toast.makeText(context, "服务器异常", Toast.LENGTH_SHORT).show();
                // Returning here skips row creation, leaving radioGroups null and selectedItem
                // unset.
                return;
            }
            nameToNo.put(this.items.get(i).getItemName(), this.items.get(i).getItemNo());
        }

        // Ceiling division by five: 10 grades give (10 + 4) / 5 = 2 full rows.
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
                    selectedItem = items.get(0).getItemName();
                }
                if (i * 5 + j >= items.size()) {
                    // Unused slots in the last row are hidden but keep their space.
                    button.setVisibility(View.INVISIBLE);
                } else {
                    button.setText(items.get(i * 5 + j).getItemName());
                }
            }
            radioGroups.add(group);
            container.addView(group);
        }
    }

    private void setListeners() {
        for (int i = 0; i < radioGroups.size(); i++) {
            radioGroups.get(i).setOnCheckedChangeListener(new GradeSelectorListener(this, i));
        }
    }

    public String getSelectedNo() {
        return nameToNo.get(selectedItem);
    }
}
