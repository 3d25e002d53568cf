/*
 * A 3-second timer whose one-second ticks are ignored. When it finishes, it puts its saved text on
 * the switcher its manager finds for the tag, if any. It then removes the tag from the manager's
 * timers, which ends hasPendingText for that tag.
 */
package com.bravero.lqjs.ui.activity;

import android.os.CountDownTimer;
import android.widget.TextSwitcher;

// 时钟设定
class SwitcherCountDownTimer extends CountDownTimer
{
	public SwitcherCountDownTimer(CountdownTextManager manager, String tag, String text)
	{
		super(3000, 1000);
		this.manager = manager;
		this.tag = tag;
		this.text = text;
	}
	
	final CountdownTextManager manager;
	
	private String tag, text;
	
	/**
	 * 倒计时完成，在对应的Switcher上显示保存的文字并移除计时器
	 */
	@Override
	public void onFinish()
	{
		TextSwitcher switcher = manager.findSwitcher(tag);
		if (switcher != null)
		{
			switcher.setText(text);
		}
		manager.timers.remove(tag);
	}
	
	@Override
	public void onTick(long millisUntilFinished)
	{
	}
}
