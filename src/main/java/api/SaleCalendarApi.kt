package api

import com.telsalor.appguard.bean.BaseBean
import com.telsalor.forum.bean.BaseSaleCalendarBean
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The release calendar, page by page (the first page is 1).
 */
interface SaleCalendarApi {

    @GET("/api/saleCalendar/list")
    suspend fun getSaleCalendar(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseBean<BaseSaleCalendarBean>?
}
