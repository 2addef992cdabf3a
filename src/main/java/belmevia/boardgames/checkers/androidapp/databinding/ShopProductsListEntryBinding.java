/*
 * Gives typed access to the views of the shop product list entry layout, and creates that binding
 * either by inflating the layout or by binding a view that is already inflated. The public fields
 * hold the entry's views: three text views for name, price and description, four image views for
 * the product and purchase-state icons, and two linear layouts. All the static inflate and bind
 * overloads end in ViewDataBinding, which builds the concrete subclass. The non-deprecated
 * overloads only add DataBindingUtil's default component.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevia.boardgames.checkers.androidapp.R;

public abstract class ShopProductsListEntryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView completedPurchaseIcon;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView offeredProductIcon;

  @NonNull
  public final ImageView pendingPurchaseIcon;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout texts;

  /**
   * Takes the views in the fixed order the subclass passes them. _localFieldCount tells
   * ViewDataBinding how many observable fields to track, and the only shown subclass passes zero.
   */
  public ShopProductsListEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView completedPurchaseIcon, TextView description, ImageView icon, TextView name,
      ImageView offeredProductIcon, ImageView pendingPurchaseIcon, TextView price,
      LinearLayout rootLayout, LinearLayout texts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completedPurchaseIcon = completedPurchaseIcon;
    this.description = description;
    this.icon = icon;
    this.name = name;
    this.offeredProductIcon = offeredProductIcon;
    this.pendingPurchaseIcon = pendingPurchaseIcon;
    this.price = price;
    this.rootLayout = rootLayout;
    this.texts = texts;
  }

  @NonNull
  public static ShopProductsListEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopProductsListEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopProductsListEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShopProductsListEntryBinding>inflateInternal(inflater, R.layout.shop_products_list_entry, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShopProductsListEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShopProductsListEntryBinding>inflateInternal(inflater, R.layout.shop_products_list_entry, null, false, component);
  }

  public static ShopProductsListEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopProductsListEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the matching binding class is chosen, and the cast holds only
    // when the view was inflated from shop_products_list_entry.
    return (ShopProductsListEntryBinding)bind(component, view, R.layout.shop_products_list_entry);
  }
}
