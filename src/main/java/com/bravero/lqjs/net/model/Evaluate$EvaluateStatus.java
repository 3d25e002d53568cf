package com.bravero.lqjs.net.model;

public enum Evaluate$EvaluateStatus
{
	//买家已评价
	BUYER_RATED(1),
	   
	//卖家回复
	SELLER_REPLIED(2),
	    
	//买家已追评
	BUYER_REPLIED(3),
	    
	//卖家回复关闭
	SELLER_REPLY_CLOSED(6);

	int code;

	Evaluate$EvaluateStatus(int code) {
		this.code = code;
	}

	/**
	 * Returns the numeric code as text; for example, SELLER_REPLY_CLOSED gives "6". Codes 4 and 5
	 * are skipped.
	 */
	public String toString() {
		return String.valueOf(code);
	}
}
