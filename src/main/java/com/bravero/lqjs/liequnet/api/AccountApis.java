/*
 * Wraps the account and payout endpoints. Each method builds a BaseRequestParams named by a server
 * command, puts its arguments under the server's field names and posts it, so every call is signed
 * and carries the common device and login fields. Results arrive only through the given callback;
 * an offline device gets an immediate failure instead.
 */
package com.bravero.lqjs.liequnet.api;

import android.content.Context;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.AccountResult;
import com.bravero.lqjs.net.http.response.BankListResult;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.http.response.DealRecordResult;
import com.bravero.lqjs.net.http.response.WithdrawDetailResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

public class AccountApis extends HttpApiBase {
    public static void bindAlipay(String name, String account, String sms_verify,
            ResponseCallbackImpl<BaseResponse> callback) {
        BaseRequestParams params = new BaseRequestParams("bind_alipay");
        params.put("name", name);
        params.put("account", account);
        params.put("sms_verify", sms_verify);
        post(getBaseUrl(), params, callback);
    }

    /**
     * Sends bank_id, user_name, account and sms_verify exactly as given; nothing is checked before
     * posting, unlike the address calls.
     */
    public static void bindBankAccount(String bank_id, String user_name, String account, String sms_verify,
            ResponseCallbackImpl<BaseResponse> callback) {
        BaseRequestParams params = new BaseRequestParams("bind_bank");
        params.put("bank_id", bank_id);
        params.put("user_name", user_name);
        params.put("account", account);
        params.put("sms_verify", sms_verify);
        post(getBaseUrl(), params, callback);
    }

    /**
     * Argument names differ from the field names: account_number goes out as account and
     * verify_code as sms_verify, under the bind_mobile_check_account command.
     */
    public static void bindMobileAliPay(String account_number, String user_name,
            String verify_code, String phone_num, ResponseCallbackImpl<BaseResponse> callback) {
        BaseRequestParams params = new BaseRequestParams("bind_mobile_check_account");
        params.put("account", account_number);
        params.put("sms_verify", verify_code);
        params.put("phone_num", phone_num);
        params.put("user_name", user_name);
        post(getBaseUrl(), params, callback);
    }
    
    /**
     * As in bindMobileAliPay, account_number and verify_code are sent as account and sms_verify,
     * with bank_id added.
     */
    public static void bindMobileBank(String bankId, String account_number, String user_name,
            String verify_code, String phone_num, ResponseCallbackImpl<BaseResponse> callback) {
        BaseRequestParams params = new BaseRequestParams("mobile_bind_bank");
        params.put("bank_id", bankId);
        params.put("account", account_number);
        params.put("user_name", user_name);
        params.put("sms_verify", verify_code);
        params.put("phone_num", phone_num);
        post(getBaseUrl(), params, callback);
    }
    
    /**
     * The captcha argument is sent as the account field and accountId as account_type; type,
     * phone_num and receiver go out under their own names.
     */
    public static void checkCashAccount(final String captcha, final String receiver,
            final int accountId, final int type, final String mobile,
            ResponseCallbackImpl<BaseResponse> callback) {
        BaseRequestParams params = new BaseRequestParams("check_cash_account_two");
        params.put("account", captcha);
        params.put("account_type", accountId);
        params.put("type", type);
        params.put("phone_num", mobile);
        params.put("receiver", receiver);
        post(getBaseUrl(), params, callback);
    }

    /**
     * Identical to checkCashAccount except for the check_cash_account_three command.
     */
    public static void checkCashAccountThree(final String captcha, final String receiver,
            final int accountId, final int type, final String mobile,
            ResponseCallbackImpl<BaseResponse> callback) {
        BaseRequestParams params = new BaseRequestParams("check_cash_account_three");
        params.put("account", captcha);
        params.put("account_type", accountId);
        params.put("type", type);
        params.put("phone_num", mobile);
        params.put("receiver", receiver);
        post(getBaseUrl(), params, callback);
    }

    /**
     * money is put as a double; how it is formatted on the wire is left to RequestParams.
     */
    public static void checkWithdrawMoney(double money, ResponseCallbackImpl<BaseResponse> callback) {
        BaseRequestParams params = new BaseRequestParams("check_with_draw_money");
        params.put("money", money);
        post(getBaseUrl(), params, callback);
    }

    public static void getBankList(ResponseCallbackImpl<BankListResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_bank_list");
        post(getBaseUrl(), params, callback);
    }

    /**
     * type, last_id and count go to the server unchanged; the client does no paging of its own.
     */
    public static void getDealRecord(int type, int last_id, int count,
            ResponseCallbackImpl<DealRecordResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_dealrecord");
        params.put("type", type);
        params.put("last_id", last_id);
        params.put("count", count);
        post(getBaseUrl(), params, callback);
    }

    public static void getWithdrawDetail(String recordId, ResponseCallbackImpl<WithdrawDetailResult> callback) {
        BaseRequestParams params = new BaseRequestParams("withdraw_detail");
        params.put("record_id", recordId);
        post(getBaseUrl(), params, callback);
    }

    /**
     * Uses getSecureBaseUrl, which returns the same URL as getBaseUrl. The callback is wrapped in
     * an AccountCallback together with ctx, and HttpApiBase then wraps it again.
     */
    public static void requestAccount(Context ctx, ResponseCallbackImpl<AccountResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_account");
        post(getSecureBaseUrl(), params, new AccountCallback(callback, ctx));
    }

    /**
     * Sends the same fields as bindAlipay under the un_bind_alipay command.
     */
    public static void unboundAlipay(String name, String account, String sms_verify, ResponseCallbackImpl<BaseResponse> callback) {
        BaseRequestParams params = new BaseRequestParams("un_bind_alipay");
        params.put("name", name);
        params.put("account", account);
        params.put("sms_verify", sms_verify);
        post(getBaseUrl(), params, callback);
    }
    
    /**
     * Sends the same fields as bindBankAccount under the un_bind_bank command.
     */
    public static void unboundBank(String bank_id, String user_name, String account, String sms_verify, ResponseCallbackImpl<BaseResponse> callback) {
        BaseRequestParams params = new BaseRequestParams("un_bind_bank");
        params.put("bank_id", bank_id);
        params.put("user_name", user_name);
        params.put("account", account);
        params.put("sms_verify", sms_verify);
        post(getBaseUrl(), params, callback);
    }

    /**
     * account_type is sent under the type key and withdraw_money under money; account_id goes out
     * under its own name.
     */
    public static void withDraw(double withdraw_money, String sms_verify, int account_type, String account_id,
            ResponseCallbackImpl<BaseResponse> callback) {
        BaseRequestParams params = new BaseRequestParams("with_draw");
        params.put("money", withdraw_money);
        params.put("sms_verify", sms_verify);
        params.put("type", account_type);
        params.put("account_id", account_id);
        post(getBaseUrl(), params, callback);
    }
}
