package com.lanrorex.basebiz.location;

import java.io.Serializable;

/**
 * A located place with when it was located (startTime) and how long it stays good (cacheTime),
 * both in milliseconds.
 */
public class LocationInfo implements Serializable {
    private long startTime;
    private long cacheTime;
    private Location location;

    public static class Location implements Serializable {
        private String country;
        private String province;
        private String city;
        private String district;
        private String longitude;
        private String latitude;
        private String time;

        public void setCountry(String country) {
            this.country = country;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
