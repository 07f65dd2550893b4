/*
 * Receives a recorder's start, cancel, decibel level, and finished file with its whole-second
 * length.
 */
package com.x.lib_common.utils.media.audio;

import java.io.File;

public interface RecordVoiceListener {
    void onStartRecord();

    void onFinishRecord(File voiceFilePath, int voiceDuration);

    void onCancelRecord();

    void onDecibelChange(int db);
}
