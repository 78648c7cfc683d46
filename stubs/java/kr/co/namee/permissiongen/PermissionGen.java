// Stand-in for the PermissionGen library (kr.co.namee): builds a runtime permission request and
// asks the platform for it; only the members the app calls.
package kr.co.namee.permissiongen;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class PermissionGen {

    private final Activity mActivity;
    private int mRequestCode;
    private String[] mPermissions = new String[0];

    private PermissionGen(Activity activity) {
        mActivity = activity;
    }

    public static PermissionGen with(Activity activity) {
        return new PermissionGen(activity);
    }

    public PermissionGen addRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public PermissionGen permissions(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    /** Asks the platform for the permissions not yet granted; none asked when all are granted. */
    public void request() {
        // Returns at once before M, where PermissionGen runs the @PermissionSuccess method for the
        // request code.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (String p : mPermissions) {
            if (mActivity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                denied.add(p);
            }
        }
        // PermissionGen runs that success method too when all are granted; here nothing happens.
        if (!denied.isEmpty()) {
            mActivity.requestPermissions(denied.toArray(new String[denied.size()]), mRequestCode);
        }
    }

    /**
     * Takes the platform's answer to a request made here. The library hands it on to annotated
     * success/fail handlers; the app declares none, so there is no one to hand it to.
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode,
            String[] permissions, int[] grantResults) {
    }
}
