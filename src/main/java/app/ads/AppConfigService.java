/*
 * Retrofit service with one GET call that fetches a JSON file, relative to the client's base URL,
 * parsed into AppResponseModel.
 */
package app.ads;

import com.zenlavex.hdvideo.playvideo.ads.AppResponseModel;

import retrofit2.Call;
import retrofit2.http.GET;

public interface AppConfigService {
    @GET("Player_eAccess1_V3.json")
    Call<AppResponseModel> getAppConfig();
}
