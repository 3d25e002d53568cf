/*
 * Handles the reply to a friend-list request. On success it appends any returned friends to the
 * adapter. It then sets the footer prompts from two flags on the current user: contacts synced and
 * Sina bound. With no friends it shows a message and the matching actions; with friends it shows
 * only the missing actions, or hides the footer when both flags are set. On network failure it
 * hides the list and shows a retry view. onFinish ends the refresh animation.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.FriendsResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class FriendListLoadCallback extends ResponseCallbackImpl<FriendsResult> {

	final MyFriendActivity activity;
	
	FriendListLoadCallback(MyFriendActivity activity) {
		this.activity = activity;
	}
	
	public void handleResult(FriendsResult result) {
		// An unsuccessful result leaves the screen and the isLoading flag untouched.
		if (result.isSucceeded()) {
			// Hides the retry view that an earlier failure may have added.
			if(activity.footerLayout != null) {
				activity.footerLayout.setVisibility(View.GONE);
			}
			activity.isLoading = false;
			if (result.friendList != null && result.friendList.size() > 0) {
				activity.friendAdapter.addUsers(result.friendList);
				activity.friendAdapter.notifyDataSetChanged();
				// In this class hasMore is only ever set to true, so an empty page leaves it as it
				// was.
				activity.hasMore = true;
			} 
			// The count includes earlier pages, so an empty first page leads to the empty state,
			// while an empty later page keeps the loaded rows.
			if(activity.friendAdapter.getCount() == 0) {
				activity.footerView.setVisibility(View.VISIBLE);
				// Four cases from the two flags. For example, contacts synced but Sina not bound
				// shows the bind prompt and only the third-party login button.
				if (activity.currentUser.isSyncContacts
						&& activity.currentUser.isBindSina) {
					activity.friendCountText
							.setText("您还没有好友，现在就去邀请好友吧");
					activity.friendCountText.setVisibility(View.VISIBLE);
					activity.inviteListButton.setVisibility(View.VISIBLE);
					activity.uploadContactsButton.setVisibility(View.GONE);
					activity.thirdpartyLoginButton.setVisibility(View.GONE);
				} else if (activity.currentUser.isSyncContacts) {
					activity.friendCountText
							.setText("您还没有好友，绑定新浪微博获取更多好友");
					activity.friendCountText.setVisibility(View.VISIBLE);
					activity.inviteListButton.setVisibility(View.GONE);
					activity.uploadContactsButton.setVisibility(View.GONE);
					activity.thirdpartyLoginButton.setVisibility(View.VISIBLE);
				} else if (activity.currentUser.isBindSina) {
					activity.friendCountText.setText("您还没有好友，启用通讯录获取更多好友");
					activity.friendCountText.setVisibility(View.VISIBLE);
					activity.inviteListButton.setVisibility(View.GONE);
					activity.uploadContactsButton.setVisibility(View.VISIBLE);
					activity.thirdpartyLoginButton.setVisibility(View.GONE);
				} else {
					activity.friendCountText
							.setText("您还没有好友，绑定新浪微博、启用通讯录获取更多好友");
					activity.friendCountText.setVisibility(View.VISIBLE);
					activity.inviteListButton.setVisibility(View.GONE);
					activity.uploadContactsButton.setVisibility(View.VISIBLE);
					activity.thirdpartyLoginButton.setVisibility(View.VISIBLE);
				}
			} else {
				// The user is re-read from LoginUserManager only on this branch, which picks up
				// the contacts-sync flag that FriendSyncCallback sets there.
				activity.currentUser = LoginUserManager.getInstance()
						.getCurrentUser();
				activity.footerView.setVisibility(View.VISIBLE);
				if (activity.currentUser.isSyncContacts
						&& activity.currentUser.isBindSina) {
					activity.footerView.setVisibility(View.GONE);
				} else {
					activity.inviteListButton.setVisibility(View.GONE);
					if (activity.currentUser.isSyncContacts) {
						activity.uploadContactsButton.setVisibility(View.GONE);
					} else {
						activity.uploadContactsButton
								.setVisibility(View.VISIBLE);
					}
					if (activity.currentUser.isBindSina) {
						activity.thirdpartyLoginButton.setVisibility(View.GONE);
					} else {
						activity.thirdpartyLoginButton
								.setVisibility(View.VISIBLE);
					}
					// Picks the prompt text for the flag combination. For example, contacts not
					// synced but Sina bound asks the user to enable contacts.
					if (activity.currentUser.isSyncContacts) {
						if (activity.currentUser.isBindSina) {
							activity.footerView.setVisibility(View.GONE);
						} else {
							activity.friendCountText.setText("绑定新浪微博获取更多好友");
						}
					} else {
						if (activity.currentUser.isBindSina) {
							activity.friendCountText.setText("启用通讯录获取更多好友");
						} else {
							activity.friendCountText.setText("启用通讯录、绑定新浪微博获取更多好友");
						}
					}
				}
			}
		}
	}

	@SuppressLint("InflateParams")
	@Override
	public void onFailed(Throwable e, int statusCode) {
		activity.listView.setVisibility(View.GONE);
		// The first failure inflates the empty-list layout, wires its retry button and adds it
		// under the header; later failures only show it again.
		if(activity.footerLayout == null) {
			activity.footerLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.common_emptylist, null);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
			activity.footerLayout.setLayoutParams(params);
			TextView retry = (TextView) activity.footerLayout.findViewById(R.id.common_emptylist_retry);
			retry.setOnClickListener(new FriendEmptyRetryListener(this));
			activity.headerLayout.addView(activity.footerLayout);
		} else {
			activity.footerLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public Object getContextOrFragment() {
		return activity;
	}

	@Override
	public void onFinish() {
		activity.listView.onRefreshComplete();
	}

	@Override
	public void onSuccess(FriendsResult data) {
		handleResult(data);
	}

}
