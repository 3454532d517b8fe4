/*
 * Builds one shared Retrofit instance whose OkHttp client rewrites every outgoing request, and
 * hands out cached service proxies created from it. The companion's init builds Retrofit once, and
 * later calls to buildRetrofit replace it and empty the service cache, so getService then creates
 * proxies against the new instance. Each request passes through interceptRequest, which may change
 * the host, redirect to a backend set by a system property, add session-derived query parameters
 * on some GET paths, set fixed headers plus the session token, and turn a thrown exception into a
 * synthetic 499 response. Response bodies go first through a converter that handles empty bodies
 * and parse failures around Moshi.
 */
package com.android.xanadu.matchbook.networkServices

import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import android.util.Log
import com.android.xanadu.matchbook.BrandConfiguration
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import java.util.Date
import java.util.HashMap
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class NetworkServicesGenerator {
    companion object {
        /**
         * One interceptor object, reused by every client that buildRetrofit creates; it only
         * delegates to interceptRequest.
         */
        private val requestInterceptor = Interceptor { chain -> interceptRequest(chain) }
        lateinit var retrofit: Retrofit
        /**
         * Keyed by the service interface's fully qualified class name, and holds only proxies from
         * the current retrofit, because buildRetrofit clears it.
         */
        private val serviceCache = HashMap<String, Any>()

        /**
         * Kotlin runs companion initializers in declaration order, so requestInterceptor and
         * serviceCache already exist when buildRetrofit uses them here.
         */
        init {
            buildRetrofit()
        }

        private fun interceptRequest(chain: Interceptor.Chain): Response {
            // Read from SessionManager on every request, so a change of session shows up on the
            // next call; these pairs are only appended for tracked GET endpoints.
            val favoritesQueryParams = listOf(
                "currency" to SessionManager.getInstance().getCurrency(),
                "exchange-type" to SessionManager.getInstance().getExchangeType(),
                "odds-type" to SessionManager.getInstance().getOddsType(),
                "price-mode" to "aggregated",
                "per-page" to "1250"
            )

            // Set with header(), which replaces any value of the same name, so these override
            // headers declared on the service methods.
            val headerProperties = listOf(
                    "Accept" to "application/json; charset=utf-8",
                    "Content-type" to "application/json; charset=utf-8",
                    "Cookie" to "mb-client-type=mobile-android",
                    "mb-client" to "mobile-android",
                    "X-Id-Type" to "String",
                    "X-Language" to SessionManager.getInstance().getLanguageTag(),
                    "Connection" to "keep-alive"
            )

            val originalRequest = chain.request()
            var url = originalRequest.url

            // If appBaseUrl does not parse, the !! throws here, before the try below, so the call
            // fails with that exception and no 499 response is made.
            if (isRemoteConfigUrl(url.host)) {
                url = url.newBuilder().host(BrandConfiguration.siteConfiguration.appBaseUrl.toHttpUrlOrNull()!!.host).build()
            }

            // Under the system property "matchbook.backend" every domain is the backend stand-in (stubs/server)
            System.getProperty("matchbook.backend")?.toHttpUrlOrNull()?.let { backend ->
                url = url.newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port).build()
            }

            // Example: GET .../edge/rest/v2/events?sport-ids=1 becomes
            // ...?sport-ids=1&currency=...&exchange-type=back-lay&odds-type=DECIMAL&price-mode=aggregated&per-page=1250
            // for an anonymous user; addQueryParameter appends, so a parameter already present
            // ends up twice.
            if (originalRequest.method.equals("GET", ignoreCase = true)) {
                val strUrl = url.toUri().toString()
                if (isTrackedEndpoint(strUrl)) {
                    url = addQueryParams(url, favoritesQueryParams)
                }
            }

            // Uses the raw session token from getSessionToken2, not getSessionToken, which returns
            // the account's normalizedId.
            val newRequest = buildRequest(originalRequest, url, headerProperties, SessionManager.getInstance().getSessionToken2())

            return try {
                Log.d("ApiCall:", url.toUri().toString())
                chain.proceed(newRequest)
            } catch (e: Exception) {
                val errorMessage = e.message ?: "Network Error"
                // Exceptions whose message is "Canceled", in any case, are not reported; all
                // others, including ones with no message, are sent as connection errors.
                if (!errorMessage.equals("Canceled", ignoreCase = true)) {
                    MbTrackingBasics.getInstance().sendEvent(
                        MbTrackingBasics.EventNames.CONNECTION_ERROR,
                        hashMapOf(
                            MbTrackingBasics.EventFieldsNames.CONNECTION_ERROR_REQUEST_URL to url.toUri().toString(),
                            MbTrackingBasics.EventFieldsNames.CONNECTION_ERROR_EXC_MSG to errorMessage
                        )
                    )
                }
                // Callers get an unsuccessful HTTP response with code 499 and the exception
                // message as body, instead of the exception; only Exception is caught, so an Error
                // still propagates.
                return Response.Builder()
                    .request(newRequest)
                    .code(499)
                    .protocol(Protocol.HTTP_1_1)
                    .message("Network Error")
                    .body(errorMessage.toResponseBody(null))
                    .build()
            }
        }

        /**
         * Keeps the original method, body and other headers and only swaps the URL; the
         * session-token header is added only when a token exists, so anonymous requests carry
         * none.
         */
        private fun buildRequest(
            originalRequest: Request,
            url: HttpUrl,
            headers: List<Pair<String, String>>,
            sessionToken: String?
        ): Request {
            val requestBuilder = originalRequest.newBuilder().url(url)
            headers.forEach { requestBuilder.header(it.first, it.second) }
            sessionToken?.let { requestBuilder.header("session-token", it) }
            return requestBuilder.build()
        }

        private fun addQueryParams(
            url: HttpUrl,
            queryParams: List<Pair<String, String>>
        ): HttpUrl {
            val urlBuilder = url.newBuilder()
            queryParams.forEach { urlBuilder.addQueryParameter(it.first, it.second) }
            return urlBuilder.build()
        }

        private fun isRemoteConfigUrl(host: String): Boolean {
            return host.contains("app_remote_config")
        }

        /**
         * Substring match on the full URL, so sub-paths such as /edge/rest/v2/offers/123 also
         * count as tracked.
         */
        private fun isTrackedEndpoint(url: String): Boolean {
            return url.contains("/edge/rest/v2/events") ||
                    url.contains("/edge/rest/popular-markets") ||
                    url.contains("/edge/rest/v2/offers") ||
                    url.contains("/edge/rest/reports")
        }

        /**
         * Moshi tries adapters in the order added, so the explicit Date adapter, which reads RFC
         * 3339 strings, wins over the reflective Kotlin factory.
         */
        private fun buildMoshi(): Moshi {
            return Moshi.Builder()
                .add(Date::class.java, Rfc3339DateJsonAdapter())
                .add(KotlinJsonAdapterFactory())
                .build()
        }

        /**
         * Reads the brand base URL at build time, so the service URL only changes on a rebuild;
         * clearing the cache first keeps getService from returning proxies bound to the old
         * instance.
         */
        fun buildRetrofit() {
            serviceCache.clear()

            val client: OkHttpClient = OkHttpClient.Builder()
                .addInterceptor(requestInterceptor)
                .build()

            // Returns null for empty bodies instead of handing them to the next converter
            val nullOnEmptyConverterFactory = object : Converter.Factory() {
                // Needed because inside the nested converter object `this` would be the converter;
                // nextResponseBodyConverter takes this factory so it can skip it and find the next
                // one.
                fun converterFactory() = this

                // Registered first, so Retrofit asks this factory for every return type; it always
                // returns a converter that wraps the next factory's converter, which is Moshi's.
                override fun responseBodyConverter(
                    type: Type,
                    annotations: Array<Annotation>,
                    retrofit: Retrofit
                ): Converter<ResponseBody, *> {
                    return object : Converter<ResponseBody, Any?> {
                        private val delegate = retrofit.nextResponseBodyConverter<Any?>(
                            converterFactory(), type, annotations
                        )

                        /**
                         * Only a declared length of 0 gives null; an unknown length (-1) still
                         * goes to the delegate.
                         */
                        override fun convert(value: ResponseBody): Any? = if (value.contentLength() != 0L) {
                            try {
                                delegate.convert(value)
                            } catch (e: Exception) {
                                // Reads the body as text; if it contains neither the error JSON
                                // prefix nor the splash div, a GENERIC_ERROR with that text is
                                // sent and null returned, otherwise the ResponseBody object itself
                                // is returned; any exception here gives null.
                                try {
                                    Log.d("NetworkServices", "Error parsing response: $e")
                                    // Logs the ResponseBody object's toString, not its content.
                                    Log.d("NetworkServices", "Error parsing response: $value")
                                    value.string().let { body ->
                                        if (!body.contains("{\"errors\":[{\"messages\":[") &&
                                            !body.contains("<div class=\"splash\"></div>")
                                        ) {
                                            MbTrackingBasics.getInstance().sendEvent(
                                                MbTrackingBasics.EventNames.GENERIC_ERROR,
                                                hashMapOf(
                                                    MbTrackingBasics.EventFieldsNames.GENERIC_ERROR_TYPE to "parsing error on retrofit converter",
                                                    MbTrackingBasics.EventFieldsNames.GENERIC_ERROR_MESSAGE to (e.message
                                                        ?: ""),
                                                    MbTrackingBasics.EventFieldsNames.GENERIC_ERROR_DATA to body
                                                )
                                            )
                                            null
                                        } else {
                                            value
                                        }
                                    }
                                } catch (_: Exception) {
                                    null
                                }
                            }
                        } else {
                            null
                        }
                    }
                }
            }

            // The order of the factories matters: the null-on-empty factory comes first and finds
            // Moshi as its delegate.
            retrofit = Retrofit.Builder()
                .baseUrl(AppConfigAndConst.getBrandUrl())
                .addConverterFactory(nullOnEmptyConverterFactory)
                .addConverterFactory(MoshiConverterFactory.create(buildMoshi()))
                .client(client)
                .build()
        }

        /**
         * The first call for an interface creates the proxy and caches it under the class name;
         * later calls return the same object until buildRetrofit clears the cache.
         */
        fun <T> getService(serviceClass: Class<T>): T {
            var service = serviceCache[serviceClass.name]
            if (service == null) {
                service = retrofit.create(serviceClass) as Any
                serviceCache[serviceClass.name] = service
            }
            @Suppress("UNCHECKED_CAST")
            return service as T
        }
    }
}
