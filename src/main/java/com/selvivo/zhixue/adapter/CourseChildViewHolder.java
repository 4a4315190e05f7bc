/*
 * Caches the label of one child course row, together with the adapter that made it.
 */
package com.selvivo.zhixue.adapter;

import android.widget.TextView;

public class CourseChildViewHolder {
	TextView label;
	final CourseChildAdapter owner;
	
	public CourseChildViewHolder ( CourseChildAdapter owner){
		this.owner = owner;
	}

}
