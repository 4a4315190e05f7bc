/*
 * Holds a list of NewTeacherCommentDetailData in result alongside an int totalCount; the two are
 * set separately, so totalCount can differ from result.size(), e.g. 25 total with 10 in the list.
 */
package com.selvivo.zhixue.bean.newbean;

import java.util.ArrayList;

public class NewTeacherCommentsListData {

	private ArrayList<NewTeacherCommentDetailData> result;
	private int totalCount;
	public ArrayList<NewTeacherCommentDetailData> getResult() {
		return result;
	}
	public int getTotalCount() {
		return totalCount;
	}
	public void setResult(ArrayList<NewTeacherCommentDetailData> result) {
		this.result = result;
	}
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	
}
