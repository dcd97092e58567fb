/*
 * Declares the Retrofit endpoints of the stock-taking server. Each one is a POST that sends its
 * argument as the request body and returns a Call wrapping a RequestResult, which callers such as
 * the sync screen execute and then unwrap with getResult. The paths are relative, so they are
 * resolved against the base URL of the Retrofit instance that creates this interface.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.repository;

import antara.systemhaus.com.android_leathermaterial_stock_taking.domain.offline.DefaultRequestFilter;
import antara.systemhaus.com.android_leathermaterial_stock_taking.domain.offline.OpenStockTakingDTO;
import antara.systemhaus.com.android_leathermaterial_stock_taking.domain.offline.OpenStockTakingListDTO;
import antara.systemhaus.com.android_leathermaterial_stock_taking.domain.offline.StockTakingDownloadDTO;
import antara.systemhaus.com.android_leathermaterial_stock_taking.domain.offline.SyncResponseListDTO;
import antara.systemhaus.com.android_leathermaterial_stock_taking.domain.offline.ToSyncListDTO;
import antara.systemhaus.com.base.request.retrofit.RequestResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StockTakingWebservice {

    String UrlDownloadStockTaking = "android/leather/stock-taking/download-audit";
    String UrlGetStockAudits = "android/leather/stock-taking/get-stock-audits";
    String UrlSync = "android/leather/stock-taking/sync";


    @POST(UrlDownloadStockTaking)
    Call<RequestResult<StockTakingDownloadDTO>> downloadInventory(@Body OpenStockTakingDTO openStockTakingDTO);

    @POST(UrlGetStockAudits)
    Call<RequestResult<OpenStockTakingListDTO>> getStockAudits(@Body DefaultRequestFilter filter);

    /**
     * Sends one batch of pending items; the returned list holds the items the server confirmed,
     * which the caller then marks as transmitted.
     */
    @POST(UrlSync)
    Call<RequestResult<SyncResponseListDTO>> sync(@Body ToSyncListDTO toSyncListDTO);
}
