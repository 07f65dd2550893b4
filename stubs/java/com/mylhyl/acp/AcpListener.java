/*
 * Stand-in for AndroidAcp (com.mylhyl:acp), which no registry here serves: only the calls this
 * project makes.
 */
package com.mylhyl.acp;

import java.util.List;

public interface AcpListener {
    void onGranted();

    void onDenied(List<String> permissions);
}
