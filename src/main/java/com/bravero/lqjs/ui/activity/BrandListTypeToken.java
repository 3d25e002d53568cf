/*
 * Gson type token that keeps the generic type ArrayList<Brand>, so a JSON array can be
 * deserialized into brands despite type erasure.
 */
package com.bravero.lqjs.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.bravero.lqjs.net.model.Brand;

import java.util.ArrayList;

class BrandListTypeToken extends TypeToken<ArrayList<Brand>> {
	final BrandSearchActivity activity;
	
	BrandListTypeToken(BrandSearchActivity activity) {
		this.activity = activity;
	}
}
