package com.jd.smartcloudmobilesdk.devicecontrol.model;

import java.io.Serializable;

/**
 * Part of a device list result; the app reads none of its fields.
 */
public class ResultDevice implements Serializable {
}
