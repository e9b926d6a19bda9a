package com.norvarel.framework.core.location;

public class LocationItem {
    public double Latitude;
    public double Longitude;
}
