/*
 * Stand-in for AndroidAcp (com.mylhyl:acp), which no registry here serves: only the calls this
 * project makes. Of the permissions asked for, those the
 * manifest declares are checked with the platform: when all are granted the listener hears
 * onGranted at once; otherwise a headless fragment asks the platform for the missing ones
 * (after the rationale dialog, when the platform wants one) and answers onGranted, or shows the
 * denied dialog (close, or open the app's settings) and answers onDenied with those refused.
 */
package com.mylhyl.acp;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Acp {
    private final Context context;

    private Acp(Context context) {
        this.context = context;
    }

    public static Acp getInstance(Context context) {
        return new Acp(context);
    }

    public void request(AcpOptions options, AcpListener listener) {
        List<String> declared = new ArrayList<>();
        try {
            String[] requested = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (requested != null) {
                declared.addAll(Arrays.asList(requested));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        List<String> missing = new ArrayList<>();
        for (String permission : options.permissions) {
            if (declared.contains(permission)
                    && ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onGranted();
        } else if (context instanceof FragmentActivity) {
            AcpFragment fragment = new AcpFragment();
            fragment.permissions = missing.toArray(new String[0]);
            fragment.options = options;
            fragment.listener = listener;
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .add(fragment, AcpFragment.class.getName()).commitAllowingStateLoss();
        } else {
            listener.onDenied(missing);
        }
    }
}
