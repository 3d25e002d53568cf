package com.bravero.lqjs.ui.activity;

 /**
  * Same constants and codes as CategoryResultActivity.ORDER_TYPES. code is the value loadProducts
  * sends.
  */
 enum ORDER_TYPES {
		ALL(0), // 综合
		PRICE_ONLY_DESC(1), // 价格低到高
		PRICE_ONLY_ASC(2), // 价格高到低
		DATE_ONLY(3); // 上架时间
		int code;
		ORDER_TYPES(int code) {
			this.code = code;
		}
	}
