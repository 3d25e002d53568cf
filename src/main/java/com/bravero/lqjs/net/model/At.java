/*
 * Declares an empty class with no fields, no methods and no superclass but Object.
 */
package com.bravero.lqjs.net.model;

public class At {
}
