/*
 * Sorts ad positions by their order value, highest first, for raw-typed sorts.
 */
package com.bravero.lqjs.utility;

import com.bravero.lqjs.net.model.AdPosition;

import java.util.Comparator;

final class AdPositionComparator implements Comparator {

	public int compareByOrder(AdPosition p1, AdPosition p2) {
		// Example: orders 3 and 7 give 7 - 3 = 4, so the position with order 7 sorts first.
		return p2.getOrder() - p1.getOrder();
	}

	@Override
	public int compare(Object p1, Object p2) {
		return compareByOrder((AdPosition) p1, (AdPosition) p2);
	}
}
