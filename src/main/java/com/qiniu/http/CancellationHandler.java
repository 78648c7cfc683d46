/*
 * Polled interface reporting whether work was cancelled; the nested exception extends IOException
 * so cancellation can travel through I/O error paths.
 */
package com.qiniu.http;

import java.io.IOException;

public interface CancellationHandler {
    boolean isCancelled();

    class CancellationException extends IOException {
    }
}
