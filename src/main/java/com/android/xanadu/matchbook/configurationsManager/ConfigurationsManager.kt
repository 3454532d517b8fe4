/*
 * Loads remote feature configurations through a repository and caches them behind a single lazily
 * created instance. fetchConfigurations clears the bet builder and colossus values. It then
 * requests the general and casino configurations in parallel on the IO dispatcher, waits for both,
 * and stores whatever succeeded; errors are only logged. fetchMultiplesConfiguration requests only
 * the multiples feature and returns it, also updating the cached value.
 */
package com.android.xanadu.matchbook.configurationsManager

import android.util.Log
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.configurations.BetBuilderConfiguration
import com.android.sdk.model.configurations.CasinoColossusConfiguration
import com.android.sdk.model.configurations.ColossusConfiguration
import com.android.sdk.model.configurations.MatchbookConfigurations
import com.android.sdk.model.fold
import com.android.sdk.model.getLeftValue
import com.android.sdk.model.multiples.MultiplesConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConfigurationsManager {

    private val repository = ConfigurationsRepository()
    var betBuilderConfiguration: BetBuilderConfiguration? = null
        private set
    var multiplesConfiguration: MultiplesConfiguration? = null
        private set
    private var colossusConfiguration: ColossusConfiguration? = null
    /**
     * Empty string when no colossus configuration has been loaded or the last load failed.
     */
    val colossusConfigurationId get() = colossusConfiguration?.baseUrl.orEmpty()

    companion object {
        private var instance: ConfigurationsManager? = null
        // Creates the instance on the first call and returns that same one afterwards.
        fun getInstance(): ConfigurationsManager {
            if (instance == null) {
                instance = ConfigurationsManager()
            }
            return instance!!
        }
    }

    /**
     * multiplesConfiguration is not reset here, so a failed fetch keeps the previous value.
     */
    suspend fun fetchConfigurations(): Unit? {
        betBuilderConfiguration = null
        colossusConfiguration = null

        Log.d("ConfigurationsManager", "fetching configurations")
        // Locals hold each job's result. The second one shadows the colossus property, hence the
        // qualified assignment below.
        var mbConfigurations: Either<MBError, MatchbookConfigurations>? = null
        var colossusConfiguration: Either<MBError, CasinoColossusConfiguration>? = null

        return withContext(Dispatchers.IO) {
            val mbJob = launch {
                mbConfigurations = repository.getConfigurations()
            }

            val colossusJob = launch {
                colossusConfiguration = repository.getCasinoColossusConfiguration()
            }

            // Both joins must finish before folding, otherwise a result could still be null and
            // its fold would be skipped.
            mbJob.join()
            colossusJob.join()
            Log.d("ConfigurationsManager", "configurations fetched")
            // On success both values are replaced from the response. On failure they stay as left
            // above: bet builder null, multiples unchanged.
            mbConfigurations?.fold(fnLeft = {
                Log.d("ConfigurationsManager", "MB configurations error: $it")
            }, fnRight = {
                Log.d("ConfigurationsManager", "MB configurations: $it")
                betBuilderConfiguration = it.betBuilderConfiguration
                multiplesConfiguration = it.multiplesConfiguration

            })
            colossusConfiguration?.fold(fnLeft = {
                Log.d("ConfigurationsManager", "colossus configuration error: $it")
            }, fnRight = {
                Log.d("ConfigurationsManager", "colossus configuration: $it")
                this@ConfigurationsManager.colossusConfiguration = it.colossus
            })
        }
    }

    /**
     * Turns a successful response with no multiples section into a Left carrying an MBError whose
     * failure is a generic Throwable.
     */
    suspend fun fetchMultiplesConfiguration(): Either<MBError, MultiplesConfiguration> =
        withContext(Dispatchers.IO) {
            Log.d("ConfigurationsManager", "fetching multiple configuration")
            val configuration =
                repository.getConfigurations(listOf(ConfigurationsRepository.ConfigurationsFeatures.MULTIPLES))
            var result: Either<MBError, MultiplesConfiguration>? = null
            configuration.fold(fnLeft = {
                Log.d("ConfigurationsManager", "MB configurations error: $it")
                result = Either.Left(configuration.getLeftValue())
            }, fnRight = {

                val c = it.multiplesConfiguration
                if (c != null) {
                    Log.d("ConfigurationsManager", "MB configurations: $c")
                    multiplesConfiguration = c
                    result = Either.Right(c)
                } else {
                    result = Either.Left(
                        MBError().apply {
                            failure = Throwable("Unexpected Error")
                        }
                    )
                }
            })
            // Each fold branch assigns result, so the non-null assertion holds.
            return@withContext result!!
        }
}
