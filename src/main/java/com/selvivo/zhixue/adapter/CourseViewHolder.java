/*
 * Caches the label and level icon of one course row, plus the adapter that created it.
 */
package com.selvivo.zhixue.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class CourseViewHolder {
	TextView label;
	ImageView icon;
	final CourseAdapter owner;
	
	public CourseViewHolder(CourseAdapter owner) {
		this.owner = owner;
	}

}
