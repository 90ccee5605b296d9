/*
 * Holds one beacon record; Lombok's @Data supplies getters, setters and equality.
 */
package com.ixmeza.database;

import lombok.Data;

@Data
public class Device {

    int deviceId;
    String deviceLocationNo;
    String deviceLocationName;
    String beaconid;
}
