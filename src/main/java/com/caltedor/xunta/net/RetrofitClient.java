/*
 * Builds one ApiService lazily against the base_url string resource with a Gson converter; the
 * method is synchronized, so threads racing on the first call still share a single instance.
 */
package com.caltedor.xunta.net;

import com.caltedor.xunta.App;
import com.caltedor.xunta.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static ApiService apiService;

    public static synchronized ApiService getApi() {
        if (apiService == null) {
            apiService = new Retrofit.Builder()
                    .baseUrl(App.getContext().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
