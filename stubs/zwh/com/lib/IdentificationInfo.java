// Small stand-in for the RxFingerPrinter library (zwh.com.lib, IdentificationInfo),
// written from the callers in this project.
package zwh.com.lib;

/**
 * The outcome of one fingerprint check: a success, or a failure with its exception.
 */
public class IdentificationInfo {

    private final FPerException exception;

    IdentificationInfo(FPerException exception) {
        this.exception = exception;
    }

    /** Tells whether the finger was recognised. */
    public boolean isSuccessful() {
        return exception == null;
    }

    /** Returns why the check failed, or null on success. */
    public FPerException getException() {
        return exception;
    }
}
