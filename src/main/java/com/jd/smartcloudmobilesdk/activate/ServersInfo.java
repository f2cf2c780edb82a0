package com.jd.smartcloudmobilesdk.activate;

import java.io.Serializable;

/**
 * The servers part of an activation result; nothing reads its fields.
 */
public class ServersInfo implements Serializable {
}
