/*
 * Records microphone audio into an .m4a file with MediaRecorder and reports progress through a
 * RecordVoiceListener. setVoiceFilePath must run first to set myRecAudioFile. startRecording then
 * configures and starts the recorder, and launches a thread that polls the peak amplitude every
 * 200 ms and reports it as decibels. finishRecord and cancelRecord both go through stopRecording,
 * which ends that thread and releases the recorder. finishRecord then deletes takes under one
 * second and reads the saved file's length back with MediaPlayer before reporting it. The recorder
 * field is read by both the caller's thread and the polling thread.
 */
package com.x.lib_common.utils.media.audio;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.text.TextUtils;
import android.util.Log;

import com.x.lib_common.utils.storage.StorageType;
import com.x.lib_common.utils.storage.StorageUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 录音器
 */
public class AudioRecorder {

    private final String TAG = "MediaRecord";

    private MediaRecorder mMediaRecorder;

    private static final int MIN_INTERVAL_TIME = 1000;// 录音的最短时间:1000ms
    /**
     * Wall-clock time at which recording began; finishRecord subtracts it to find takes under one
     * second.
     */
    private long startTime;

    private File myRecAudioFile;
    /**
     * Length of the last finished file in whole seconds, never below 1.
     */
    private int mDuration;


    public AudioRecorder() {

    }

