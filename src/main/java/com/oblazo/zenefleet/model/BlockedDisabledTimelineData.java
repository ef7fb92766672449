/*
 * Mutable holder for one timeline entry's type, start and end timestamps and duration. It is
 * filled field by field or copied from a BlockedDisabledTimelineEntity by setData. The Long fields
 * are boxed and stay null until set.
 */
package com.oblazo.zenefleet.model;

import com.oblazo.zenefleet.db.entity.BlockedDisabledTimelineEntity;

public class BlockedDisabledTimelineData
{
   private Long duration;
   private Long endTimestamp;
   private Long startTimestamp;
   private String type;

   public Long getDuration()
   {
      return duration;
   }

   public Long getEndTimestamp()
   {
      return endTimestamp;
   }

   public Long getStartTimestamp()
   {
      return startTimestamp;
   }

   public String getType()
   {
      return type;
   }

   /**
    * Overwrites all four fields from the entity's public fields, and a null entity throws
    * NullPointerException. The duration is copied as stored, not computed from the timestamps.
    */
   public void setData(BlockedDisabledTimelineEntity data)
   {
      this.type = data.type;
      this.duration = data.duration;
      this.startTimestamp = data.startTimestamp;
      this.endTimestamp = data.endTimestamp;
   }

   public void setDuration(Long duration)
   {
      this.duration = duration;
   }

   public void setEndTimestamp(Long endTimestamp)
   {
      this.endTimestamp = endTimestamp;
   }

   public void setStartTimestamp(Long startTimestamp)
   {
      this.startTimestamp = startTimestamp;
   }

   public void setType(String type)
   {
      this.type = type;
   }
}
