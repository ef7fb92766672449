/*
 * Base binding for a trophy award dialog, giving typed, final references to its twenty-two views.
 * They include background and container layouts, and a card with title, subtitle, message and
 * badge, the badge held both as an image and as a ComposeView. There are also a coins row, a
 * progress bar with text, a collection section with a RecyclerView of badges, an OK button, a
 * close image and a KonfettiView. The constructor stores each view once. No variables or inflate
 * helpers are declared, so a subclass supplies the views and any binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public abstract class TrophyProgressBinding extends ViewDataBinding {
  public final ImageView brightcoinImageView;

  public final ImageView closeImageView;

  public final ConstraintLayout collectionCard;

  public final ConstraintLayout detailsCard;

  public final KonfettiView konfettiView;

  public final NestedScrollView nestedScrollView;

  public final ImageView trophyAwardCardBadge;

  /**
   * A ComposeView, so this part of the card can host Compose UI inside the view-based layout.
   */
  public final ComposeView trophyAwardCardBadgeComposeView;

  public final ConstraintLayout trophyAwardCardCoins;

  public final TextView trophyAwardCardCoinsText;

  /**
   * A RecyclerView shows nothing until an adapter and a layout manager are set on it.
   */
  public final RecyclerView trophyAwardCardCollectionBadges;

  public final TextView trophyAwardCardCollectionText;

  public final CardView trophyAwardCardContents;

  public final TextView trophyAwardCardMessage;

  public final Button trophyAwardCardOkButton;

  public final ConstraintLayout trophyAwardCardOkButtonContainer;

  public final TextView trophyAwardCardSubtitle;

  public final TextView trophyAwardCardTitle;

  public final ConstraintLayout trophyAwardContainer;

  public final ConstraintLayout trophyDialogBackground;

  /**
   * A plain ProgressBar; this class sets neither its range nor its value.
   */
  public final ProgressBar trophyProgressBar;

  public final TextView trophyProgressBarText;

  /**
   * Parameters follow field declaration order, and a subclass must pass them in that order.
   * ConstraintLayout appears six times, TextView six times and ImageView three times, so a swap
   * still compiles but binds the wrong view.
   */
  protected TrophyProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView brightcoinImageView, ImageView closeImageView, ConstraintLayout collectionCard,
      ConstraintLayout detailsCard, KonfettiView konfettiView, NestedScrollView nestedScrollView,
      ImageView trophyAwardCardBadge, ComposeView trophyAwardCardBadgeComposeView,
      ConstraintLayout trophyAwardCardCoins, TextView trophyAwardCardCoinsText,
      RecyclerView trophyAwardCardCollectionBadges, TextView trophyAwardCardCollectionText,
      CardView trophyAwardCardContents, TextView trophyAwardCardMessage, Button trophyAwardCardOkButton,
      ConstraintLayout trophyAwardCardOkButtonContainer, TextView trophyAwardCardSubtitle,
      TextView trophyAwardCardTitle, ConstraintLayout trophyAwardContainer,
      ConstraintLayout trophyDialogBackground, ProgressBar trophyProgressBar,
      TextView trophyProgressBarText) {
    // The parent receives the component, the root and the observable-field count, which
    // TrophyProgressBindingImpl passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.brightcoinImageView = brightcoinImageView;
    this.closeImageView = closeImageView;
    this.collectionCard = collectionCard;
    this.detailsCard = detailsCard;
    this.konfettiView = konfettiView;
    this.nestedScrollView = nestedScrollView;
    this.trophyAwardCardBadge = trophyAwardCardBadge;
    this.trophyAwardCardBadgeComposeView = trophyAwardCardBadgeComposeView;
    this.trophyAwardCardCoins = trophyAwardCardCoins;
    this.trophyAwardCardCoinsText = trophyAwardCardCoinsText;
    this.trophyAwardCardCollectionBadges = trophyAwardCardCollectionBadges;
    this.trophyAwardCardCollectionText = trophyAwardCardCollectionText;
    this.trophyAwardCardContents = trophyAwardCardContents;
    this.trophyAwardCardMessage = trophyAwardCardMessage;
    this.trophyAwardCardOkButton = trophyAwardCardOkButton;
    this.trophyAwardCardOkButtonContainer = trophyAwardCardOkButtonContainer;
    this.trophyAwardCardSubtitle = trophyAwardCardSubtitle;
    this.trophyAwardCardTitle = trophyAwardCardTitle;
    this.trophyAwardContainer = trophyAwardContainer;
    this.trophyDialogBackground = trophyDialogBackground;
    this.trophyProgressBar = trophyProgressBar;
    this.trophyProgressBarText = trophyProgressBarText;
  }
}
