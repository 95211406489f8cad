package com.elmeto.cdkc;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CotrTest {
    // Reference values from PROJ: +proj=tmerc +lat_0=0 +lon_0=104.0691331 +k=1.0000647698
    // +x_0=219799 +y_0=-3174826 +ellps=WGS84 (northing is getXyx, easting getXyy).
    @Test
    public void convertsPointsInTurn() {
        Cotr cotr = new Cotr();
        cotr.w84tcd(30.6598, 104.0657);
        assertEquals(218651, cotr.getXyx());
        assertEquals(219469, cotr.getXyy());
        // The same instance is reused, so these getters must return only the latest conversion,
        // not values left from the first point.
        cotr.w84tcd(29.5, 105.2);
        assertEquals(90607, cotr.getXyx());
        assertEquals(329465, cotr.getXyy());
    }
}
