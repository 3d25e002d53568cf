package com.bravero.lqjs.ui.fragment;

/**
 * CategoryChooseFragment's category load: the answer fills both lists, as CategoryChooseCallback
 * does.
 */
class CategoryChooseLoadCallback extends CategoryChooseCallback {

    CategoryChooseLoadCallback(CategoryChooseFragment fragment) {
        super(fragment);
    }
}
