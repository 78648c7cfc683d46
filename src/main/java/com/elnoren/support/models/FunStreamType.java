/*
 * Stream choice that FunVideoView reads when it fetches a frame.
 */
package com.elnoren.support.models;

/** Video stream of a camera: main (high quality) or secondary (smooth). */
public enum FunStreamType {
    STREAM_MAIN,
    STREAM_SECONDARY
}
