/*
 * Declares the servers API for Retrofit with Gson parsing and keeps one client per base URL. The
 * suspend calls return a Response for the caller to check, while getProfile returns a Call that
 * the caller executes itself. NetworkCallerBackup reuses the same cache with another URL.
 */
package com.daltaria.freevpn.remote

import com.daltaria.freevpn.BuildConfig
import com.daltaria.freevpn.models.Server
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

class Setting(val value: String)

class ServersResponse(val lastUpdate: String, val servers: List<Server>)

class BestServerResponse(val server: List<Server>?)

interface NetworkCaller {
    @GET("api/settings/{name}")
    suspend fun getSetting(@Path("name") name: String): Response<Setting>

    @GET("api/servers")
    suspend fun getServers(@Query("version") version: Int): Response<ServersResponse>

    @GET("api/servers/best")
    suspend fun getBestServer(@Query("version") version: Int): Response<BestServerResponse>

    // The server's profile as plain text; blocking, for ProfileFetcher
    @GET("api/servers/{id}/profile")
    fun getProfile(@Path("id") id: Int): Call<ResponseBody>

    companion object {
        // Where the API is; the start and the tests point it at this machine
        var baseUrl = BuildConfig.BASE_URL

        // Keyed by URL, so changing baseUrl builds a new client on the next getInstance, and
        // switching back reuses the old one.
        private val instances = HashMap<String, NetworkCaller>()

        fun getInstance() = create(baseUrl)

        @Synchronized
        internal fun create(url: String): NetworkCaller = instances.getOrPut(url) {
            Retrofit.Builder().baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(NetworkCaller::class.java)
        }
    }
}
