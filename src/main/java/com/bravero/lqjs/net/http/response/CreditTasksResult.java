/*
 * Response for a credit task list, with the consecutive-days count, total credits, the amount due
 * to expire and the time until expiry, on top of BaseResponse. Fields are public and also have
 * accessors.
 */
package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.Task;

import java.util.ArrayList;

/**
 * 悠币任务列表
 *  
 */
public class CreditTasksResult extends BaseResponse {
    private static final long serialVersionUID = -95355467159969669L;

    public ArrayList<Task> taskList;	//悠币任务列表
    public int continuousDays;			//悠币连续领取天数
    public int credits;				//总悠币数
    /**
     * Unset it stays 0, like the other int counters here.
     */
    public int willPastCredits;		//将被过期的的悠币数量
    /**
     * Held as a long and returned as given; the class does no conversion or check against the
     * current time.
     */
    public long willPastTime;			//离过期时间

    public int getContinuousDays() {
		return continuousDays;
	}
	public int getCredits() {
		return credits;
	}
	public ArrayList<Task> getTaskList() {
		return taskList;
	}
	public int getWillPastCredits() {
		return willPastCredits;
	}
	public long getWillPastTime() {
		return willPastTime;
	}
	public void setContinuousDays(int continuousDays) {
		this.continuousDays = continuousDays;
	}
	public void setCredits(int credits) {
		this.credits = credits;
	}
	public void setTaskList(ArrayList<Task> taskList) {
		this.taskList = taskList;
	}
	public void setWillPastCredits(int willPastCredits) {
		this.willPastCredits = willPastCredits;
	}
	public void setWillPastTime(long willPastTime) {
		this.willPastTime = willPastTime;
	}
	
}
