/*
 * Requests a friend's most recent location and delivers the BaseResponse, success or failure,
 * through findFriendLocationLiveData.
 */
package com.caltedor.xunta.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caltedor.xunta.net.BaseResponse;
import com.caltedor.xunta.net.ResponseCallback;
import com.caltedor.xunta.net.RetrofitClient;
import com.caltedor.xunta.net.res.FriendLastLocationRes;

public class MovingPathViewModel extends ViewModel {
    public MutableLiveData<BaseResponse<FriendLastLocationRes>> findFriendLocationLiveData = new MutableLiveData<>();

    public void findRecentLocationRecord(String friendUsername) {
        // The friend's name fills the API's username field, which picks whose record is returned.
        RetrofitClient.getApi().findRecentLocationRecord(friendUsername)
                .enqueue(new ResponseCallback<>(findFriendLocationLiveData));
    }
}
