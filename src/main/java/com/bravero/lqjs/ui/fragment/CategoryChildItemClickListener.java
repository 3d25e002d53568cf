package com.bravero.lqjs.ui.fragment;

/**
 * A tap on a child category in CategoryFragment opens its results, as
 * CategoryHeadItemClickListener does.
 */
class CategoryChildItemClickListener extends CategoryHeadItemClickListener {

    CategoryChildItemClickListener(CategoryFragment fragment) {
        super(fragment);
    }
}
