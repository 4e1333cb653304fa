/*
 * Stand-in for the Bmob SDK's BmobException, written from this project's callers.
 */
package cn.bmob.v3.exception;

public class BmobException extends Exception {
    public BmobException(String message) {
        super(message);
    }
}
