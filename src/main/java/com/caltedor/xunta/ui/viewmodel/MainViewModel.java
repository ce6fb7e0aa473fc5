/*
 * Sends the friend-request check and the friend request as the stored user, and each reply or
 * failure lands in its own LiveData through ResponseCallback for the activity to observe.
 */
package com.caltedor.xunta.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caltedor.xunta.APPConfig;
import com.caltedor.xunta.net.BaseResponse;
import com.caltedor.xunta.net.ResponseCallback;
import com.caltedor.xunta.net.RetrofitClient;
import com.caltedor.xunta.net.res.CheckSendFriendRes;

public class MainViewModel extends ViewModel {
    public MutableLiveData<BaseResponse<CheckSendFriendRes>> checkSendFriendLiveData = new MutableLiveData<>();
    public MutableLiveData<BaseResponse<Object>> addFriendLiveData = new MutableLiveData<>();

    public void checkSendFriendRequest(String friendUsername) {
        // The username is read at each call and enqueue returns at once; the result arrives later
        // on checkSendFriendLiveData.
        RetrofitClient.getApi().checkSendFriendRequest(APPConfig.getUserName(), friendUsername)
                .enqueue(new ResponseCallback<>(checkSendFriendLiveData));
    }

    public void addFriend(String friendUsername) {
        RetrofitClient.getApi().addFriend(APPConfig.getUserName(), friendUsername)
                .enqueue(new ResponseCallback<>(addFriendLiveData));
    }
}
