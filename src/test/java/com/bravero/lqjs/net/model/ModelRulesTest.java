/*
 * Checks two model rules with plain assertions. UnReadMsgCount's total adds msg, noti and trade
 * but leaves order out, and hasOrder stays separate from hasUnReadMsg. VerifiedType.fromString
 * maps null and each AuthStatus to a state, and isCommit is true for verifying and succeed but
 * false for failed.
 */
package com.bravero.lqjs.net.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bravero.lqjs.ui.activity.AuthVerifiedActivity.VerifiedType;

import org.junit.Test;

/** The rules in the models that the message badges and the verification screen rest on. */
public class ModelRulesTest {

    /**
     * Worked numbers: order 3 alone gives a total of 0 and no unread messages. Then msg, noti and
     * trade give 1 + 2 + 4 = 7, while order stays 3 and is not added.
     */
    @Test
    public void unreadTotalCountsMessagesNotificationsAndRemindersButNotOrders() {
        UnReadMsgCount count = new UnReadMsgCount();
        count.order = 3;
        assertEquals(0, count.totalCount());
        assertFalse(count.hasUnReadMsg());
        assertTrue(count.hasOrder());

        count.msg = 1;
        count.noti = 2;
        count.trade = 4;
        assertEquals(7, count.totalCount());
        assertTrue(count.hasUnReadMsg());
    }

    @Test
    public void authStatusPicksTheVerificationStateAndWhetherPhotosAreLocked() {
        assertEquals(VerifiedType.unverified, VerifiedType.fromString(null));
        assertEquals(VerifiedType.unverified, VerifiedType.fromString(IDCertInfo.AuthStatus.UNSUBMIT));
        assertEquals(VerifiedType.verifying, VerifiedType.fromString(IDCertInfo.AuthStatus.SUBMITED));
        assertEquals(VerifiedType.failed, VerifiedType.fromString(IDCertInfo.AuthStatus.UNPASSED));
        assertEquals(VerifiedType.succeed, VerifiedType.fromString(IDCertInfo.AuthStatus.AUTHED));
        assertTrue(VerifiedType.verifying.isCommit());
        assertTrue(VerifiedType.succeed.isCommit());
        assertFalse(VerifiedType.failed.isCommit());
    }
}
