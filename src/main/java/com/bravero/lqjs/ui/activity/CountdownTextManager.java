/*
 * Tracks short countdowns keyed by a tag string, which the adapter sets to the product id.
 * showTemporaryText starts a SwitcherCountDownTimer and records it in timers. hasPendingText is
 * true while that entry exists. The timer itself removes the entry in onFinish, after putting its
 * text on the switcher that findSwitcher returns.
 */
package com.bravero.lqjs.ui.activity;

import android.text.TextUtils;
import android.widget.TextSwitcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CountdownTextManager
{
	public CountdownTextManager(MyPubActivity activity)
	{
		this.activity = activity;
		switchers = new ArrayList<TextSwitcher>();
		timers = new HashMap<String, SwitcherCountDownTimer>();
	}
	
	final MyPubActivity activity;
	
	private List<TextSwitcher> switchers;
	Map<String, SwitcherCountDownTimer> timers;
	   
	
	/**
	 * 根据tag查找TextSwitcher
	 */
	final TextSwitcher findSwitcher(String tag)
	{
		TextSwitcher switcher = null;
		
		for (int i = 0; i < switchers.size(); i++)
		{
			String switcherTag = (String) switchers.get(i).getTag();
			
			// Untagged switchers and switchers with other tags are skipped; when several match,
			// the last one in the list wins.
			if (TextUtils.isEmpty(switcherTag) || !switcherTag.equals(tag))
				continue;
			
			switcher = switchers.get(i);
		}
		return switcher;
	}
	
	
	/**
	 * 启动倒计时，结束后在对应的Switcher上显示指定文字
	 */
	public void showTemporaryText(String switcherTag, String text)
	{
	      SwitcherCountDownTimer timer = new SwitcherCountDownTimer(this, switcherTag, text);
	      if (timers.get(switcherTag) != null)
	      {
	    	  timers.remove(switcherTag);
	      }
	      timers.put(switcherTag, timer);
	      timer.start();
	}
	
	/**
	 * 指定的tag是否还在倒计时状态中
	 */
	public boolean hasPendingText(String switcherTag)
	{
		return timers.get(switcherTag) != null;
	}
}
