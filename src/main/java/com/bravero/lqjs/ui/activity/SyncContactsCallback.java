/*
 * Handles the reply to a contacts upload from PrivateSelectFriendActivity. On success it shows a
 * toast, reloads the activity and marks the current user, if any, as having synced contacts. The
 * loading progress is hidden after every reply. onFailed shows the exception message as a toast.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.model.User;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class SyncContactsCallback extends ResponseCallbackImpl<BaseResponse>
{
  final PrivateSelectFriendActivity activity;

  SyncContactsCallback(PrivateSelectFriendActivity selectFriendActivity)
  {
    this.activity = selectFriendActivity;
  }

  public void onUploadResult(BaseResponse response)
  {
    if (response.isSucceeded())
    {
      this.activity.showToast("上传成功");
      this.activity.reload();
      User currentUser = LoginUserManager.getInstance().getCurrentUser();
      // With no logged-in user the sync flag is not set, though the reload has already run.
      if (currentUser != null)
        currentUser.setSyncContacts(true);
    }
    this.activity.hideLoadingProgress();
  }

  public Object getContextOrFragment()
  {
    return this.activity;
  }

  public void onFailed(Throwable e, int code)
  {
    // The toast text is whatever the exception's message is.
    this.activity.showToast(e.getMessage());
    this.activity.hideLoadingProgress();
  }

  public void onSuccess(BaseResponse result)
  {
    onUploadResult(result);
  }
}
