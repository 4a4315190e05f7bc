/*
 * Caches the label and icon views of one teacher factor row and the adapter that built it.
 */
package com.selvivo.zhixue.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class FactorViewHolder {
	TextView label;
	ImageView icon;
	final TeacherFactorAdapter owner;
	
	public FactorViewHolder(TeacherFactorAdapter owner){
		this.owner = owner;
	}

}
