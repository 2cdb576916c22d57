/*
 * Consumes a BaseResponse stream and routes status 200 to onSuccess, 301 to a forced logout, and
 * any other code to onFailure plus an optional toast. A progress dialog is shown in onSubscribe
 * when a connection exists and is dismissed only by onError or onComplete, so it stays up across
 * onNext. Transport errors become toasts chosen by the kind of error and by the network state, all
 * gated by the toast flag.
 */
package com.norrorio.yaolian.international.app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.norrorio.yaolian.international.app.App;
import com.norrorio.yaolian.international.app.util.CacheUtil;
import com.norrorio.yaolian.international.app.util.CommonUtils;
import com.norrorio.yaolian.international.ui.view.CustomProgressDialog;
import com.hjq.toast.Toaster;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;

public abstract class MyObserver<T> implements Observer<BaseResponse<T>> {
    private Context mContext;
    private CustomProgressDialog dialog;
    private Disposable disposable;
    //是否显示默认的错误提示
    private boolean mShowInnerErrorToast;
    private final int NET_RESPONSE_CODE_SUCCESS = 200;
    private final int RELOGIN = 301;

    //在构造函数中判断是否需要dialog
    private boolean mShowDialog;

    /**
     * The Boolean arguments are unboxed into the fields, so passing null throws
     * NullPointerException.
     */
    public MyObserver(Context context, Boolean showDialog, Boolean showInnerErrorToast) {
        mContext = context;
        mShowDialog = showDialog;
        mShowInnerErrorToast = showInnerErrorToast;
    }

    /**
     * The two shorter constructors default to showing both the dialog and the built-in error
     * toasts.
     */
    public MyObserver(Context context, Boolean showDialog) {
        this(context, showDialog, true);
    }

    public MyObserver(Context context) {
        this(context, true);
    }


    @Override
    public void onSubscribe(@NonNull Disposable d) {
        this.disposable = d;
        // With no connection, no dialog is shown.
        int netState = getNetWorkState(mContext);
        if (netState == MyObserver.NETWORK_NONE) {
            if (d.isDisposed()) {
                d.dispose();
            }
        }else{
            // The dialog == null check stops a second subscription from stacking another dialog
            // before the first is dismissed.
            if (dialog == null && mShowDialog) {
                dialog = new CustomProgressDialog(mContext);
                dialog.setMessage("Loading...");
                dialog.show();
            }
        }
    }

    @Override
    public     void onNext(@NonNull BaseResponse<T>  baseBean) {
        if (baseBean.getStatusCode() == NET_RESPONSE_CODE_SUCCESS) {
            onSuccess(baseBean.getData());
        }else if(baseBean.getStatusCode() == this.RELOGIN){  //重新登录
            CacheUtil.INSTANCE.setUser(null);
            CommonUtils.INSTANCE.goLoginActivity();
            Toaster.show(baseBean.getStatusMsg());
        } else {
            // onFailure gets a Throwable with no message; the server's code and message are in
            // baseBean.
            onFailure(new Throwable(), baseBean);
            if (baseBean.getStatusMsg() !=null & mShowInnerErrorToast) {
                // These four server messages are never toasted here, whatever the flag; any other
                // non-null message is shown only when the toast flag is on.
                if (!baseBean.getStatusMsg().equals("您有正在进行中的行走，无法开始行走")
                        & !baseBean.getStatusMsg().equals("您有正在进行中的跑步，无法开始跑")
                        & !baseBean.getStatusMsg().equals("您有正在进行中的骑行，无法开始骑行")
                        & !baseBean.getStatusMsg().equals("钱包余额不足，请先充值")){
                    Toaster.show(baseBean.getStatusMsg());
                }

            }
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {//一般e只会是 网络请求失败，或服务器返回错误
        // Having no network takes precedence over the exception itself: with toasts on, only the
        // generic message is shown and the disposable check below is skipped. With toasts off,
        // control falls to the else branch, which then shows nothing.
        if (getNetWorkState(mContext) == MyObserver.NETWORK_NONE&&mShowInnerErrorToast) {
            Toaster.show("Network request error1");
        } else {
            if (e != null&&e.getMessage() != null&&mShowInnerErrorToast) {
                Log.d("TAG", "onError111: "+e.toString() );
                // A SocketTimeoutException gets its own message; any other exception shows its
                // message text.
                if (e instanceof SocketTimeoutException){
                    Toaster.show("Network request timeout");
                }else{
                    Toaster.show("Network request error2:"+e.getMessage());
                }

            }else{
                if (mShowInnerErrorToast){
                    Toaster.show("Network request error3");
                }

            }
            if (disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        // The dialog is hidden on every error path.
        hidDialog();
    }

    @Override
    public void onComplete() {
        if (disposable.isDisposed()) {
            disposable.dispose();
        }
        hidDialog();
    }



    /**
     * Clearing the field lets a later onSubscribe on the same observer show a fresh dialog.
     */
    private void hidDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /**
     * Return codes of getNetWorkState; only NETWORK_NONE is compared against.
     */
    private static final int NETWORK_WIFI = 1;
    private static final int NETWORK_MOBILE = 0;
    private static final int NETWORK_NONE = -1;

    public abstract void onSuccess(T result);

    public abstract void onFailure(Throwable throwable, BaseResponse<T> baseBean);

    /*** 获取网络连接状态*/
    private static int getNetWorkState(Context context) {
        // Starts as NETWORK_NONE, so a connection that is neither Wi-Fi nor mobile (Ethernet, for
        // example) is also reported as none. The state is read from App.instance's connectivity
        // service.
        int stateCode = NETWORK_NONE;
        ConnectivityManager cm = (ConnectivityManager) App.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                stateCode = NETWORK_WIFI;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                stateCode = NETWORK_MOBILE;
            }
        } else {
            stateCode = NETWORK_NONE;
        }
        return stateCode;
    }
}
