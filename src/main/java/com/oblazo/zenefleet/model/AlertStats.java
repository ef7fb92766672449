/*
 * A code and count pair for one alert type, named "code" and "count" for Gson and Firebase.
 */
package com.oblazo.zenefleet.model;

import com.google.gson.annotations.SerializedName;

import com.google.firebase.database.PropertyName;

public class AlertStats
{
   @SerializedName("code")
   private int alertCode;
   @SerializedName("count")
   private int count;

   @Override
   public boolean equals(Object obj)
   {
      boolean result = false;
      if (obj instanceof AlertStats)
      {
         AlertStats other = (AlertStats) obj;
         // Equal only when both code and count match; AlertStatsCollection relies on this to skip
         // a stat already held in a top slot.
         result = alertCode == other.alertCode && count == other.count;
      }
      return result;
   }

   @PropertyName("code")
   public int getAlertCode()
   {
      return alertCode;
   }

   @PropertyName("count")
   public int getCount()
   {
      return count;
   }

   @PropertyName("code")
   public void setAlertCode(int alertCode)
   {
      this.alertCode = alertCode;
   }

   @SerializedName("count")
   public void setCount(int count)
   {
      this.count = count;
   }
}
