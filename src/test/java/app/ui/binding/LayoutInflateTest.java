/*
 * Inflates ImageItemBinding with the application's inflater. It checks the root's type and that
 * the image view carries the literal id, both on the binding and by lookup from the root.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import app.testing.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's resources reach Robolectric: a view binding inflates the app's own layout by its pinned ids. */
@RunWith(AppTestRunner.class)
public class LayoutInflateTest {
    @Test
    public void bindingInflatesLayoutAndFindsViewByPinnedId() {
        ImageItemBinding binding = ImageItemBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));

        assertTrue(binding.getRoot() instanceof ConstraintLayout);
        // The literal holds only while the build gives this view the same resource id.
        assertEquals(2131231203, binding.imageView.getId());
        assertEquals(binding.imageView, binding.getRoot().findViewById(2131231203));
    }
}
