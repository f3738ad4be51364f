package com.huawei.hms.mlsdk.tts.engine.offline;

import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.mlkit.tts.common.TtsCancelParcel;
import com.huawei.hms.mlkit.tts.common.TtsOptionsParcel;
import com.huawei.hms.mlkit.tts.common.TtsTextParcel;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.model.download.MLLocalModelManager;
import com.huawei.hms.mlsdk.t.h;
import com.huawei.hms.mlsdk.t.i;
import com.huawei.hms.mlsdk.t.i0;
import com.huawei.hms.mlsdk.t.j0;
import com.huawei.hms.mlsdk.tts.MLTtsLocalModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 离线方式合成
 *
 */
public class SynthesisEngineOffline extends i {
    /**
     * 语音合成引擎初始化开始时间
     */
    long n;

    /**
     * 语音合成引擎初始化完成时间
     */
    long m = 0;

    public SynthesisEngineOffline() {
        super();
        // Default configuration, in force until a(config) replaces it.
        a_3 = new com.huawei.hms.mlsdk.tts.engine.common.a().a(1.0F)
            .b(16000)
            .b(1.0F)
            .c(1.0F);
    }

    /**
     * 合成任务队列
     */
    private final List<String> taskQueue = new ArrayList<>();
    private MLLocalModelManager modelManager = MLLocalModelManager.getInstance();

    /**
     * Index of the latest audio segment returned by the offline engine callback
     */
    private int segmentIndex = -1;

    /**
     * Last reported text index range
     */
    private int lastStartIndex = 0;
    private int lastEndIndex = 0;

    /**
     * 合成器实例
     */
    com.huawei.hms.mlsdk.tts.client.b i;

    boolean j = false;
    final Lock k = new ReentrantLock();
    Condition l = k.newCondition();

    /**
     * True while a model load started by a(config) has not yet signalled l; read and written
     * holding k.
     */
    boolean o = false;

    /**
     * Ends the pending load: clears o and signals l, so that a waiting a(h) goes on.
     */
    private void endPendingLoad() {
        k.lock();
        try {
            o = false;
            l.signal();
        } finally {
            k.unlock();
        }
    }

