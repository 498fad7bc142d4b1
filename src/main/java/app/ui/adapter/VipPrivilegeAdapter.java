/*
 * Binds VIP privileges into grid rows, where each item is itself a list of privileges. The first
 * two entries fill two title-and-icon cells, and a list of four or more also fills two more. Two
 * other icons are always hidden.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseBindingAdapter;
import app.ui.binding.ImageTextGridBinding;
import app.util.StringUtils;
import com.quadevik.comic.R;

import com.quadevik.comic.mvvm.model.bean.VipPrivilege;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VipPrivilegeAdapter extends BaseBindingAdapter {

    public VipPrivilegeAdapter(final Context ctx) {
        super(ctx, null, 2);
        Intrinsics.checkNotNullParameter(ctx, "context");
    }

    @Override
    public ViewBinding bindView(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ImageTextGridBinding bind = ImageTextGridBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemReadVipPriviegeBinding.bind(view)");
        return bind;
    }

    @Override
    public void bindItem(final ViewBinding binding, final Object item, final int position) {
        ImageTextGridBinding b = (ImageTextGridBinding) binding;
        // Each row's item must be a list with at least two entries, or the get calls below throw.
        List<VipPrivilege> list = (List<VipPrivilege>) item;
        Intrinsics.checkNotNullParameter(b, "binding");
        Intrinsics.checkNotNullParameter(list, "data");
        b.textOne.setText(list.get(0).getTitle());
        Integer icon = list.get(0).getIcon();
        // A null icon leaves whatever image the view already shows, which matters when rows are
        // recycled.
        if (icon != null) {
            b.iconThree.setImageResource(icon.intValue());
        }
        b.textTwo.setText(list.get(1).getTitle());
        Integer icon2 = list.get(1).getIcon();
        if (icon2 != null) {
            b.iconFour.setImageResource(icon2.intValue());
        }
        b.iconOne.setVisibility(View.GONE);
        b.iconTwo.setVisibility(View.GONE);
        // With two or three entries, only the first two cells are set here and the third and
        // fourth are not touched; entries after the fourth are ignored.
        if (list.size() >= 4) {
            b.textThree.setText(list.get(2).getTitle());
            Integer icon3 = list.get(2).getIcon();
            if (icon3 != null) {
                b.iconFive.setImageResource(icon3.intValue());
            }
            b.textFour.setText(list.get(3).getTitle());
            Integer icon4 = list.get(3).getIcon();
            if (icon4 != null) {
                b.iconSix.setImageResource(icon4.intValue());
            }
        }
    }

    @Override
    public ViewBinding inflateBinding(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToRoot) {
        // The view is inflated detached and added to the parent only when attachToRoot is true.
        View inflate = StringUtils.inflateView(inflater, "inflater", parent, "parent", R.layout.item_read_vip_privilege, parent, false);
        if (attachToRoot) {
            parent.addView(inflate);
        }
        ImageTextGridBinding bind = ImageTextGridBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemReadVipPriviegeBindi…er, parent, attachToRoot)");
        return bind;
    }
}
