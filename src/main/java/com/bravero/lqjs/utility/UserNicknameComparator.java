/*
 * Same nickname ordering as UserComparator; compare passes straight through to it.
 */
package com.bravero.lqjs.utility;

import com.bravero.lqjs.net.model.BaseUser;

public class UserNicknameComparator extends UserComparator {
	@Override
	public int compare(BaseUser user1, BaseUser user2) {
		return super.compare(user1, user2);
	}
}
