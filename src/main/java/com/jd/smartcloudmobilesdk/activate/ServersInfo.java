package com.jd.smartcloudmobilesdk.activate;

import java.io.Serializable;

/**
 * The servers part of an activation result; the app reads none of its fields.
 */
public class ServersInfo implements Serializable {
}
