/*
 * Retrofit interface for three form-encoded POST calls, each wrapping its data in BaseResponse:
 * checking whether a friend request can be sent, sending it, and fetching a user's most recent
 * location record.
 */
package com.caltedor.xunta.net;

import com.caltedor.xunta.net.res.CheckSendFriendRes;
import com.caltedor.xunta.net.res.FriendLastLocationRes;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {
    @FormUrlEncoded
    @POST("friend/checkSendFriendRequest")
    Call<BaseResponse<CheckSendFriendRes>> checkSendFriendRequest(@Field("username") String username,
                                                                   @Field("friendUsername") String friendUsername);

    @FormUrlEncoded
    @POST("friend/addFriend")
    Call<BaseResponse<Object>> addFriend(@Field("username") String username,
                                         @Field("friendUsername") String friendUsername);

    /**
     * There is only one field: the user named here is the one whose record comes back, so callers
     * pass the friend.
     */
    @FormUrlEncoded
    @POST("location/findRecentLocationRecord")
    Call<BaseResponse<FriendLastLocationRes>> findRecentLocationRecord(@Field("username") String username);
}
