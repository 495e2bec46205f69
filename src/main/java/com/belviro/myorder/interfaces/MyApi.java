/*
 * Declares the server's HTTP endpoints for Retrofit. Each method is one request whose path is
 * resolved against the base URL: @Body objects are serialised as the request body, @Query values
 * are appended to the URL and @Header values are sent as the Authorization header. Each call
 * returns a cold Observable, so nothing is sent until it is subscribed, and a non-2xx reply
 * arrives as an error rather than a value. Apart from sendSMS, mobileVerification and
 * sendContactUsRequest, every method takes the Authorization value from the caller, so one must be
 * held before those calls.
 */
package com.belviro.myorder.interfaces;

import com.belviro.myorder.models.AboutResponse;
import com.belviro.myorder.models.AddAddressRequest;
import com.belviro.myorder.models.BasketStatusResponse;
import com.belviro.myorder.models.ChangeStatusRequest;
import com.belviro.myorder.models.ChatRequest;
import com.belviro.myorder.models.CheckDiscountResponse;
import com.belviro.myorder.models.ContactResponse;
import com.belviro.myorder.models.ContactUsRequest;
import com.belviro.myorder.models.CreateBasketRequest;
import com.belviro.myorder.models.GetAddressResponse;
import com.belviro.myorder.models.GetBascketInfoResponse;
import com.belviro.myorder.models.GetBascketLogsResponse;
import com.belviro.myorder.models.GetBascketResponse;
import com.belviro.myorder.models.GetBrandsResponse;
import com.belviro.myorder.models.GetProductByBrandIdResponse;
import com.belviro.myorder.models.GetProductDetailResponse;
import com.belviro.myorder.models.GetProductResponse;
import com.belviro.myorder.models.GetSliderResponse;
import com.belviro.myorder.models.GetUserInboxCountResponse;
import com.belviro.myorder.models.GetUserMassages;
import com.belviro.myorder.models.GetUserResponse;
import com.belviro.myorder.models.MobileVerifivationResponse;
import com.belviro.myorder.models.ProductId;
import com.belviro.myorder.models.RateRequest;
import com.belviro.myorder.models.SendBasketMessageRequest;
import com.belviro.myorder.models.SendMessageRequest;
import com.belviro.myorder.models.SimpleResponse;
import com.belviro.myorder.models.UploadResponse;
import com.belviro.myorder.models.UserMobileRequest;
import com.belviro.myorder.models.UserToken;
import com.belviro.myorder.models.UserVerificationRequest;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface MyApi {

    /**
     * Neither this nor mobileVerification sends an Authorization header, so both can run before
     * the caller has one.
     */
    @POST("Users/SignIn")
    Observable<SimpleResponse> sendSMS(@Body UserMobileRequest request);

    @POST("Users/VerifyOTP")
    Observable<MobileVerifivationResponse> mobileVerification(@Body UserVerificationRequest request);

    @GET("Users")
    Observable<GetUserResponse> getUser(@Header("Authorization") String authorization);

    @GET("Main/GetSlider")
    Observable<GetSliderResponse> getSlider(@Header("Authorization") String authorization);

    @POST("Users/UpdateFcmToken")
    Observable<SimpleResponse> sendFcmToken(@Header("Authorization") String authorization, @Body UserToken request);

    @POST("ContactUs/Create")
    Observable<SimpleResponse> sendContactUsRequest(@Body ContactUsRequest request);

    /**
     * Reuses ContactUsRequest as its body and parses the reply as GetProductResponse. Retrofit
     * matches parameters by annotation, so the header may follow the body.
     */
    @POST("RequestBrand/Create")
    Observable<GetProductResponse> brandRequest(@Body ContactUsRequest request, @Header("Authorization") String authorization);

    @GET("DynamicContent/About")
    Observable<AboutResponse> aboutCompany(@Header("Authorization") String authorization);

    @GET("DynamicContent/ContactInfo")
    Observable<ContactResponse> contactCompany(@Header("Authorization") String authorization);

    @GET("Main/GetNewest")
    Observable<GetProductResponse> getNewest(@Header("Authorization") String authorization);

    @GET("Main/GetMostSeller")
    Observable<GetProductResponse> getBestSeller(@Header("Authorization") String authorization);

    /**
     * Shares the Basket path with getBascket; only the HTTP method decides whether the call
     * creates or reads.
     */
    @POST("Basket")
    Observable<SimpleResponse> createBascket(@Header("Authorization") String authorization, @Body CreateBasketRequest request);

    /**
     * The id is sent as a query parameter, so getProduct(42, auth) requests Product/Get?id=42.
     */
    @GET("Product/Get")
    Observable<GetProductDetailResponse> getProduct(@Query("id") int productId, @Header("Authorization") String authorization);

    @GET("Brand/Get")
    Observable<GetBrandsResponse> getBrands(@Header("Authorization") String authorization);

    @GET("Brand/GetBrandsProduct")
    Observable<GetProductByBrandIdResponse> getProductByBrand(@Query("id") int brandId, @Header("Authorization") String authorization);

    @GET("Basket")
    Observable<GetBascketResponse> getBascket(@Header("Authorization") String authorization);

    @POST("Basket/ChangeStatus")
    Observable<SimpleResponse> changeStatus(@Header("Authorization") String authorization, @Body ChangeStatusRequest request);

    /**
     * Although this is a GET, the path names a deletion; the factor item id goes in ?id=.
     */
    @GET("Basket/DeleteFactorItem")
    Observable<SimpleResponse> deleteOrderItem(@Header("Authorization") String authorization, @Query("id") int factorItemId);


    @POST("ProductLike/Create")
    Observable<SimpleResponse> productLike(@Header("Authorization") String authorization,  @Body ProductId productId);

    @POST("Message/Create")
    Observable<SimpleResponse> sendBasketMessage(@Header("Authorization") String authorization,  @Body SendBasketMessageRequest request);

    @GET("Message/GetBasketStatus")
    Observable<BasketStatusResponse> getBasketStatus(@Header("Authorization") String authorization);

    @POST("Basket/NegotiationRequest")
    Observable<SimpleResponse> chatRequest(@Header("Authorization") String authorization, @Body ChatRequest request);

    /**
     * The search text is a query value, which Retrofit URL-encodes by default, so spaces and
     * non-ASCII letters are escaped before sending.
     */
    @GET("Search/Get")
    Observable<GetProductResponse> searchProduct(@Query("search") String productName, @Header("Authorization") String authorization);

    /**
     * Uses the same Inbox path as sendMessages; the GET here reads, while the POST there sends a
     * SendMessageRequest.
     */
    @GET("Inbox")
    Observable<GetUserMassages> userMessages(@Header("Authorization") String authorization);

    @POST("Inbox")
    Observable<SimpleResponse> sendMessages(@Header("Authorization") String authorization, @Body SendMessageRequest request);

    @Multipart
    @POST("Upload/Create")
    Observable<UploadResponse> uploadFile(@Header("Authorization") String authorization, @Part MultipartBody.Part requestBody);

    @GET("Inbox/NewCount")
    Observable<GetUserInboxCountResponse> getInboxCount(@Header("Authorization") String authorization);

    /**
     * The basket id goes out as ?id=, the same query key that deleteOrderItem, getBascketInfo,
     * deleteAddress and ignoreRateOrder use.
     */
    @GET("Basket/GetLog")
    Observable<GetBascketLogsResponse> getBasketLogs(@Header("Authorization")String authorization, @Query("id")int bascketId);


    @POST("Rate")
    Observable<SimpleResponse> sendRate(@Header("Authorization") String authorization, @Body RateRequest request);

    @GET("Basket/GetInfo")
    Observable<GetBascketInfoResponse> getBascketInfo(@Header("Authorization") String authorization, @Query("id") int factorId);

    /**
     * addAddress and updateAddress post the same AddAddressRequest body, and its id field is sent
     * in both.
     */
    @POST("UserPorterage/Create")
    Observable<SimpleResponse> addAddress(@Header("Authorization") String authorization, @Body AddAddressRequest request);

    @GET("UserPorterage")
    Observable<GetAddressResponse> getUserAddresses(@Header("Authorization") String authorization);

    @POST("UserPorterage/Update")
    Observable<SimpleResponse> updateAddress(@Header("Authorization") String authorization, @Body AddAddressRequest request);

    /**
     * A POST with no body; the id travels only as a query parameter.
     */
    @POST("UserPorterage/DELETE")
    Observable<SimpleResponse> deleteAddress(@Header("Authorization") String authorization, @Query("id") int id);

    @GET("Setting")
    Observable<CheckDiscountResponse> checkDiscount(@Header("Authorization") String authorization);

    @GET("Basket/IgnoreRate")
    Observable<SimpleResponse> ignoreRateOrder(@Header("Authorization") String authorization, @Query("id") int id);


}
