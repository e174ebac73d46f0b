/*
 * Unchecked exception carrying only a detail message, so callers need not declare it.
 */
package cn.thinkingdata.android.exceptions;

public class ThinkingDataException extends RuntimeException {
    public ThinkingDataException(String detailMessage) {
        super(detailMessage);
    }
}
