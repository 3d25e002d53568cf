/*
 * Response holding a list of Evaluate entries and a total count on top of BaseResponse; the list
 * is private, the count public.
 */
package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.Evaluate;

import java.util.ArrayList;

public class EvaluatesResult extends BaseResponse {
	/**
	 * With no serialVersionUID declared here, Java serialization computes one from the class
	 * shape, so changing fields changes it.
	 */
	private ArrayList<Evaluate> evaluates;
	public int evaluateCount;	//评论数
	public int getEvaluateCount() {
		return evaluateCount;
	}
	public ArrayList<Evaluate> getEvaluates() {
		return evaluates;
	}
	public void setEvaluateCount(int evaluateCount) {
		this.evaluateCount = evaluateCount;
	}
	public void setEvaluates(ArrayList<Evaluate> evaluates) {
		this.evaluates = evaluates;
	}
}
