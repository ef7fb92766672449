package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Form with three rows, each holding an input, a label, a hint and a checkbox, plus an icon and an
 * error text.
 */
public abstract class ReadingEntryFormBinding extends ViewDataBinding {
   public final AppCompatCheckBox checkBox1;
   public final AppCompatCheckBox checkBox2;
   public final AppCompatCheckBox checkBox3;
   public final TextView errorText;
   public final AppCompatImageView icon;
   public final EditText input1;
   public final EditText input2;
   public final EditText input3;
   public final TextView label1;
   public final TextView label2;
   public final TextView label3;
   public final TextView hint1;
   public final TextView hint2;
   public final TextView hint3;
   public final ConstraintLayout rootLayout;

   /**
    * Each row is passed as input, label, hint, then checkbox, with the icon between rows two and
    * three. Many arguments share a type, so a swap compiles unnoticed.
    */
   protected ReadingEntryFormBinding(Object bindingComponent, View root, int localFieldCount, EditText input1, TextView label1, TextView hint1, AppCompatCheckBox checkBox1, EditText input2, TextView label2, TextView hint2, AppCompatCheckBox checkBox2, AppCompatImageView icon, EditText input3, TextView label3, TextView hint3, AppCompatCheckBox checkBox3, TextView errorText, ConstraintLayout rootLayout) {
      super(bindingComponent, root, localFieldCount);
      this.input1 = input1;
      this.label1 = label1;
      this.hint1 = hint1;
      this.checkBox1 = checkBox1;
      this.input2 = input2;
      this.label2 = label2;
      this.hint2 = hint2;
      this.checkBox2 = checkBox2;
      this.icon = icon;
      this.input3 = input3;
      this.label3 = label3;
      this.hint3 = hint3;
      this.checkBox3 = checkBox3;
      this.errorText = errorText;
      this.rootLayout = rootLayout;
   }
}
