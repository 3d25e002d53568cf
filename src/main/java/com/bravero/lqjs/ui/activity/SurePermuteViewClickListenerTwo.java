package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.ui.widget.SuerPermuteView;

/**
 * For a row of two offered products; a tap on the row opens its first product, as for a single.
 */
class SurePermuteViewClickListenerTwo extends SurePermuteViewClickListener {

    SurePermuteViewClickListenerTwo(SurePermuteActivity activity, SuerPermuteView permuteView) {
        super(activity, permuteView);
    }
}