    /**
     * Resets m to 0 and, when a_3.d() is non-empty, marks a load as pending in o so that the next
     * a(h) waits for it to finish. Every outcome below, success or failure, clears o and signals l
     * so that a waiting a(h) is released.
     */
    @Override
    public void a(com.huawei.hms.mlsdk.tts.engine.common.a config) {
        this.a_3 = config;
        //初始化完成时间
        m = 0;
        //离线
        if (!TextUtils.isEmpty(a_3.d())) {
            k.lock();
            try {
                o = true;
            } finally {
                k.unlock();
            }

            modelManager.getRecentModelFile(new MLTtsLocalModel.Factory(a_3.d()).create())
                .addOnSuccessListener(new OnSuccessListener<File>() {
                    @Override
                    public void onSuccess(File file) {
                        if (file != null) {
                            try {
                                // The path is stored first because the options parcel reads it
                                // back through a_3.b().
                                a_3.a(file.getCanonicalPath());

                                i0.a("SynthesisEngine",
                                    "filePath==" + a_3.b());
                                Bundle bundle = MLApplication.getInstance()
                                    .toBundle();
                                bundle.putString("com.huawei.hms.client.service.name:ml-computer-tts",
                                    "ml-computer-tts3.4.0.302");
                                TtsOptionsParcel ttsOptionsParcel = new TtsOptionsParcel(bundle, a_3.d(),
                                    a_3.c(),
                                    a_3.g(), a_3.h(), a_3.e(), "", a_3.b());
                                i =
                                    com.huawei.hms.mlsdk.tts.client.c.b(a_3.d());
                                if (i != null) {
                                    Tasks.callInBackground(new e(this, ttsOptionsParcel))
                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void unusedVoid) {
                                                // Only this path sets m. A non-zero m earlier than
                                                // the current time lets a(h) skip waiting.
                                                m = System.currentTimeMillis();
                                                i0.a("SynthesisEngine",
                                                    a_3.d() + " initialize duration:"
                                                        + (m - n) + "ms");
                                                //初始化成功，或异常
                                                endPendingLoad();
                                            }
                                        })
                                        .addOnFailureListener(new OnFailureListener() {
                                            @Override
                                            public void onFailure(Exception e) {
                                                i0.a("SynthesisEngine",
                                                    "Exception:" + e.getMessage());
                                                endPendingLoad();
                                            }
                                        });
                                } else {
                                    i0.a("SynthesisEngine", "synthesizer not found");
                                    endPendingLoad();
                                }
                            } catch (IOException | RuntimeException e) {
                                i0.a("SynthesisEngine",
                                    "IOException: " + e.getMessage());
                                //初始化完成，或异常
                                endPendingLoad();
                            }
                        } else {
                            i0.a("SynthesisEngine", "file not found");
                            //初始化完成，或异常
                            endPendingLoad();
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        i0.a("SynthesisEngine",
                            "Exception:" + e.getMessage());
                        //初始化完成，或异常
                        endPendingLoad();
                    }
                });
        }
    }

    @Override
    public void a(h event) {
        //初始化未完成
        long currentTime = System.currentTimeMillis();
        // A pending load (o) blocks the call until one of the listeners in a(config) clears o and
        // signals; a load that already ended, failed or was skipped lets it go on at once.
        if (m == 0 || currentTime <= m) {
            k.lock();
            try {
                while (o) {
                    l.await();
                }
            } catch (InterruptedException e) {
                i0.a("SynthesisEngine",
                    "InterruptedException:" + e.getMessage());
            } finally {
                k.unlock();
            }
        }
        // These per-utterance counters are reset so that the first segment of this event is seen
        // as index 0 and its range is always reported.
        segmentIndex = -1;

        lastStartIndex = 0;
        lastEndIndex = 0;

        i0.a("SynthesisEngine", "startSpeechSynthesis|event=" + event);

        if (b_2 != null) {
            b_2.a(event.c());
        }

        // taskQueue is shared with the worker task and with b(), so every access holds its monitor.
        synchronized (taskQueue) {
            taskQueue.add(event.c());
        }

        // On the first segment (segmentIndex == 0), event 0 is sent and then the first range. A
        // later range is reported only when playExter is off and both its start and end differ from
        // the last ones reported. For example, after (0,5), a segment (5,12) is reported, but a
        // following (5,14) is not, because its start still equals lastStartIndex.
        b callback = new b() {
            @Override
            public void a(byte[] audioData, int startIndex, int endIndex) {
                int offset = startIndex;
                SynthesisEngineOffline.this.segmentIndex = SynthesisEngineOffline.this.segmentIndex + 1;

                if (SynthesisEngineOffline.this.segmentIndex == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("playExter", event.f());
                    SynthesisEngineOffline.this.a(event.c(), 0, bundle);
                    SynthesisEngineOffline.this.a(offset, endIndex, event);
                }

                if (!event.f() && SynthesisEngineOffline.this.lastStartIndex != offset
                    && SynthesisEngineOffline.this.lastEndIndex != endIndex) {
                    SynthesisEngineOffline.this.a(offset, endIndex, event);
                }

                i0.a("SynthesisEngine",
                    "audio result = " + Arrays.toString(audioData));

                // Every segment is forwarded with code 2 and its running index segmentIndex,
                // whether or not its range was reported.
                SynthesisEngineOffline.this.a(event, audioData, 2, startIndex,
                    endIndex,
                    SynthesisEngineOffline.this.segmentIndex);
            }
        };
        if (i != null) {
            i.a(callback);
        }

        // Synthesis runs inside d, so this method returns once the task is queued.
        SynthesisEngineOffline.d speakTask = new SynthesisEngineOffline.d(
            event);
        j0.b()
            .a(speakTask);
    }

    /**
     * Reports the range with code 2 and records it in lastStartIndex and lastEndIndex, which the
     * callback compares against to skip repeats.
     */
    private void a(int offset, int endIndex, h event) {
        Bundle mapIndexBundle = new Bundle();
        mapIndexBundle.putInt("startIndex", offset);
        mapIndexBundle.putInt("endIndex", endIndex);
        mapIndexBundle.putBoolean("playExter", event.f());
        a(event.c(),
            2, mapIndexBundle);
        lastStartIndex = offset;
        lastEndIndex = endIndex;
    }

    @Override
    public void b() {
        // The read of taskQueue.size() here does not hold the lock, so the logged count may be out
        // of date.
        i0.c("SynthesisEngine", "stopSpeechSynthesis taskRecording:" + taskQueue.size());

        // Each pending id is added to c_2 before the single cancel parcel is built from it.
        // taskQueue is then cleared, so the worker task does not call b_2.b again for these ids.
        synchronized (taskQueue) {
            for (int i = 0; i < taskQueue.size(); i++) {
                c_2.add(taskQueue.get(i));

                if (b_2 != null) {
                    b_2.b(taskQueue.get(i));
                }
            }

            if (i != null) {
                i.a(new TtsCancelParcel(c_2));
            }
            taskQueue.clear();
        }
    }

    /**
     * Runs one synthesis request on a worker thread. It does nothing if the id is already
     * interrupted.
     */
    class d implements Runnable {

        private h b;

        private String a;

        public d(h event) {
            this.b = event;
            // The id is captured once here so that later checks and removal use the same value.
            this.a = event.c();
        }

        @Override
        public void run() {
            // 收到任务中断指令
            if (SynthesisEngineOffline.this.a(a)) {
                return;
            }
            SynthesisEngineOffline.this.b(b);

            synchronized (SynthesisEngineOffline.this.taskQueue) {
                // The contains check makes sure b_2.b runs once per id, even when b() has already
                // cleared taskQueue.
                if (SynthesisEngineOffline.this.taskQueue.contains(a)) {
                    if (b_2 != null) {
                        b_2.b(a);
                    }
                    SynthesisEngineOffline.this.taskQueue.remove(a);
                }
            }
        }
    }


    /**
     * The engine call is skipped if the id was interrupted beforehand. The completion event (code
     * 1) is always sent. Its interrupted flag is read again after synthesis, so a stop that
     * arrives during synthesis is still reported.
     */
    private void b(h segment) {
        String speechId = segment.c();

        TtsTextParcel textParcel =
            new TtsTextParcel(speechId, segment.a(), segment.b(),
                segment.d());
        if (!a(segment.c())) {
            if (i != null) {
                i.a(MLApplication.getInstance().getAppContext(), textParcel);
            }
        }


        boolean interrupted = a(speechId);
        Bundle bundleCompleted = new Bundle();
        bundleCompleted.putBoolean("interrupted", interrupted);
        bundleCompleted.putBoolean("playExter", segment.f());

        a(segment.c(), 1, bundleCompleted);
    }

    public void a() {
        // j is reset to false, so a repeated call does nothing.
        if (j) {
            com.huawei.hms.mlsdk.tts.client.a.a();
            j = false;
        }
    }
}
