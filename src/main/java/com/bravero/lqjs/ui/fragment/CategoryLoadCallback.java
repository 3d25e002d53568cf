package com.bravero.lqjs.ui.fragment;

/**
 * CategoryFragment's category load: the answer fills the parent list and loads the first
 * category's ads and children, as CategoryListCallback does.
 */
class CategoryLoadCallback extends CategoryListCallback {

    CategoryLoadCallback(CategoryFragment fragment) {
        super(fragment);
    }
}
