/*
 * Stand-in for AndroidAcp (com.mylhyl:acp), which no registry here serves: only the calls this
 * project makes. The headless fragment that asks the
 * platform for the missing permissions and answers the listener.
 */
package com.mylhyl.acp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The library asks from a transparent activity of its own; here a headless fragment added to the
 * caller's activity does it, so the results come back through this fragment.
 */
public class AcpFragment extends Fragment {
    private static final int REQUEST = 56;
    String[] permissions;
    AcpOptions options;
    AcpListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            // Recreated by the system without its request: nothing to answer.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        boolean rationale = false;
        for (String permission : permissions) {
            rationale |= shouldShowRequestPermissionRationale(permission);
        }
        if (rationale) {
            new AlertDialog.Builder(getActivity()).setMessage(options.rationalMessage).setCancelable(false)
                    .setPositiveButton(options.rationalBtn, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissions(permissions, REQUEST);
                        }
                    }).show();
        } else {
            requestPermissions(permissions, REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] asked, int[] grantResults) {
        final List<String> denied = new ArrayList<>();
        for (int i = 0; i < asked.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(asked[i]);
            }
        }
        if (denied.isEmpty()) {
            finish();
            listener.onGranted();
            return;
        }
        new AlertDialog.Builder(getActivity()).setMessage(options.deniedMessage).setCancelable(false)
                .setNegativeButton(options.deniedCloseBtn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        listener.onDenied(denied);
                    }
                })
                .setPositiveButton(options.deniedSettingBtn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The library opens the settings for a result and checks the permissions
                        // again on return; here onDenied is answered at once.
                        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getActivity().getPackageName(), null)));
                        finish();
                        listener.onDenied(denied);
                    }
                }).show();
    }

    private void finish() {
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
