package com.valtario.jndksafetynex;

/**
 * Holder that GetMatchedGPSpos fills with the map-matched GPS position. No caller reads it yet, so
 * it declares no fields of its own.
 */
public class CNxMatchedPos
{
    public CNxMatchedPos()
    {
    }
}
