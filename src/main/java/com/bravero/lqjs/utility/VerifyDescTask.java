/*
 * Runs RegUtils.verifyDesc on the input and hands its result to the callback on whichever thread
 * runs this task.
 */
package com.bravero.lqjs.utility;

import com.bravero.lqjs.utility.RegUtils.VerifyCallback;

final class VerifyDescTask implements Runnable {

	final VerifyCallback callback;
	final String input;

	VerifyDescTask(VerifyCallback callback, String input) {
		this.callback = callback;
		this.input = input;
	}

	@Override
	public void run() {
		callback.onComplete(RegUtils.verifyDesc(input));
	}
}
