// Stand-in for the components library (errors.YailRuntimeError), written from the callers in this project.
package com.google.appinventor.components.runtime.errors;

/** An error raised by the block runtime, with its message and its type. */
public class YailRuntimeError extends RuntimeException {
    private final String errorType;

    public YailRuntimeError(String message, String errorType) {
        super(message);
        this.errorType = errorType;
    }

    public String getErrorType() {
        return errorType;
    }
}
