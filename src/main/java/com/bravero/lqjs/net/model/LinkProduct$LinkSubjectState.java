package com.bravero.lqjs.net.model;

/**
 * NOT_DEALED is also the value LinkProduct.getState falls back to when no state is set.
 */
public enum LinkProduct$LinkSubjectState {
        ACCEPTED,
        REJECTED,
        NOT_DEALED,
    }
