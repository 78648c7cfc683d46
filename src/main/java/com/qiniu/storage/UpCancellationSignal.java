/*
 * Subtype of CancellationHandler that adds no methods, so it is checked only through isCancelled.
 */
package com.qiniu.storage;

import com.qiniu.http.CancellationHandler;

public interface UpCancellationSignal extends CancellationHandler {
}
