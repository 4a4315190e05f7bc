/*
 * Caches the label and icon of one price row and keeps a reference to the adapter that created it.
 */
package com.selvivo.zhixue.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class TeacherPriceViewHolder {
	TextView label;
	ImageView icon;
	final TeacherPriceAdapter owner;
	
	public TeacherPriceViewHolder ( TeacherPriceAdapter owner){
		this.owner = owner;
	}

}
