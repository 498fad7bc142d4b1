/*
 * Checks that resources built with the app load under Robolectric. One test inflates a view
 * binding and checks its image view's id against a fixed value. The other builds a TextSwitchView
 * from an attribute set and checks its two children take the styled color.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.view.widget.TextSwitchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import app.testing.AppTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The build's resources reach Robolectric: a view binding inflates the app's own layout by its pinned ids, a widget reads its styled attributes. */
@RunWith(AppTestRunner.class)
public class LayoutInflateTest {
    @Test
    public void bindingInflatesLayoutAndFindsViewByPinnedId() {
        // The binding is inflated with no parent, so its root is the layout's own top view.
        ImageItemBinding binding = ImageItemBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));

        assertTrue(binding.getRoot() instanceof ConstraintLayout);
        assertEquals(2131231203, binding.imageView.getId());
        // Finding the same instance through the root shows the fixed id is the one the inflated
        // layout actually carries.
        assertEquals(binding.imageView, binding.getRoot().findViewById(2131231203));
    }

    @Test
    public void aTextSwitcherGivesBothItsChildrenTheStyledColor() {
        TextSwitchView view = new TextSwitchView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.switchTextColor, "#ff0000").build());

        // Exactly two children, the pair the switcher alternates between.
        assertEquals(2, view.getChildCount());
        // The attribute is given as the string #ff0000, which parses to the same opaque red as
        // Color.RED.
        assertEquals(Color.RED, ((TextView) view.getChildAt(0)).getCurrentTextColor());
        assertEquals(Color.RED, ((TextView) view.getChildAt(1)).getCurrentTextColor());
    }
}
