/*
 * Helper activity. Callers start it through the static startActivityForResult with a list of
 * permissions. It checks which are already held, shows the system request only when some are
 * missing, and finishes with a result code that says whether all were granted.
 */
package com.elnoren.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.elnoren.R;

/**
 * Asks the platform for the given permissions and answers the caller with
 * {@link #PERMISSIONS_GRANTED} or {@link #PERMISSIONS_DENIED} (the callers close on 1).
 */
public class PermissionsActivity extends AppCompatActivity {

    public static final int PERMISSIONS_GRANTED = 0;
    public static final int PERMISSIONS_DENIED = 1;

    private static final String EXTRA_PERMISSIONS = "com.elnoren.permissions";
    private static final int PERMISSION_REQUEST_CODE = 0;

    /**
     * The caller chooses requestCode and reads the answer as the result code in its
     * onActivityResult.
     */
    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permissions);
        if (savedInstanceState != null) {
            return; // the request is already on screen
        }
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // With nothing to ask, or with everything already held, it answers granted at once without
        // showing the system dialog.
        if (permissions == null || allGranted(permissions)) {
            finishWith(PERMISSIONS_GRANTED);
        } else {
            // This request code stays inside this activity; the caller's code is the one passed to
            // startActivityForResult.
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        }
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, counts as denied. One denial
        // makes the whole answer denied, so [GRANTED, DENIED] gives PERMISSIONS_DENIED.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        finishWith(granted ? PERMISSIONS_GRANTED : PERMISSIONS_DENIED);
    }

    private void finishWith(int resultCode) {
        // setResult must run before finish for the caller to receive the code.
        setResult(resultCode);
        finish();
    }
}
