/*
 * Holds the views of a dashboard summary layout: an app bar, a scroll view, two guidelines, a
 * button, two cards, label and description text views for the first to third entries, and a fourth
 * label. The constructor only stores what a subclass passes, and there are no binding variables or
 * inflate methods here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class DashboardSummaryBinding extends ViewDataBinding {
   public final AppBarLayout appBar;
   public final Button button;
   public final CardView firstCard;
   public final TextView firstDescription;
   public final TextView firstLabel;
   public final Guideline maxGuideline;
   public final TextView secondDescription;
   public final CardView secondCard;
   public final TextView secondLabel;
   public final TextView thirdDescription;
   public final TextView thirdLabel;
   public final Guideline minGuideline;
   public final TextView fourthLabel;
   public final NestedScrollView scrollView;

   /**
    * Argument order differs from field order. The app bar, both guidelines and the scroll view
    * come first, then the button, then each card followed by its label and description. Because
    * the TextViews and the Guidelines share types, a misordered call still compiles.
    */
   protected DashboardSummaryBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, Guideline maxGuideline, Guideline minGuideline, NestedScrollView scrollView, Button button, CardView firstCard, TextView firstLabel, TextView firstDescription, CardView secondCard, TextView secondLabel, TextView secondDescription, TextView thirdLabel, TextView thirdDescription, TextView fourthLabel) {
      super(bindingComponent, root, localFieldCount);
      this.appBar = appBar;
      this.maxGuideline = maxGuideline;
      this.minGuideline = minGuideline;
      this.scrollView = scrollView;
      this.button = button;
      this.firstCard = firstCard;
      this.firstLabel = firstLabel;
      this.firstDescription = firstDescription;
      this.secondCard = secondCard;
      this.secondLabel = secondLabel;
      this.secondDescription = secondDescription;
      this.thirdLabel = thirdLabel;
      this.thirdDescription = thirdDescription;
      this.fourthLabel = fourthLabel;
   }
}
