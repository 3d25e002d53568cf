package com.bravero.lqjs.net.model;

/**
 * Holds the state both as an enum and as a String. Nothing keeps them in step, so setting one
 * leaves the other unchanged.
 */
public class ExerciseProduct extends BaseProduct{

	private static final long serialVersionUID = 4267893989450400514L;

	/**
	 * 状态
	 */
	private ExerciseProduct$ExerciseProductState state;
	
	/**
	 * 状态(字符串类型)
	 */
	private String productStateCase;

	public String getProductStateCase() {
		return productStateCase;
	}

	public ExerciseProduct$ExerciseProductState getState() {
		return state;
	}

	public void setProductStateCase(String productStateCase) {
		this.productStateCase = productStateCase;
	}

	public void setState(ExerciseProduct$ExerciseProductState state) {
		this.state = state;
	}
}
