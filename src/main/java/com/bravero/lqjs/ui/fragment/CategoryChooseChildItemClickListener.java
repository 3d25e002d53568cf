package com.bravero.lqjs.ui.fragment;

/**
 * A tap on a child category in CategoryChooseFragment reports it to the listener, as
 * CategoryChooseItemClickListener does.
 */
class CategoryChooseChildItemClickListener extends CategoryChooseItemClickListener {

    CategoryChooseChildItemClickListener(CategoryChooseFragment fragment) {
        super(fragment);
    }
}
