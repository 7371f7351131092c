package ru.fenranor.lingo.common.clients.REST;

import com.google.gson.annotations.Expose;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Premium status. With os, product and token null it only asks for the user's status; with them
 * it hands a purchase to the backend to verify and record.
 */
public interface PremiumService {

    @FormUrlEncoded
    @POST("premium/check")
    Observable<PremiumStatus> checkPurchase(@Field("user_id") long userId, @Field("os") String os, @Field("time") long timeSec, @Field("product_id") String productId, @Field("purchase_token") String purchaseToken);

    /** is_premium is 1 for a premium user, 0 otherwise. */
    class PremiumStatus {
        @Expose
        public int status;
        @Expose
        public int is_premium;
        @Expose
        public String message;
    }
}
