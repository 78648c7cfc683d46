// Stand-in for the camera device SDK's recorded-file record; the app only names the type.
package com.lib.sdk.struct;

public class H264_DVR_FILE_DATA {
}
