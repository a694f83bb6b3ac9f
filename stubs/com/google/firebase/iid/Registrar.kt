// Stands in for the FCM registration token that Google Play services issues (firebase-iid's
// FirebaseInstanceIdInternal component, which FirebaseMessaging asks first for its token): Play
// services is absent under Robolectric. The device keeps one token until it is deleted, and
// FirebaseMessaging (hence the app's onNewToken) hears of each new one. Listed in the manifest's
// ComponentDiscoveryService.
package com.google.firebase.iid

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.Dependency
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import java.util.UUID

class Registrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(
        Component.builder(FirebaseInstanceIdInternal::class.java)
            .add(Dependency.required(Context::class.java))
            .factory { DeviceToken(it.get(Context::class.java)) }
            .build()
    )
}

internal class DeviceToken(context: Context) : FirebaseInstanceIdInternal {
    private val prefs = context.getSharedPreferences("fcm_device_token", Context.MODE_PRIVATE)
    private val listeners = mutableListOf<FirebaseInstanceIdInternal.NewTokenListener>()

    override fun getId(): String = prefs.getString("id", null)
        ?: UUID.randomUUID().toString().replace("-", "").take(22).also { prefs.edit().putString("id", it).apply() }

    @Synchronized
    override fun getToken(): String = prefs.getString("token", null)
        ?: "$id:APA91b${UUID.randomUUID()}${UUID.randomUUID()}".replace("-", "").also { token ->
            prefs.edit().putString("token", token).apply()
            listeners.forEach { it.onNewToken(token) }
        }

    override fun getTokenTask(): Task<String> = Tasks.forResult(token)

    @Synchronized
    override fun deleteToken(senderId: String, scope: String) {
        prefs.edit().remove("token").apply()
    }

    @Synchronized
    override fun addNewTokenListener(listener: FirebaseInstanceIdInternal.NewTokenListener) {
        listeners += listener
    }
}
