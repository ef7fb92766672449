/*
 * Plain holder for a terms version number and its link string, both public.
 */
package com.oblazo.zenefleet.model;

public class TermsConditions {
    public int version;
    public String link;
}
