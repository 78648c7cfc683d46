package com.elnoren.api.Bean;

/**
 * The reply of playWebcam: on success the data is the camera's serial number.
 */
public class PasswCameraBean extends BaseData<String> {
}
