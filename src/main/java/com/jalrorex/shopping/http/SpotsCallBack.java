package com.jalrorex.shopping.http;

import android.content.Context;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import dmax.dialog.SpotsDialog;

/**
 * BaseCallback that shows a spots loading dialog while the request runs. The caller still
 * supplies onSuccess and onError.
 */
public abstract class SpotsCallBack<T> extends BaseCallback<T> {

    private SpotsDialog mDialog;

    public SpotsCallBack(Context context) {
        mDialog = new SpotsDialog(context);
    }

    @Override
    public void onBeforeRequest(Request request) {
        mDialog.show();
    }

    @Override
    public void onFailure(Request request, Exception e) {
        mDialog.dismiss();
    }

    @Override
    public void onResponse(Response response) {
        mDialog.dismiss();
    }
}
