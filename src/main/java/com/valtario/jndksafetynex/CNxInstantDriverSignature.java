/*
 * Holds eight integer codes and three float values as plain public fields with no behavior; since
 * there is no constructor, all of them start at 0.
 */
package com.valtario.jndksafetynex;

public class CNxInstantDriverSignature
{
    public int m_iDriverState;

    public int m_iDrivingStyle;

    public int m_iRiskStyle;

    public int m_iTrafficScore;

    public int m_iSevereAcceleration;

    public int m_iSevereBraking;

    public int m_iSevereCornering;

    public int m_iTransportId;

    public float m_fDriverStateConf;

    public float m_fTrafficScoreConf;

    public float m_fTransportIdConf;

}
