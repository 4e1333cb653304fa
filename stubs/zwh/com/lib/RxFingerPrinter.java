// Small stand-in for the RxFingerPrinter library (zwh.com.lib, RxFingerPrinter),
// written from the callers in this project.
package zwh.com.lib;

import android.app.Activity;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Listens for a fingerprint with Android's FingerprintManager and reports each outcome through RxJava.
 */
public class RxFingerPrinter {

    private static final int CODE_NOT_RECOGNISED = 1;
    private static final int CODE_SYSTEM_ERROR = 2;
    private static final int CODE_SILENT = 4;

    private final Context context;
    private Session session;

    /** Makes a printer for this activity. */
    public RxFingerPrinter(Activity activity) {
        this.context = activity;
    }

    /**
     * Starts listening on subscription. Emits a failure for each finger not recognised and keeps going;
     * ends after a success, a system error, or a silent failure (code 4: no sensor, no fingerprint, cancelled).
     */
    public Observable<IdentificationInfo> begin() {
        return Observable.create(this::listen);
    }

    /** Cancels the current listening, which ends with a silent failure (code 4). */
    public void stopListening() {
        if (session != null) {
            session.stop();
        }
    }

    private void listen(ObservableEmitter<IdentificationInfo> emitter) {
        stopListening();
        Session current = new Session(emitter);
        emitter.setCancellable(current::dispose);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            current.end(silent("当前系统不支持指纹识别"));
            return;
        }
        FingerprintManager manager = context.getSystemService(FingerprintManager.class);
        try {
            if (manager == null || !manager.isHardwareDetected()) {
                current.end(silent("设备没有指纹识别模块"));
            } else if (!manager.hasEnrolledFingerprints()) {
                current.end(silent("没有录入指纹"));
            } else {
                session = current;
                manager.authenticate(null, current.signal, 0, current, null);
            }
        } catch (SecurityException e) {
            current.end(silent("没有指纹识别权限"));
        }
    }

    private static IdentificationInfo silent(String message) {
        return new IdentificationInfo(new FPerException(CODE_SILENT, message));
    }

    /** One authentication: its cancellation signal and the emitter it reports to. */
    private final class Session extends FingerprintManager.AuthenticationCallback {

        final CancellationSignal signal = new CancellationSignal();
        final ObservableEmitter<IdentificationInfo> emitter;
        boolean done;

        Session(ObservableEmitter<IdentificationInfo> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            end(new IdentificationInfo(null));
        }

        @Override
        public void onAuthenticationFailed() {
            if (!done) {
                emitter.onNext(new IdentificationInfo(new FPerException(CODE_NOT_RECOGNISED, "指纹验证失败，请重试")));
            }
        }

        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            if (signal.isCanceled() || errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED
                    || errorCode == FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED) {
                end(silent("指纹识别已取消"));
            } else {
                end(new IdentificationInfo(new FPerException(CODE_SYSTEM_ERROR, String.valueOf(errString))));
            }
        }

        /** Cancels the sensor and ends with a silent failure. */
        void stop() {
            if (!done) {
                signal.cancel();
                end(silent("指纹识别已取消"));
            }
        }

        /** Marks this session over; false if it already was. */
        boolean close() {
            if (done) {
                return false;
            }
            done = true;
            if (session == this) {
                session = null;
            }
            return true;
        }

        /** Emits the last outcome and completes, once. */
        void end(IdentificationInfo info) {
            if (close()) {
                emitter.onNext(info);
                emitter.onComplete();
            }
        }

        /** Called when the subscriber disposes: stops the sensor without emitting. */
        void dispose() {
            if (close()) {
                signal.cancel();
            }
        }
    }
}
