package android.databinding;

import android.view.View;

import com.dravinix.chocolate.R;
import com.dravinix.chocolate.databinding.ActivityDetailBinding;
import com.dravinix.chocolate.databinding.ItemRecipeBinding;

/**
 * Written by hand, as the data binding compiler would: maps this app's bound layouts to their
 * binding classes for DataBindingUtil.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_detail) {
            return new ActivityDetailBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_recipe) {
            return new ItemRecipeBinding(bindingComponent, view);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        return 0;
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
