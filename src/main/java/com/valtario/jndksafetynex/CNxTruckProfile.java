/*
 * Describes a vehicle profile as a transport mode code plus eight integer attributes, with
 * defaults set by the constructor.
 */
package com.valtario.jndksafetynex;

public class CNxTruckProfile
{
    static public final int NX_TRANS_MODE_PASSENGER_CAR = 1;              // Passenger car
    static public final int NX_TRANS_MODE_DELIVERY_TRUCK = 4;     // Delivery truck
    public int mTranspMode            ;  //mode of transport
    public int mHeight                    ;
    public int mLength                    ;
    public int mWidth                     ;
    public int mWeight                    ;
    public int mWeightAxle                ;
    public int mTrailer                   ;
    public int mHazmat                    ;
    public int mADRTunnelCat     ;

    /**
     * Defaults to the passenger car mode with every measure at 0; mTrailer starts at -1, the only
     * field set below 0.
     */
    public CNxTruckProfile()
    {
        mTranspMode     = NX_TRANS_MODE_PASSENGER_CAR;
        mHeight         = 0;
        mLength         = 0;
        mWidth          = 0;
        mWeight         = 0;
        mWeightAxle     = 0;
        mTrailer        = -1;
        mHazmat         = 0;
        mADRTunnelCat   = 0;
    }
}
