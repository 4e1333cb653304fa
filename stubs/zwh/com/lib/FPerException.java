// Small stand-in for the RxFingerPrinter library (zwh.com.lib, FPerException),
// written from the callers in this project.
package zwh.com.lib;

/**
 * Why a fingerprint check did not succeed: a code and a message for the user.
 */
public class FPerException extends Exception {

    private static final long serialVersionUID = 1L;

    private final int code;

    FPerException(int code, String displayMessage) {
        super(displayMessage);
        this.code = code;
    }

    /** Returns the code; 4 means there is nothing to tell the user. */
    public int getCode() {
        return code;
    }

    /** Returns the message to show the user. */
    public String getDisplayMessage() {
        return getMessage();
    }
}
