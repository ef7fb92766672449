package com.oblazo.zenefleet.model;

/**
 * Filter entry for one trophy collection in the trophy cabinet. It starts unselected; the id and
 * name come from the collection.
 */
public class TrophyFilter
{
   private final Collection collection;
   protected boolean selected;

   public TrophyFilter(Collection collection)
   {
      this.collection = collection;
   }

   public int getCollectionId()
   {
      return collection.getCollectionId();
   }

   public String getCollectionName()
   {
      return collection.getName();
   }

   public boolean isSelected()
   {
      return selected;
   }

   public void setSelected(boolean selected)
   {
      this.selected = selected;
   }
}
