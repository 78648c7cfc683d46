// Stand-in for the Umeng push SDK's registrar (a push service, not rebuilt): the device's push
// registration id is made once and kept for this install.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Returns a random id made and stored on the device; the Umeng SDK returns the device token its
 * push servers issued.
 */
public class UmengRegistrar {

    private static final String PREFS = "umeng_push_stand_in";
    private static final String KEY_ID = "registration_id";

    public static synchronized String getRegistrationId(Context context) {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }
}
