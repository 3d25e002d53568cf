/*
 * Handles the server's answer to removing an address on AddressesActivity. onSuccess hands the
 * response to handleResponse, while onFailed only clears the loading progress.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class AddressesRemoveCallback extends ResponseCallbackImpl<BaseResponse>
{
  final AddressesActivity activity;

  AddressesRemoveCallback(AddressesActivity addressesActivity)
  {
    this.activity = addressesActivity;
  }

  public void handleResponse(BaseResponse baseResponse)
  {
    // Progress hides on every outcome, and only a success reloads the address list.
    this.activity.hideLoadingProgress();
    // A rejected removal leaves the list on screen as it was and shows nothing.
    if (baseResponse.isSucceeded())
    {
      this.activity.requestAddresses();
    }
  }

  public Object getContextOrFragment()
  {
    return this.activity;
  }

  /**
   * A network failure keeps the current list and does not reload it.
   */
  public void onFailed(Throwable e, int code)
  {
    this.activity.hideLoadingProgress();
  }

  public void onSuccess(BaseResponse result)
  {
    handleResponse(result);
  }
}
