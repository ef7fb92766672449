/*
 * A trophy filter for all collections: it starts selected, has the fixed id -100, and takes its
 * display name from a string resource through the given context.
 */
package com.oblazo.zenefleet.model;

import android.content.Context;

import com.oblazo.zenefleet.R;

public class AllTrophyFilter extends TrophyFilter
{
   private Context mContext;

   public AllTrophyFilter(Context context)
   {
      // Nothing is passed to the base constructor; the id and name come from the overrides below.
      super(null);
      mContext = context;
      selected = true;
   }

   @Override
   public int getCollectionId()
   {
      return -100;
   }

   @Override
   public String getCollectionName()
   {
      // Resolved on each call, so it follows the context's current resources.
      return mContext.getString(R.string.dashboard_trophy_filter_all_name);
   }
}
