package com.oblazo.zenefleet.model;

import mg.c_2;

import od.g_2;

/**
 * Equality compares code and count only. updateTopAlerts uses it to avoid placing the same entry
 * in two top slots.
 */
public class AlertStats
{
   @c_2("code")
   private int alertCode;
   @c_2("count")
   private int count;

   @Override
   public boolean equals(Object obj)
   {
      boolean result = false;
      if (obj instanceof AlertStats)
      {
         AlertStats other = (AlertStats) obj;
         result = alertCode == other.alertCode && count == other.count;
      }
      return result;
   }

   @g_2("code")
   public int getAlertCode()
   {
      return alertCode;
   }

   @g_2("count")
   public int getCount()
   {
      return count;
   }

   @g_2("code")
   public void setAlertCode(int alertCode)
   {
      this.alertCode = alertCode;
   }

   @c_2("count")
   public void setCount(int count)
   {
      this.count = count;
   }
}
