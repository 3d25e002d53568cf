package com.bravero.lqjs.ui.fragment;

/**
 * A tap on a parent category in CategoryFragment switches to its children, as
 * CategoryTabItemClickListener does.
 */
class CategoryParentItemClickListener extends CategoryTabItemClickListener {

    CategoryParentItemClickListener(CategoryFragment fragment) {
        super(fragment);
    }
}
