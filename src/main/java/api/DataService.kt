package api

import com.telsalor.appguard.bean.BaseBean
import retrofit2.http.GET

/**
 * The test screen's single call.
 */
interface DataService {

    @GET("/api/test/data")
    suspend fun fetchData(): BaseBean<Int>?
}
