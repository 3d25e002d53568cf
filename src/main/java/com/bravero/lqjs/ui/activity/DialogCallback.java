package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

/**
 * A dialog button listener that runs executePositiveFunction when its button is tapped.
 */
abstract class DialogCallback implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		executePositiveFunction();
	}

	public abstract void executePositiveFunction();
}
