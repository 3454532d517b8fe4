// Stand-in for the Zendesk SDK, which the registry does not serve: not the vendor's code.
package zendesk.messaging.android.internal.extras

import android.content.Intent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** An Intent property kept as a string extra under [key]. */
class IntentExtraDelegate(private val key: String) : ReadWriteProperty<Intent, String?> {
    override fun getValue(thisRef: Intent, property: KProperty<*>): String? = thisRef.getStringExtra(key)

    override fun setValue(thisRef: Intent, property: KProperty<*>, value: String?) {
        thisRef.putExtra(key, value)
    }
}
