/*
 * Finds child views, caching lookups per item view in a SparseArray stored as that view's tag, so
 * repeated binds skip findViewById.
 */
package com.bravero.lqjs.utility;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;

public class ViewHolderUtils {
	public static <T extends View> T get(Activity activity, int viewId) {
		// The target type is unchecked; a mismatch fails with ClassCastException where the result
		// is assigned.
		return (T) activity.findViewById(viewId);
	}

	public static <T extends View> T get(View view, int viewId) {
		// The tag must be empty or already this cache; any other tag object makes this cast throw.
		SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
		if (viewHolder == null) {
			viewHolder = new SparseArray<View>();
			view.setTag(viewHolder);
		}

		View childView = viewHolder.get(viewId);
		// A missing id caches null, so that lookup repeats on every call.
		if (childView == null) {
			childView = view.findViewById(viewId);
			viewHolder.put(viewId, childView);
		}

		return (T) childView;
	}
}
