/*
 * Extends BaseProduct with a trial state held twice, once as an enum and once as a String.
 */
package com.bravero.lqjs.net.model;

public class ExerciseProduct extends BaseProduct{

	private static final long serialVersionUID = 4267893989450400514L;

	/**
	 * 状态
	 */
	private ExerciseProductState state;
	
	/**
	 * 状态(字符串类型)
	 */
	private String productStateCase;

	public String getProductStateCase() {
		return productStateCase;
	}

	public ExerciseProductState getState() {
		return state;
	}

	public void setProductStateCase(String productStateCase) {
		this.productStateCase = productStateCase;
	}

	public void setState(ExerciseProductState state) {
		this.state = state;
	}

	/**
	 * The constant names are used exactly as spelled, including their misspellings, so renaming
	 * one changes the value that name() returns.
	 */
	public static enum ExerciseProductState {
		ON_ENROLL, ENROLL, SUCESS_EXERCISE, FIAL_EXERCISE;
	}
}
