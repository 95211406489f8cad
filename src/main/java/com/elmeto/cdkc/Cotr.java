/*
 * Projects WGS84 latitude and longitude in degrees onto a transverse Mercator plane by series
 * expansion around a fixed central meridian. w84tcd must run first: it stores the unscaled
 * northing in x and the unscaled easting in y, using meridianArcLength for the arc from the
 * equator. The getters then apply the scale factor and the false offsets. Each call overwrites the
 * shared fields, so the getters reflect only the latest point.
 */
package com.elmeto.cdkc;

// WGS84 坐标转投影坐标
public class Cotr {
    /**
     * Working values from the latest w84tcd call; x and y are metres before scaling and offsets.
     */
    private double x, y, latRad, lonRad, primeVerticalRadius, t, lonOffset, etaSquared;
    private double semiMajorAxis = 6378137.0;//半径
    private double flattening = 1 / 298.257223563;
    private double semiMinorAxis = semiMajorAxis * (1.0 - flattening);
    /**
     * Third flattening n, the small parameter of the series in meridianArcLength.
     */
    private double thirdFlattening = (semiMajorAxis - semiMinorAxis) / (semiMajorAxis + semiMinorAxis);
    private double eccSquared = 0.0066943799013;
    private double secondEccSquared = 0.00673949674227;
    private double centralMeridian = Math.toRadians(104.0691331);   // in radians
    private long falseNorthing = -3174826;
    private long falseEasting = 219799;
    private double scale = 1.0000647698;

    /**
     * The long cast truncates toward zero rather than rounding. Before any w84tcd call this
     * returns falseNorthing alone.
     */
    public long getXyx() {
        return (long) ((x * scale) + falseNorthing);
    }

    /**
     * Easting counterpart of getXyx: y is scaled, falseEasting is added, and the cast truncates
     * toward zero.
     */
    public long getXyy() {
        return (long) ((y * scale) + falseEasting);
    }


    /**
     * Both inputs are degrees, latitude first and longitude second. tan(latRad)
     * grows without bound near ±90°.
     */
    public void w84tcd(double latitude, double longitude) {
        latRad = Math.toRadians(latitude);
        lonRad = Math.toRadians(longitude);
        // Prime vertical radius of curvature N = a / sqrt(1 − e² sin²φ); at the equator this
        // equals semiMajorAxis.
        primeVerticalRadius = semiMajorAxis / Math.sqrt(1.0 - (eccSquared * Math.pow(Math.sin(latRad), 2)));
        t = Math.tan(latRad);
        // At zero offset y becomes 0 and x reduces to the meridian arc alone.
        lonOffset = lonRad - centralMeridian;
        etaSquared = secondEccSquared * Math.pow(Math.cos(latRad), 2);
        // Northing is the meridian arc plus even powers of lonOffset up to the eighth, so points
        // mirrored about the central meridian get the same x.
        x = meridianArcLength()
                + t * primeVerticalRadius * Math.pow(Math.cos(latRad), 2) * Math.pow(lonOffset, 2) / 2.0
                + t * primeVerticalRadius * Math.pow(Math.cos(latRad), 4) * (5.0 - Math.pow(t, 2) + (9.0 * etaSquared) + (4.0 * Math.pow(etaSquared, 2))) * Math.pow(lonOffset, 4) / 24.0
                + t * primeVerticalRadius * Math.pow(Math.cos(latRad), 6) * (61.0 - (58.0 * Math.pow(t, 2)) + Math.pow(t, 4) + (270.0 * etaSquared) - (330.0 * etaSquared * Math.pow(t, 2))) * Math.pow(lonOffset, 6) / 720.0
                + t * primeVerticalRadius * Math.pow(Math.cos(latRad), 8) * (1385.0 - (3111.0 * Math.pow(t, 2)) + (543.0 * Math.pow(t, 4)) - Math.pow(t, 6)) * Math.pow(lonOffset, 8) / 40320.0;

        // Easting uses odd powers of lonOffset up to the seventh, so its sign follows the sign of
        // lonOffset.
        y =
                primeVerticalRadius * Math.cos(latRad) * lonOffset
                        + (primeVerticalRadius * Math.pow(Math.cos(latRad), 3) * (1.0 - Math.pow(t, 2) + etaSquared) * Math.pow(lonOffset, 3) / 6.0)
                        + primeVerticalRadius * Math.pow(Math.cos(latRad), 5) * (5.0 - (18.0 * Math.pow(t, 2)) + Math.pow(t, 4) + (14.0 * etaSquared) - (58.0 * Math.pow(t, 2) * etaSquared)) * Math.pow(lonOffset, 5) / 120.0
                        + primeVerticalRadius * Math.pow(Math.cos(latRad), 7) * (61.0 - (479.0 * Math.pow(t, 2)) + (179.0 * Math.pow(t, 4)) - Math.pow(t, 6)) * Math.pow(lonOffset, 7) / 5040.0;
    }


    /**
     * Reads latRad from the field set by w84tcd; before any call latRad is 0, every sine term is
     * 0, and the result is 0.
     */
    private double meridianArcLength() {
        // alpha is the mean of the two semi-axes times 1 + n²/4 + n⁴/64; beta through epsilon
        // weight the sin(2kφ) corrections.
        double alpha = ((semiMajorAxis + semiMinorAxis) / 2.0) * (1 + (Math.pow(thirdFlattening, 2) / 4.0) + (Math.pow(thirdFlattening, 4) / 64.0));
        double beta = (-3.0 * thirdFlattening / 2.0) + (9.0 * Math.pow(thirdFlattening, 3) / 16.0) + (-3.0 * Math.pow(thirdFlattening, 5) / 32.0);
        double gamma = (15.0 * Math.pow(thirdFlattening, 2) / 16.0) + (-15.0 * Math.pow(thirdFlattening, 4) / 32.0);
        double delta = (-35.0 * Math.pow(thirdFlattening, 3) / 48.0) + (105.0 * Math.pow(thirdFlattening, 5) / 256.0);
        double epsilon = (315.0 * Math.pow(thirdFlattening, 4) / 512.0);
        return alpha * (latRad + (beta * Math.sin(2 * latRad)) + (gamma * Math.sin(4 * latRad)) + (delta * Math.sin(6 * latRad)) + (epsilon * Math.sin(8 * latRad)));
    }


}
