/*
 * Turns each Retrofit outcome into a BaseResponse posted to one LiveData, so observers only check
 * isSuccess and the message.
 */
package com.caltedor.xunta.net;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResponseCallback<T> implements Callback<BaseResponse<T>> {
    private final MutableLiveData<BaseResponse<T>> liveData;

    public ResponseCallback(MutableLiveData<BaseResponse<T>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> response) {
        BaseResponse<T> body = response.body();
        // For a non-2xx reply the body is null, so for example HTTP 404 posts code 404 with the
        // server-error text.
        liveData.postValue(body != null ? body : new BaseResponse<>(response.code(), "服务器错误:" + response.code()));
    }

    @Override
    public void onFailure(Call<BaseResponse<T>> call, Throwable t) {
        // Network or conversion errors post code -1, which isSuccess rejects.
        liveData.postValue(new BaseResponse<>(-1, "网络连接失败，请稍后重试"));
    }
}
