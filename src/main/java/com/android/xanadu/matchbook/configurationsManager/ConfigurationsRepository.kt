package com.android.xanadu.matchbook.configurationsManager

import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.configurations.CasinoColossusConfiguration
import com.android.sdk.model.configurations.MatchbookConfigurations
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Fetches the Matchbook configurations (betbuilder, multiples) and the casino Colossus configuration
 * for [ConfigurationsManager].
 */
class ConfigurationsRepository {

    /** The configuration sections that can be asked for one by one (json names of MatchbookConfigurations). */
    enum class ConfigurationsFeatures(val jsonName: String) {
        /**
         * jsonName is the value sent in the features query.
         */
        MULTIPLES("multiples"),
    }

    /**
     * Paths begin with a slash, so Retrofit resolves them from the host of the base URL.
     */
    internal interface ApiConfigurations {
        @GET("/edge/rest/configurations")
        suspend fun getConfigurations(@Query("features") features: String?): Response<MatchbookConfigurations>

        @GET("/casino/rest/configurations")
        suspend fun getCasinoColossusConfiguration(): Response<CasinoColossusConfiguration>
    }

    /**
     * The service is asked of NetworkServicesGenerator on each access, not held in a field.
     */
    private val api: ApiConfigurations
        get() = NetworkServicesGenerator.getService(ApiConfigurations::class.java)

    /** All configurations, or only the [features] named. */
    suspend fun getConfigurations(
        features: List<ConfigurationsFeatures> = emptyList()
    ): Either<MBError, MatchbookConfigurations> {
        // The request runs on the IO dispatcher, so callers may suspend here from the main thread.
        return withContext(Dispatchers.IO) {
            try {
                // An empty list sends null, which Retrofit leaves out of the URL, so every section
                // is asked for. [MULTIPLES] sends features=multiples, and more names are
                // comma-joined.
                val query = if (features.isEmpty()) null else features.joinToString(",") { it.jsonName }
                return@withContext ApiResponseManager.getInstance().parseResponse(api.getConfigurations(query))
            } catch (e: Exception) {
                // any failure falls through to the generic error below
            }
            // Reached only when the request or parsing throws. The exception is dropped and
            // callers get this fixed message.
            return@withContext Either.Left(MBError().apply { failure = Throwable("Unexpected Error") })
        }
    }

    /**
     * Same pattern as getConfigurations: IO dispatcher, and any exception becomes the generic
     * Left.
     */
    suspend fun getCasinoColossusConfiguration(): Either<MBError, CasinoColossusConfiguration> {
        return withContext(Dispatchers.IO) {
            try {
                return@withContext ApiResponseManager.getInstance().parseResponse(api.getCasinoColossusConfiguration())
            } catch (e: Exception) {
                // any failure falls through to the generic error below
            }
            return@withContext Either.Left(MBError().apply { failure = Throwable("Unexpected Error") })
        }
    }
}