    /**
     * 开始录音，并保存录音文件
     */
    public void startRecording() {
        // onStartRecord fires before any setup, so the listener is told of a start even if setup
        // then fails.
        try {
            if (recordVoiceListener != null) {
                recordVoiceListener.onStartRecord();
            }
            // MediaRecorder needs this order: source, then format, then encoder and output file,
            // then prepare and start; another order throws IllegalStateException.
            mMediaRecorder = new MediaRecorder();
            // 设置录音的声音来源
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // 设置录制的声音的输出格式,这里选择mpeg4
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            // 设置声音编码的格式
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.HE_AAC);
            // 保存文件
            mMediaRecorder.setOutputFile(myRecAudioFile.getAbsolutePath());

            myRecAudioFile.createNewFile();
            mMediaRecorder.prepare();
            mMediaRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
                public void onError(MediaRecorder mr, int what, int extra) {
                    Log.i("RecordVoiceController", "recorder prepare failed!");
                }
            });
            mMediaRecorder.start();
            // Taken after start() so setup time does not count toward the one-second minimum.
            startTime = System.currentTimeMillis();
        } catch (IOException e) {
            e.printStackTrace();
            if (mThread != null) {
                mThread.exit();
                mThread = null;
            }
            if (myRecAudioFile != null) {
                myRecAudioFile.delete();
            }
            mMediaRecorder.release();
            mMediaRecorder = null;
        } catch (NullPointerException e) {
            e.printStackTrace();
            Log.e(TAG, "startRecording: 文件不存在");
        } catch (RuntimeException e) {
            Log.e(TAG, "startRecording: 缺少权限");

            if (mThread != null) {
                mThread.exit();
                mThread = null;
            }
            if (myRecAudioFile != null) {
                myRecAudioFile.delete();
            }
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        // Polling starts whatever happened above; if the recorder was released, the thread stops
        // at its first check after 200 ms.
        mThread = new ObtainDecibelThread();
        mThread.start();
    }

    /**
     * 结束录音，返回录音文件和时长
     *
     * @param isCancel true表示不返回录音文件
     */
    public void finishRecord(boolean isCancel) {
        // Stopping first finalizes the file so MediaPlayer can read its length.
        stopRecording();
        long duration = System.currentTimeMillis() - startTime;
        // Under 1000 ms of wall-clock time the file is deleted and the listener is not called.
        if (duration < MIN_INTERVAL_TIME) {
            Log.e(TAG, "finishRecord: 录音太短");
            myRecAudioFile.delete();
            return;
        }

        if (myRecAudioFile != null && myRecAudioFile.exists()) {
            MediaPlayer mediaPlayer = new MediaPlayer();
            try (FileInputStream fis = new FileInputStream(myRecAudioFile)) {
                mediaPlayer.setDataSource(fis.getFD());
                mediaPlayer.prepare();
            } catch (IOException e) {
                // A file that can't be played is not reported, as a too short one isn't.
                e.printStackTrace();
                mediaPlayer.release();
                return;
            }
            // Integer division of milliseconds: 1999 ms gives 1, 2500 ms gives 2, and anything
            // below 1000 ms gives 0, which is raised to 1 below.
            mDuration = mediaPlayer.getDuration() / 1000;
            mediaPlayer.release();

            if (mDuration < 1) {
                mDuration = 1;
            }
            // With isCancel true the file stays on disk but is not reported.
            if (recordVoiceListener != null && !isCancel) {
                recordVoiceListener.onFinishRecord(myRecAudioFile, mDuration);
            }
        }
    }

    /**
     * 取消录音
     */
    public void cancelRecord() {
        stopRecording();
        if (myRecAudioFile != null) {
            myRecAudioFile.delete();
        }
        if (recordVoiceListener != null) {
            recordVoiceListener.onCancelRecord();
        }
    }

    private void stopRecording() {
        if (mThread != null) {
            mThread.exit();
            mThread = null;
        }
        releaseRecorder();
    }

    /**
     * stop() throws if no valid data was recorded or the recorder never started; the finally block
     * still releases it and clears the field either way.
     */
    public void releaseRecorder() {
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
            } catch (Exception e) {
                Log.d("RecordVoice", "Catch exception: stop recorder failed!");
            } finally {
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
        }
    }


    /**
     * 功  能: 设置音频文件到指定的路径
     */
    public void setVoiceFilePath(String filePath, String fileName) {
        // An empty name is taken from the current time; an empty path falls back to the shared
        // audio directory.
        if (TextUtils.isEmpty(fileName)) {
            fileName = String.valueOf(System.currentTimeMillis());
        }
        if (filePath == null || TextUtils.isEmpty(filePath)) {
            if (StorageUtil.isExternalStorageExist()) {
                filePath = StorageUtil.getDirectoryByDirType(StorageType.TYPE_AUDIO);
                Log.e(TAG, "setVoiceFilePath: " + filePath);
            } else {
                Log.e(TAG, "setVoiceFilePath: 储存卡不存在! ");
            }
        } else {
            File path = new File(filePath);
            if (!path.exists()) {
                path.mkdirs();
            }
        }
        // The .m4a suffix matches the MPEG-4 container chosen in startRecording.
        myRecAudioFile = new File(filePath, fileName + ".m4a");
        Log.i(TAG, "Create file success file path: " + myRecAudioFile.getAbsolutePath());
    }

    public String getRecordFilePath() {
        if (myRecAudioFile != null) {
            return myRecAudioFile.getAbsolutePath();
        }
        return null;
    }


    RecordVoiceListener recordVoiceListener;

    public void setRecordVoiceListener(RecordVoiceListener l) {
        this.recordVoiceListener = l;
    }

    /**
     * Runs on the polling thread, so the listener's onDecibelChange is not called on the thread
     * that started recording.
     */
    private void onDecibelChange(int decibel) {
        if (recordVoiceListener != null) {
            recordVoiceListener.onDecibelChange(decibel);
        }
    }


    private ObtainDecibelThread mThread;

    /**
     * 获取分贝的线程
     */
    private class ObtainDecibelThread extends Thread {

        /**
         * volatile so that exit(), called from another thread, is seen by the loop.
         */
        private volatile boolean running = true;

        public void exit() {
            running = false;
        }

        @Override
        public void run() {
            while (running) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Checked again after the sleep because exit() or releaseRecorder may have run
                // meanwhile.
                if (mMediaRecorder == null || !running) {
                    break;
                }
                try {
                    // Peak amplitude since the previous call, so each reading covers about the
                    // last 200 ms.
                    int maxAmplitude = mMediaRecorder.getMaxAmplitude();
                    if (maxAmplitude != 0) {
                        // 10 times log10 of the amplitude: 1000 gives 30 and 32767 gives 45; zero
                        // is skipped because log(0) is negative infinity.
                        int decibel = (int) (Math.log(maxAmplitude) * 10 / Math.log(10));
                        onDecibelChange(decibel);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
