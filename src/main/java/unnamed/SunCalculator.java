/*
 * Estimates when the sun passes a fixed altitude on the day around a given instant and location,
 * storing the two times in riseMillis and setMillis along with a polarState flag. Callers take the
 * shared object from getInstance, call calculate, then read the fields. Each call overwrites all
 * three fields.
 */
package unnamed;

public class SunCalculator {
    public static final float DEG_TO_RAD = 0.017453292F;
    public static SunCalculator instance;
    public static final int STATE_NORMAL = 0;
    public static final int STATE_POLAR = 1;
    public int polarState;
    public long riseMillis;
    public long setMillis;

    public static final float SUN_ALTITUDE = -0.10471976F;
    public static final float EQ_CENTER_COEF_1 = 0.0334196F;
    public static final float EQ_CENTER_COEF_2 = 0.000349066F;
    public static final float EQ_CENTER_COEF_3 = 5.236e-06F;
    public static final float EARTH_AXIAL_TILT = 0.4092797F;
    public static final float JULIAN_OFFSET = 0.0009F;
    public static final long J2000_EPOCH_MILLIS = 946728000000L;

    /**
     * Creates the shared instance on first use and returns the same one afterwards; since results
     * live in its fields, callers sharing it see the latest calculation.
     */
    public static SunCalculator getInstance() {
        if (SunCalculator.instance == null) {
            SunCalculator.instance = new SunCalculator();
        }
        
        return SunCalculator.instance;
    }

    // Computes the solar transit and the half-day hour angle for the given time and location,
    // then derives the two horizon crossing times around that transit.
    public void calculate(long millis, double latitude, double longitude) {
        // Days elapsed since J2000_EPOCH_MILLIS, found by dividing by 86,400,000 milliseconds per
        // day; earlier instants give negative values.
        float daysSince2000 = (millis - J2000_EPOCH_MILLIS) / 8.64E07F;
        float meanAnomaly = 0.01720197F * daysSince2000 + 6.24006F;
        double anomaly = meanAnomaly;
        double center1 = Math.sin(anomaly) * EQ_CENTER_COEF_1 + anomaly;
        double center2 = Math.sin(2.0F * meanAnomaly) * EQ_CENTER_COEF_2 + center1;
        double eclipticLongitude = Math.sin(meanAnomaly * 3.0F) * EQ_CENTER_COEF_3 + center2 + 1.796593063 + Math.PI;
        // Longitude in degrees becomes a fraction of a day, so 90 gives -0.25; rounding then picks
        // the nearest whole day, to which the offsets are added back.
        double longitudeOffset = -longitude / 360.0;
        double approxTransit = Math.round(daysSince2000 - JULIAN_OFFSET - longitudeOffset) + JULIAN_OFFSET + longitudeOffset;
        double transitWithAnomaly = Math.sin(anomaly) * 0.0053 + approxTransit;
        double solarTransit = Math.sin(2.0 * eclipticLongitude) * -0.0069 + transitWithAnomaly;
        double sinLongitude = Math.sin(eclipticLongitude);
        double declination = Math.asin(Math.sin(EARTH_AXIAL_TILT) * sinLongitude);
        double latitudeRad = DEG_TO_RAD * latitude;
        double sinAltitude = Math.sin(SUN_ALTITUDE);
        double sinLatitude = Math.sin(latitudeRad);
        double numerator = sinAltitude - Math.sin(declination) * sinLatitude;
        double cosLatitude = Math.cos(latitudeRad);
        double cosHourAngle = numerator / (Math.cos(declination) * cosLatitude);
        // acos is undefined outside (-1, 1), so no times are computed here and both stay -1;
        // polarState depends on which side the ratio falls.
        if (cosHourAngle >= 1.0) {
            this.polarState = 1;
            this.riseMillis = -1L;
            this.setMillis = -1L;
            return;
        } 
        
        if (cosHourAngle <= -1.0) {
            this.polarState = 0;
            this.riseMillis = -1L;
            this.setMillis = -1L;
            return;
        } 
        
        // acos gives the half-span in radians, and dividing by 2π turns it into a fraction of a
        // day, rounded through float. For example, a ratio of 0 gives π/2, which is 0.25 day,
        // placing the times 21,600,000 ms either side of the transit.
        double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586);
        this.riseMillis = Math.round((solarTransit - hourAngle) * 8.64E07) + J2000_EPOCH_MILLIS;
        this.setMillis = Math.round((solarTransit + hourAngle) * 8.64E07) + J2000_EPOCH_MILLIS;
        // polarState is 0 only when millis falls strictly between riseMillis and setMillis.
        if (this.riseMillis < millis && this.setMillis > millis) {
            this.polarState = 0;
        } else {
            this.polarState = 1;
        }
    }
}
