package com.bravero.lqjs.net.model;

/**
 * Renaming a constant changes its name() and what valueOf() accepts.
 */
public enum ExerciseProduct$ExerciseProductState {
	ON_ENROLL, ENROLL, SUCESS_EXERCISE, FIAL_EXERCISE;
}
