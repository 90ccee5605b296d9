package com.ixmeza.model;

import lombok.Data;

@Data
public class Device {

    String beaconid;
}
