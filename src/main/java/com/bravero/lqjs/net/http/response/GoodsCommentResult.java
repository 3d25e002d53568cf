/*
 * Response holding a YMComment list and a DailyQuestion list on top of BaseResponse; both are
 * public and have accessors.
 */
package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.DailyQuestion;
import com.bravero.lqjs.net.model.YMComment;

import java.util.ArrayList;

public class GoodsCommentResult extends BaseResponse {
	
	private static final long serialVersionUID = -5335951059717002258L;
	public ArrayList<YMComment> ymComments;
	public ArrayList<DailyQuestion> dailyQuestions;
	/**
	 * Calls the BaseResponse no-arg constructor, so errorCode starts at 0 and the lists stay null.
	 */
	public GoodsCommentResult() {
		super();
	}
	
	public ArrayList<DailyQuestion> getDailyQuestions() {
		return dailyQuestions;
	}

	public ArrayList<YMComment> getYmComments() {
		return ymComments;
	}

	public void setDailyQuestions(ArrayList<DailyQuestion> dailyQuestions) {
		this.dailyQuestions = dailyQuestions;
	}
	public void setYmComments(ArrayList<YMComment> ymComments) {
		this.ymComments = ymComments;
	}
}
